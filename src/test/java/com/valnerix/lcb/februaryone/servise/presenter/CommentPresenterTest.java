/*
 * Drives CommentPresenter against the stub server and checks the bean that reaches its view for
 * each call. The call helper builds a new presenter around a Stub.Seen view, runs the main looper
 * until that view holds data or an error, and returns the data. The first test chains its calls:
 * the post id read from loadComments feeds the reply, laud and delete calls that follow. The
 * second test shows that an answer with a non-200 code still arrives as data carrying the code and
 * the server's message.
 */
package com.valnerix.lcb.februaryone.servise.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnerix.lcb.februaryone.Stub;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.modle.FastBean;
import com.valnerix.lcb.februaryone.servise.modle.MarketBean;
import com.valnerix.lcb.februaryone.servise.modle.MyCollectBean;
import com.valnerix.lcb.februaryone.servise.modle.ReplyBean;
import com.valnerix.lcb.februaryone.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.februaryone.servise.modle.SilverBean;
import com.valnerix.lcb.februaryone.servise.modle.SquareBean;
import com.valnerix.lcb.februaryone.servise.modle.VideoBean;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentPresenterTest {

    /** Sends one call through a presenter and returns the bean that reaches its view. */
    private static <T> T call(Consumer<CommentPresenter<T>> request) throws Exception {
        // A new Seen for every call, so a field left set by an earlier call can't end the wait.
        Stub.Seen<T> seen = new Stub.Seen<>();
        request.accept(new CommentPresenter<>(seen));
        // If only an error arrives, the data returned is null and the caller's getData() throws;
        // if neither arrives within 15 seconds, Stub.await fails the test.
        Stub.await(() -> seen.data != null || seen.error != null);
        return seen.data;
    }

    @Test
    public void everyCallReachesTheServerAndItsBeanTheView() throws Exception {
        // The server process is shared by every test in the run, so each test registers its own
        // phone number.
        UserInfo user = Stub.user("13400000001");
        SilverBean news = call(p -> p.loadZx("4108", 1));
        assertEquals("期市动态：交易所调整保证金", news.getData().get(0).getTitle());
        VideoBean videos = call(p -> p.loadList(1, 226, user));
        assertEquals("3019", videos.getData().getList().get(0).getId());
        MarketBean market = call(CommentPresenter::loadSina);
        assertEquals(-1.24, market.getData().get(0).getZde(), 0.001);
        FastBean flashes = call(p -> p.loadKx(2));
        assertEquals(2, flashes.getData().size());

        RequestSuccessfulBean added = call(p -> p.addComment(user, "presenter post"));
        assertEquals(1, added.getData());
        // This user has posted only once, so the first post in the user's own list is the one just
        // added.
        SquareBean mine = call(p -> p.loadComments(1, user, true));
        String id = mine.getData().get(0).getId();
        assertEquals(1, this.<RequestSuccessfulBean>call(p -> p.addReply("a reply", user, id)).getData());
        ReplyBean replies = call(p -> p.loadReplies(id, user, 1));
        assertEquals("a reply", replies.getData().get(0).getContent());
        // The laud answer's data is expected to be 0, so the laud itself is checked through the
        // count of "1" in the full list read next.
        assertEquals(0, this.<RequestSuccessfulBean>call(p -> p.laudComment(user, id)).getData());
        SquareBean all = call(p -> p.loadComments(1, null, false));
        assertEquals("1", all.getData().get(0).getLaud());
        assertEquals(1, this.<RequestSuccessfulBean>call(p -> p.deleteComment(user, id)).getData());

        assertEquals(1, this.<RequestSuccessfulBean>call(p -> p.collect(user, "v", "http://news.example/video/3019.mp4",
                "video", "", "other", "3019")).getData());
        // The same URL passed to collect just above is then reported as collected and listed with
        // the id "3019".
        assertEquals(1, this.<RequestSuccessfulBean>call(
                p -> p.checkCollected("http://news.example/video/3019.mp4", user)).getData());
        MyCollectBean collects = call(p -> p.loadCollections(user, 1));
        assertEquals("3019", collects.getData().get(0).getCommentId());
        assertEquals(1, this.<RequestSuccessfulBean>call(p -> p.giveLaud(user, "3019")).getData());
    }

    @Test
    public void aBadTokenGetsTheServersMessage() throws Exception {
        UserInfo user = Stub.user("13400000002");
        // Only the local UserInfo gets the stale token; the server still answers, and the 401 code
        // and message arrive through onSuccess, not onError.
        user.setToken("stale");
        RequestSuccessfulBean answer = call(p -> p.addComment(user, "x"));
        assertEquals(401, answer.getCode());
        assertTrue(answer.getMsg().contains("登录已失效"));
    }
}
