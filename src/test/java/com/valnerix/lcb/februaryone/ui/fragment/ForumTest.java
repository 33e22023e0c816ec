/*
 * Tests the forum inside MainActivity's theme tab against the stub server. Posts are written
 * straight through the API by post(), then openForum opens the tab, keeps its first child page in
 * the page field and waits until it lists rows. row() finds a post by its content and scrolls to
 * it so its view exists. The tests cover laud, follow and delete on rows, two quick deletes, the
 * second page when logged out and after a login, replies from the reply screen, and a post sent
 * from the post screen.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.Stub;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.api.RetrofitClient;
import com.valnerix.lcb.februaryone.servise.modle.SquareBean;
import com.valnerix.lcb.februaryone.ui.activity.ABActivity;
import com.valnerix.lcb.februaryone.ui.activity.LRActivity;
import com.valnerix.lcb.februaryone.ui.activity.MainActivity;
import com.valnerix.lcb.februaryone.ui.activity.ReplyActivity;
import com.valnerix.lcb.februaryone.ui.adapter.ForumAdapter;
import com.valnerix.lcb.februaryone.ui.adapter.SquareReplyRepluAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * Set by openForum and read by row(); only valid after openForum has run.
     */
    private BaseTheme page;

    @Before
    public void resetTabs() throws Exception {
        Stub.start();
        // Clearing the static tab instances makes ThemeFragment.getInstance return the fragment of
        // this test's MainActivity.
        Stub.freshTabs();
    }

    private static void post(UserInfo user, String content) throws Exception {
        RetrofitClient.getInstance().createApi()
                .postComment("App.Comment_CURD.Add", user.getUserId(), user.getToken(), user.getType(), content).execute();
    }

    private void openForum() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.m_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child page is the full forum; the second, used by some tests below, lists the
        // logged-in user's posts.
        page = (BaseTheme) ThemeFragment.getInstance().getChildFragmentManager().getFragments().get(0);
        Stub.await(() -> page.recycle.getAdapter().getItemCount() > 0);
    }

    /** The row of the post with this content, scrolled into view. */
    private View row(String content) {
        List<SquareBean.DataBean> posts = ((ForumAdapter) page.recycle.getAdapter()).getDataList();
        int position = 0;
        // Expects the content to be present; if it is missing, the search runs past the list and
        // the test fails with an exception.
        while (!posts.get(position).getContent().equals(content)) {
            position++;
        }
        // The view holder exists only for laid-out positions, so the list is scrolled and the
        // looper drained before it is looked up.
        page.recycle.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return page.recycle.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void laudFollowAndDeleteActAsTheServerAnswers() throws Exception {
        // A second user's post is needed because a user can't laud their own post.
        post(Stub.user("13700000001"), "别人的帖子");
        UserInfo me = Stub.user("13700000002");
        post(me, "我的帖子");
        openForum();

        row("别人的帖子").findViewById(R.id.if_praise).performClick();
        // row() is called again on each check because a reload can rebind the rows to other views.
        Stub.await(() -> row("别人的帖子").findViewById(R.id.if_praise).isSelected());
        assertEquals("1", text(row("别人的帖子"), R.id.if_praise));

        row("别人的帖子").findViewById(R.id.if_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The follow's "isLogin" broadcast reloads the page.
        Stub.await(() -> page.recycle.getAdapter().getItemCount() > 1);
        assertEquals("已关注", text(row("别人的帖子"), R.id.if_attention));
        assertEquals(1, MyApp.getInstance().getDaoSession().getAttentionRecordDao().loadAll().size());
        // The follow also raises the stored user's follow count to 1.
        assertEquals(1, MyApp.getInstance().getDaoSession().getUserInfoDao().load(me.getUserId()).getCollNumber());

        row("我的帖子").findViewById(R.id.if_praise).performClick();
        // Lauding one's own post is refused with a toast before any request.
        assertEquals("自己无法点赞", ShadowToast.getTextOfLatestToast());
        // A condition that is always true runs one short slice of the looper, draining pending
        // work before the row count is read.
        Stub.await(() -> true);
        int before = page.recycle.getAdapter().getItemCount();
        View delete = row("我的帖子").findViewById(R.id.if_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Stub.await(() -> page.recycle.getAdapter().getItemCount() == before - 1);
    }

    @Test
    public void twoQuickDeletesEachTakeTheirOwnPost() throws Exception {
        UserInfo me = Stub.user("13700000006");
        post(me, "旧帖");
        post(me, "第二帖");
        post(me, "新帖");
        openForum();
        BaseTheme mine = (BaseTheme) ThemeFragment.getInstance().getChildFragmentManager().getFragments().get(1);
        Stub.await(() -> mine.recycle.getAdapter().getItemCount() == 3);
        // The two newest posts sit at positions 0 and 1; clicksOn between the taps keeps
        // ButterKnife from dropping the second one.
        mine.recycle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.if_delete).performClick();
        Stub.clicksOn();
        mine.recycle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.if_delete).performClick();
        Stub.await(() -> mine.recycle.getAdapter().getItemCount() == 1);
        // Only the oldest post is left, so each delete removed its own post and not the same one
        // twice.
        assertEquals("旧帖", ((ForumAdapter) mine.recycle.getAdapter()).getDataList().get(0).getContent());
    }

    @Test
    public void loggedOutTheFollowPageSaysSoAndALoginReloadsIt() throws Exception {
        post(Stub.user("13700000005"), "登录后可见");
        // With the local users removed, the second page shows "not logged in" and no progress bar.
        MyApp.getInstance().getDaoSession().getUserInfoDao().deleteAll();
        openForum();
        BaseTheme mine = (BaseTheme) ThemeFragment.getInstance().getChildFragmentManager().getFragments().get(1);
        assertEquals("未登录", mine.dataNull.getText().toString());
        assertEquals(View.GONE, mine.progressBar.getVisibility());
        LRActivity lr = Robolectric.buildActivity(LRActivity.class).setup().get();
        ((EditText) lr.findViewById(R.id.l_put_phone)).setText("13700000005");
        ((EditText) lr.findViewById(R.id.l_put_pw)).setText("secret");
        // Logging in on a separate screen is expected to reload the page already open, which the
        // wait below checks.
        lr.findViewById(R.id.l_login).performClick();
        Stub.await(() -> mine.recycle.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, mine.dataNull.getVisibility());
    }

    @Test
    public void aReplySentFromTheReplyScreenAppearsInItsList() throws Exception {
        post(Stub.user("13700000003"), "求回复");
        openForum();
        row("求回复").findViewById(R.id.if_relply).performClick();
        // The reply tap starts ReplyActivity; the test builds it from the intent that was started.
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        ActivityController<ReplyActivity> screen = Robolectric.buildActivity(ReplyActivity.class, next).setup();
        ReplyActivity reply = screen.get();
        assertEquals("求回复", ((TextView) reply.findViewById(R.id.if_content)).getText().toString());
        // The progress bar disappearing marks the end of the first load, so the reply is sent
        // after it.
        Stub.await(() -> reply.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        ((EditText) reply.findViewById(R.id.mr_input)).setText("第一条回复");
        reply.findViewById(R.id.mr_reply).performClick();
        RecyclerView list = reply.findViewById(R.id.mc_recycler);
        Stub.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("第一条回复", ((SquareReplyRepluAdapter) list.getAdapter()).getReplies().get(0).getContent());
        // Coming back reloads the replies, and the list still holds one, not two.
        Stub.comeBack(screen);
        Stub.await(() -> reply.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewPostAppearsInTheForum() throws Exception {
        Stub.user("13700000004");
        ABActivity ab = Robolectric.buildActivity(ABActivity.class,
                new Intent().putExtra("title", "发表论坛").putExtra("index", 3)).setup().get();
        // An empty post is refused with a toast and the screen stays open.
        ab.findViewById(R.id.ab_send).performClick();
        assertEquals("请先输入内容...", ShadowToast.getTextOfLatestToast());
        ((EditText) ab.findViewById(R.id.ab_input)).setText("新帖子");
        ab.findViewById(R.id.ab_send).performClick();
        Stub.await(ab::isFinishing);
        openForum();
        // The newest post is first in the forum list.
        assertTrue(((ForumAdapter) page.recycle.getAdapter()).getDataList().get(0).getContent().equals("新帖子"));
    }
}
