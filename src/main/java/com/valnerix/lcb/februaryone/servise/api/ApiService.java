/*
 * Declares the Retrofit endpoints the app calls. Each one sends its arguments as a form-encoded
 * POST body and returns a Call that Gson decodes into the named bean. Almost every method posts to
 * one absolute URL and picks the operation through the service field, so one address serves
 * quotes, news, videos, comments, replies, collections, likes and login. An absolute URL in @POST
 * replaces the Retrofit base URL, while resetPassword's relative path is resolved against it. Most
 * per-user calls carry the token, userid and type values taken from the signed-in user.
 */
package com.valnerix.lcb.februaryone.servise.api;

import com.valnerix.lcb.februaryone.servise.modle.FastBean;
import com.valnerix.lcb.februaryone.servise.modle.FogetBean;
import com.valnerix.lcb.februaryone.servise.modle.LoginBean;
import com.valnerix.lcb.februaryone.servise.modle.MarketBean;
import com.valnerix.lcb.februaryone.servise.modle.MyCollectBean;
import com.valnerix.lcb.februaryone.servise.modle.ReplyBean;
import com.valnerix.lcb.februaryone.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.februaryone.servise.modle.SilverBean;
import com.valnerix.lcb.februaryone.servise.modle.SquareBean;
import com.valnerix.lcb.februaryone.servise.modle.VideoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit implements this interface at runtime through Retrofit.create, and nothing is sent until
 * the returned Call is executed or enqueued.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<MarketBean> getMarket(@Field("service") String service);

    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<FastBean> getFast(
            @Field("service") String service,
            @Field("page") int page
    );

    /**
     * getVideo and getVideoByUser share service, channel, page and perpage; the user variant adds
     * token, userid and type.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<VideoBean> getVideo(
            @Field("service") String service,
            @Field("channel")int channel,
            @Field("page") int page,
            @Field("perpage") int perpage
    );

    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<VideoBean> getVideoByUser(
            @Field("service") String service,
            @Field("channel")int channel,
            @Field("page") int page,
            @Field("perpage") int perpage,
            @Field("token") String token,
            @Field("userid") String userid,
            @Field("type") String type
    );

    /**
     * getSquare sends the list type without credentials; getSquareByUser sends the same fields
     * plus token and userid, and CommentPresenter uses it both for a user's own list and for the
     * signed-in public list.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<SquareBean> getSquare(
            @Field("service") String service,
            @Field("page") int page,
            @Field("perpage") int perpage,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<SquareBean> getSquareByUser(
            @Field("service") String service,
            @Field("page") int page,
            @Field("perpage") int perpage,
            @Field("type") String type,
            @Field("token") String token,
            @Field("userid") String userid
    );

    /**
     * This is the only endpoint with a relative path, so it goes to the base URL from
     * RetrofitClient rather than the shared API address; code is typed as a long here, unlike
     * loginWithCode's String code.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/retrieve")
    Call<FogetBean> resetPassword(
            @Field("phone") String phone,
            @Field("code") long code,
            @Field("password") String password,
            @Field("type") String type
    );

    /**
     * channel is a String here while getVideo takes an int; CommentPresenter.loadZx passes its
     * keyword argument into it.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<SilverBean> getSilver(@Field("service") String service,@Field("channel") String channel, @Field("page") int page);

    /**
     * The parameter order differs from the order of the form keys; CommentPresenter.loadReplies
     * passes type, token and userid in this signature's order.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<ReplyBean> getReplies(@Field("service") String service, @Field("commentid") String commentid, @Field("page") int page, @Field("perpage") int perpage
                                    , @Field("type") String type, @Field("token") String token, @Field("userid") String userid);

    /**
     * The username argument is sent under the key phone and the password under pwd.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<LoginBean> login(@Field("service") String service, @Field("phone") String username, @Field("pwd") String password, @Field("type") String type);

    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<MyCollectBean> getMyCollects(@Field("service") String service, @Field("token") String token, @Field("userid") String userid
            , @Field("type") String type, @Field("page") int page, @Field("perpage")int perpage);

    /**
     * Same fields as login plus a code, which here is a String.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<LoginBean> loginWithCode(@Field("service") String service, @Field("phone") String username, @Field("pwd") String password, @Field("type") String type
                                , @Field("code")String code);

    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<RequestSuccessfulBean> postReply(@Field("service") String service, @Field("userid") String userid, @Field("token") String token
                                        , @Field("type") String type , @Field("commentid") String commentid, @Field("content") String content);

    /**
     * Arguments map by position, not by meaning: CommentPresenter.collect sends the current time
     * as time, its own time argument as other, its image as other3, and its id under the key
     * commentId with a capital I.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<RequestSuccessfulBean> addCollect(@Field("service") String service, @Field("token") String token, @Field("userid") String userid
            , @Field("type") String type , @Field("title") String title, @Field("url") String url
                                          , @Field("time") String time, @Field("other2") String other2, @Field("other") String other,
            @Field("other3") String other3,@Field("commentId") String commentId);
    /**
     * The value being checked is posted under the key title; CommentPresenter.checkCollected
     * supplies a URL there.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<RequestSuccessfulBean> isCollected(@Field("service") String service, @Field("token") String token, @Field("userid") String userid
            , @Field("type") String type , @Field("title") String title);
    /**
     * The comment key is posted as commentid, while giveLaudById below posts commentId; the server
     * receives the keys exactly as written.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<RequestSuccessfulBean> laudComment(@Field("service") String service, @Field("token") String token
                                            , @Field("type") String type , @Field("userid") String userid, @Field("commentid") String commentid);


    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<RequestSuccessfulBean> giveLaudById(@Field("service") String service, @Field("token") String token, @Field("type") String type
            , @Field("userid") String userid , @Field("commentId") String commentId);


    /**
     * The target comment is sent under the key id.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<RequestSuccessfulBean> deleteComment(@Field("service") String service, @Field("userid") String userid, @Field("token") String token
                                            , @Field("type") String type , @Field("id") String id);


    /**
     * Unlike postReply, no target id is sent, only the content with the user's token, userid and
     * type.
     */
    @FormUrlEncoded
    @POST("http://news.example/api/")
    Call<RequestSuccessfulBean> postComment(
            @Field("service") String service, @Field("userid") String userid, @Field("token") String token
            , @Field("type") String type , @Field("content") String content);


}
