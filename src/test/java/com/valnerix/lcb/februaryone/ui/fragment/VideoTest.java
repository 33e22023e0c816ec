/*
 * Runs the video tab against the replacement server. openVideos builds MainActivity, switches to
 * the video tab, takes its first child fragment as the list and waits for page 1. The tests cover
 * collect and laud toggles for a logged-in user, the message a logged-out collect gets, and
 * opening a video in VideoActivity with its history record.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.Stub;
import com.valnerix.lcb.februaryone.app.HistoryInfo;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.ui.activity.MainActivity;
import com.valnerix.lcb.februaryone.ui.activity.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private MainActivity activity;
    private BaseVideo page;

    @Before
    public void resetTabs() throws Exception {
        Stub.start();
        Stub.freshTabs();
    }

    /**
     * Callers that need a user must store one first, as the collect test does, so it is in place
     * before the list is made.
     */
    private void openVideos() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.m_video).performClick();
        page = (BaseVideo) VideoFragment.getInstance().getChildFragmentManager().getFragments().get(0);
        Stub.await(() -> page.recycle.getAdapter().getItemCount() > 0);
    }

    /**
     * Looks the holder up on each call, because the forced rebind below may bind different holders
     * than the ones first shown.
     */
    private TextView firstRow(int id) {
        return page.recycle.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void collectAndLaudFollowTheServerAndSurviveARedraw() throws Exception {
        // Registers and logs in this phone on the server and stores it with state "1", so the app
        // sees it as logged in.
        Stub.user("13900000001");
        openVideos();
        assertEquals(10, page.recycle.getAdapter().getItemCount());
        assertEquals("期货视频解读第1期", ((TextView) firstRow(R.id.v_title)).getText().toString());
        // Other tests may have collected or lauded on the same server: counts are read first.
        int collects = Integer.parseInt(firstRow(R.id.v_collect).getText().toString());
        int lauds = Integer.parseInt(firstRow(R.id.v_praise).getText().toString());
        // Each toggle is awaited rather than checked at once, so the looper can deliver whatever
        // answer the click waits on.
        firstRow(R.id.v_collect).performClick();
        Stub.await(() -> firstRow(R.id.v_collect).isSelected());
        firstRow(R.id.v_praise).performClick();
        Stub.await(() -> firstRow(R.id.v_praise).isSelected());
        // Collecting also stores exactly one local Collect row.
        assertEquals(1, MyApp.getInstance().getDaoSession().getCollectDao().loadAll().size());

        // Rebinding every row proves counts and selection come from the row data, not only from
        // the clicked views; await waits for the layout pass to finish.
        page.recycle.getAdapter().notifyDataSetChanged();
        Stub.await(() -> !page.recycle.isLayoutRequested());
        // Integer sum first, then text: with 4 collects read before, the label must read "5".
        assertEquals(collects + 1 + "", firstRow(R.id.v_collect).getText().toString());
        assertTrue(firstRow(R.id.v_collect).isSelected());
        assertEquals(lauds + 1 + "", firstRow(R.id.v_praise).getText().toString());
        assertTrue(firstRow(R.id.v_praise).isSelected());

        // A second click uncollects: the count returns to its first value and the local row is
        // removed.
        firstRow(R.id.v_collect).performClick();
        Stub.await(() -> !firstRow(R.id.v_collect).isSelected());
        assertEquals(collects + "", firstRow(R.id.v_collect).getText().toString());
        assertEquals(0, MyApp.getInstance().getDaoSession().getCollectDao().loadAll().size());
    }

    @Test
    public void aLoggedOutCollectSaysNotLoggedIn() throws Exception {
        // No user is stored in this test, so the collect is refused.
        openVideos();
        firstRow(R.id.v_collect).performClick();
        // Checked right after the click without awaiting, so the message is expected at once.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAVideoPlaysItAndRecordsIt() throws Exception {
        openVideos();
        page.recycle.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Builds VideoActivity from the exact intent the tap started.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        assertEquals("期货视频解读第1期", ((TextView) video.findViewById(R.id.video_tv)).getText().toString());
        assertEquals("http://news.example/video/3001.mp4", ((JZVideoPlayer) video.findViewById(R.id.jiaozi)).getCurrentUrl());
        HistoryInfo history = MyApp.getInstance().getDaoSession().getHistoryInfoDao().loadAll().get(0);
        assertEquals("video", history.getType());
        assertEquals("3001", history.getCatId());
    }
}
