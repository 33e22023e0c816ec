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

import d.b_2;
import d.b.c_2;
import d.b.e_2;
import d.b.o;

public interface ApiService {

    @e_2
    @o(a="http://news.example/api/")
    b_2<MarketBean> getMarket(@c_2(a = "service") String service);

    @e_2
    @o(a="http://news.example/api/")
    b_2<FastBean> getFast(
            @c_2(a = "service") String service,
            @c_2(a = "page") int page
    );

    @e_2
    @o(a= "http://news.example/api/")
    b_2<VideoBean> getVideo(
            @c_2(a = "service") String service,
            @c_2(a = "channel")int channel,
            @c_2(a = "page") int page,
            @c_2(a = "perpage") int perpage
    );

    @e_2
    @o(a= "http://news.example/api/")
    b_2<VideoBean> getVideoByUser(
            @c_2(a = "service") String service,
            @c_2(a = "channel")int channel,
            @c_2(a = "page") int page,
            @c_2(a = "perpage") int perpage,
            @c_2(a = "token") String token,
            @c_2(a = "userid") String userid,
            @c_2(a = "type") String type
    );

    @e_2
    @o(a= "http://news.example/api/")
    b_2<SquareBean> getSquare(
            @c_2(a = "service") String service,
            @c_2(a = "page") int page,
            @c_2(a = "perpage") int perpage,
            @c_2(a = "type") String type
    );

    @e_2
    @o(a= "http://news.example/api/")
    b_2<SquareBean> getSquareByUser(
            @c_2(a = "service") String service,
            @c_2(a = "page") int page,
            @c_2(a = "perpage") int perpage,
            @c_2(a = "type") String type,
            @c_2(a = "token") String token,
            @c_2(a = "userid") String userid
    );

    @e_2
    @o(a = "/index.php/home/user/retrieve")
    b_2<FogetBean> resetPassword(
            @c_2(a = "phone") String phone,
            @c_2(a = "code") long code,
            @c_2(a = "password") String paasword,
            @c_2(a = "type") String type
    );

    @e_2
    @o(a="http://news.example/api/")
    b_2<SilverBean> getSilver(@c_2(a = "service") String service,@c_2(a = "channel") String newsKx, @c_2(a = "page") int page);

    @e_2
    @o(a="http://news.example/api/")
    b_2<ReplyBean> getReplies(@c_2(a = "service") String service, @c_2(a = "commentid") String commentid, @c_2(a = "page") int page, @c_2(a = "perpage") int perpage
                                    , @c_2(a = "type") String type, @c_2(a = "token") String token, @c_2(a = "userid") String userid);

    @e_2
    @o(a="http://news.example/api/")
    b_2<LoginBean> login(@c_2(a = "service") String service, @c_2(a = "phone") String username, @c_2(a = "pwd") String password, @c_2(a = "type") String type);

    @e_2
    @o(a="http://news.example/api/")
    b_2<MyCollectBean> getMyCollects(@c_2(a = "service") String service, @c_2(a = "token") String token, @c_2(a = "userid") String userid
            , @c_2(a = "type") String type, @c_2(a = "page") int page, @c_2(a = "perpage")int perpage);

    @e_2
    @o(a="http://news.example/api/")
    b_2<LoginBean> loginWithCode(@c_2(a = "service") String service, @c_2(a = "phone") String username, @c_2(a = "pwd") String password, @c_2(a = "type") String type
                                , @c_2(a = "code")String code);

    @e_2
    @o(a="http://news.example/api/")
    b_2<RequestSuccessfulBean> postReply(@c_2(a = "service") String service, @c_2(a = "userid") String userid, @c_2(a = "token") String token
                                        , @c_2(a = "type") String type , @c_2(a = "commentid") String commentid, @c_2(a = "content") String title);

    @e_2
    @o(a="http://news.example/api/")
    b_2<RequestSuccessfulBean> addCollect(@c_2(a = "service") String service, @c_2(a = "token") String token, @c_2(a = "userid") String userid
            , @c_2(a = "type") String type , @c_2(a = "title") String title, @c_2(a = "url") String url
                                          , @c_2(a = "time") String time, @c_2(a = "other2") String other2, @c_2(a = "other") String other,
            @c_2(a = "other3") String other3,@c_2(a = "commentId") String commentId);
    @e_2
    @o(a="http://news.example/api/")
    b_2<RequestSuccessfulBean> isCollected(@c_2(a = "service") String service, @c_2(a = "token") String token, @c_2(a = "userid") String userid
            , @c_2(a = "type") String type , @c_2(a = "title") String title);
    @e_2
    @o(a="http://news.example/api/")
    b_2<RequestSuccessfulBean> removeComment(@c_2(a = "service") String service, @c_2(a = "token") String token
                                            , @c_2(a = "type") String type , @c_2(a = "userid") String userid, @c_2(a = "commentid") String commentid);


    @e_2
    @o(a="http://news.example/api/")
    b_2<RequestSuccessfulBean> giveLaudById(@c_2(a = "service") String service, @c_2(a = "token") String token, @c_2(a = "type") String type
            , @c_2(a = "userid") String userid , @c_2(a = "commentId") String commentId);


    @e_2
    @o(a="http://news.example/api/")
    b_2<RequestSuccessfulBean> deleteCollect(@c_2(a = "service") String service, @c_2(a = "userid") String userid, @c_2(a = "token") String token
                                            , @c_2(a = "type") String type , @c_2(a = "id") String id);


    @e_2
    @o(a="http://news.example/api/")
    b_2<RequestSuccessfulBean> postComment(
            @c_2(a = "service") String service, @c_2(a = "userid") String userid, @c_2(a = "token") String token
            , @c_2(a = "type") String type , @c_2(a = "content") String title);


}
