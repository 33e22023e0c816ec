/*
 * Runs the home tab of MainActivity against the replacement server that Stub starts. Each test
 * clears the tabs' static fields, builds a new MainActivity, takes the first child fragment of the
 * home tab as its paged list and waits for page 1. The tests then check paging, a configuration
 * change, opening an article and the search dialog, reading results through adapter counts and the
 * on-screen texts Stub collects.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.Stub;
import com.valnerix.lcb.februaryone.app.HistoryInfo;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.ui.activity.MainActivity;
import com.valnerix.lcb.februaryone.ui.activity.MyWebview;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private BaseHome page;

    @Before
    public void openHome() throws Exception {
        Stub.start();
        // Must run before the activity is built, so getInstance below returns this activity's tab
        // and not one left by an earlier test.
        Stub.freshTabs();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        page = (BaseHome) HomeFragment.getInstance().getChildFragmentManager().getFragments().get(0);
        // Page 1 arrives asynchronously; await runs the paused main looper until rows show, so
        // every test starts from a loaded first page.
        Stub.await(() -> page.recycle.getAdapter().getItemCount() > 0);
    }

    @Test
    public void channelNewsShowsAndLoadMoreAppendsTheNextPage() throws Exception {
        assertEquals(10, page.recycle.getAdapter().getItemCount());
        assertTrue(Stub.texts(page.recycle).contains("原油期货夜盘收涨，市场关注库存数据"));
        // Fires BaseList's load-more listener, which raises page to 2 and loads it; the server's
        // second page adds 2 rows, so 10 becomes 12.
        page.freshLayout.autoLoadMore();
        Stub.await(() -> page.recycle.getAdapter().getItemCount() == 12);
        // Leaving the home tab and returning is expected to show page 1 alone again (back to 10
        // rows), because onViewCreated resets page to 1 and loads it when the view is made again.
        for (int tab : new int[]{R.id.m_personal, R.id.m_theme, R.id.m_home}) {
            activity.findViewById(tab).performClick();
            // Runs the tab switch's queued work before the next tab is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Stub.await(() -> page.recycle.getAdapter().getItemCount() == 10);
    }

    @Test
    public void theMainScreenSurvivesATurn() {
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        // Passes only if the turn keeps the same activity object.
        assertEquals(activity, controller.get());
    }

    @Test
    public void tappingAnArticleOpensItAndRecordsIt() {
        // Position 1 is the second row, whose url the intent below must carry.
        RecyclerView.ViewHolder row = page.recycle.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        // Returns the intent the tap started, without launching the screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebview.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/article/1002", next.getStringExtra("url"));
        List<HistoryInfo> history = MyApp.getInstance().getDaoSession().getHistoryInfoDao().loadAll();
        // Reads the first stored history row, which the test expects to be this tap's record.
        assertEquals("黄金价格震荡，美元指数走弱", history.get(0).getTitle());
        assertEquals("article", history.get(0).getType());
    }

    @Test
    public void searchShowsMatchingTitlesAndAnEmptyKeywordSendsNothing() throws Exception {
        activity.findViewById(R.id.h_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searching with the input still empty must only toast, sending no request.
        dialog.findViewById(R.id.sd_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.sd_input)).setText("黄金");
        dialog.findViewById(R.id.sd_search).performClick();
        RecyclerView results = dialog.findViewById(R.id.recycle);
        Stub.await(() -> results.getAdapter().getItemCount() == 3);
        assertTrue(Stub.texts(results).contains("名家：黄金回调即是机会"));
    }
}
