/*
 * Tests SeeMoreActivity, which picks the list it shows from the "index" extra, plus two ABActivity
 * pages. Indexes 1, 3, 4 and 5 show lists from the local database or their empty texts, 6 and 7
 * load market data and flashes from the stub server, and 2 shows collects only for a logged-in
 * user. list() hands back the controller so a test can drive the lifecycle with Stub.comeBack and
 * check that coming back reloads without doubling rows.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.Stub;
import com.valnerix.lcb.februaryone.app.AttentionRecord;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeeMoreActivityTest {

    @Before
    public void startServer() throws Exception {
        Stub.start();
    }

    /**
     * Every list gets a "title" extra, since without one the screen closes at once.
     */
    private static ActivityController<SeeMoreActivity> list(int index) {
        return Robolectric.buildActivity(SeeMoreActivity.class,
                new Intent().putExtra("title", "列表").putExtra("index", index)).setup();
    }

    private static SeeMoreActivity open(int index) {
        return list(index).get();
    }

    private static int rows(SeeMoreActivity list) {
        // A list that has not received data yet may have no adapter, counted here as zero rows.
        return list.recycle.getAdapter() == null ? 0 : list.recycle.getAdapter().getItemCount();
    }

    @Test
    public void localListsShowTheDatabaseOrTheirEmptyTexts() {
        assertEquals("暂时没有关注的好友~", open(1).dataNull.getText().toString());
        assertEquals("暂时没有历史记录", open(5).dataNull.getText().toString());
        assertEquals("您暂时没有粉丝~", open(3).dataNull.getText().toString());
        assertEquals("您暂时没有获赞~", open(4).dataNull.getText().toString());
        // One follow record and one history item are written before the lists are opened again.
        MyApp.getInstance().getDaoSession().getAttentionRecordDao().insert(
                new AttentionRecord(7L, "用户0001", "2026-12-18", "关注的帖子", "0", "0", "forum", "1", 0));
        AppUtils.recordItem("看过的文章", "http://news.example/article/1001", "article", null, "1921", "s");
        assertTrue(Stub.texts(open(1).recycle).contains("关注的帖子"));
        ActivityController<SeeMoreActivity> history = list(5);
        assertTrue(Stub.texts(history.get().recycle).contains("看过的文章"));
        // Coming back reloads the history, and it still holds one row, not two.
        assertEquals(1, rows(Stub.comeBack(history)));
    }

    @Test
    public void marketAndFlashesComeFromTheServerAndFlashesLoadPageTwo() throws Exception {
        SeeMoreActivity market = open(6);
        // The market list fills with five rows from the server and shows its header.
        Stub.await(() -> rows(market) == 5);
        assertEquals(View.VISIBLE, market.asLl.getVisibility());
        assertTrue(Stub.texts(market.recycle).contains("-0.27%"));
        ActivityController<SeeMoreActivity> screen = list(7);
        SeeMoreActivity flashes = screen.get();
        // The first page of flashes gives 10 rows; loading more adds a second page of 2, for 12.
        Stub.await(() -> rows(flashes) == 10);
        flashes.freshLayout.autoLoadMore();
        Stub.await(() -> rows(flashes) == 12);
        Stub.comeBack(screen);
        // A sleep and an idle let any reload started by coming back finish; the list must still
        // hold 12 rows.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, rows(flashes));
    }

    @Test
    public void collectsNeedALoginAndShowTheUsersCollects() throws Exception {
        ActivityController<SeeMoreActivity> screen = list(2);
        SeeMoreActivity collects = screen.get();
        // With no user logged in, the empty text asks for a login, and tapping it opens
        // LRActivity.
        assertEquals("未登录[点击登录]", collects.dataNull.getText().toString());
        collects.dataNull.performClick();
        assertEquals(LRActivity.class.getName(), shadowOf(collects).getNextStartedActivity().getComponent().getClassName());

        UserInfo user = Stub.user("13600000001");
        Stub.Seen<RequestSuccessfulBean> seen = new Stub.Seen<>();
        // The collect is sent straight through the presenter, and the open screen picks it up only
        // after coming back to it.
        new CommentPresenter<>(seen).collect(user, "收藏的视频", "http://news.example/video/3001.mp4", "video",
                "", "other", "3001");
        Stub.await(() -> seen.data != null);
        Stub.comeBack(screen);
        Stub.await(() -> rows(collects) == 1);
        assertEquals(View.GONE, collects.dataNull.getVisibility());
        // A second page with nothing in it ends in the "all data loaded" toast.
        assertTrue(collects.freshLayout.autoLoadMore());
        Stub.await(() -> "已加载全部数据~".equals(ShadowToast.getTextOfLatestToast()));
        Stub.comeBack(screen);
        // Coming back after loading more reloads to the same single row.
        Stub.await(() -> rows(collects) == 1);
        collects.recycle.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(collects).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The id passed to the video screen is the last argument given to collect above.
        assertEquals("3001", video.getStringExtra("id"));
    }

    @Test
    public void aMissingTitleClosesTheList() {
        // An intent with no extras leads to an error toast and a finishing screen.
        SeeMoreActivity list = Robolectric.buildActivity(SeeMoreActivity.class, new Intent()).setup().get();
        assertEquals("参数错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aboutShowsTheAppAndFeedbackNeedsText() {
        // Index 1 of ABActivity shows the about panel; index 2 is feedback, which refuses an empty
        // send and finishes once text is entered.
        ABActivity about = Robolectric.buildActivity(ABActivity.class,
                new Intent().putExtra("title", "关于我们").putExtra("index", 1)).setup().get();
        assertEquals(View.VISIBLE, about.findViewById(R.id.ab_about).getVisibility());
        ABActivity feedback = Robolectric.buildActivity(ABActivity.class,
                new Intent().putExtra("title", "反馈").putExtra("index", 2)).setup().get();
        feedback.findViewById(R.id.ab_send).performClick();
        assertEquals("请先输入内容...", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.ab_input)).setText("很好用");
        feedback.findViewById(R.id.ab_send).performClick();
        assertTrue(feedback.isFinishing());
        // The title bar shows the "title" extra as given.
        assertEquals("反馈", ((TextView) feedback.findViewById(R.id.title)).getText().toString());
    }
}
