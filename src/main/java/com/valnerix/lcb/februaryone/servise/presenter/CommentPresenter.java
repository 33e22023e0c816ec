/*
 * Turns screen actions into ApiService calls and reports each reply to a CommentView. Every public
 * method builds one Call with a fixed service name and page size, then hands it to execute.
 * execute enqueues the call and sends the outcome to onSuccess or onError. Calls run
 * asynchronously, so several may be in flight at once and results reach the view in the order they
 * complete. The view receives whichever bean type the request produced, whatever DATA was
 * declared.
 */
package com.valnerix.lcb.februaryone.servise.presenter;

import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.api.ApiService;
import com.valnerix.lcb.februaryone.servise.api.RetrofitClient;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class CommentPresenter<DATA> {

    /**
     * Raw type, so bodies of any bean type reach onSuccess without a compile-time check against
     * DATA.
     */
    private CommentView view;

    public CommentPresenter(CommentView<DATA> view) {
        this.view = view;
    }
    /**
     * Set when the presenter is constructed, using a proxy from the shared client.
     */
    ApiService api= RetrofitClient.getInstance().createApi();

    private<T>void execute(Call<T>call){
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // An unsuccessful response reports its error body as an error
                if (!response.isSuccessful()) {
                    // Reading the error body can throw, and then the exception text is reported
                    // instead.
                    try {
                        view.onError(response.errorBody().string());
                    } catch (IOException e) {
                        view.onError(e.toString());
                    }
                } else {
                    // A successful reply with an empty body, such as a 204, calls neither
                    // callback, so the view is not notified.
                    if (response.body() != null){
                        view.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network errors, timeouts and conversion failures end up here, reported as the
                // throwable's text.
                view.onError(t.toString());
            }
        });
    }


    public void loadZx(String keyWord,int page)  {
        // keyWord is posted as the channel field.
        execute(api.getSilver("App.Mixed_Cnfol.Zx",keyWord,page));
    }
    public void loadList(int page,int channel, UserInfo info)  {
        // A null info sends the anonymous request; otherwise the user's token, id and type are
        // added. Both requests ask for 10 items per page.
        if (info==null)execute(api.getVideo("App.Mixed_Fx678.Get_list",channel,page,10));
        else execute(api.getVideoByUser("App.Mixed_Fx678.Get_list",channel,page,10,info.getToken(),info.getUserId(),info.getType()));
    }
    public void loadSina()  {
        execute(api.getMarket("App.Mixed_Hq.Sina_qh"));
    }
    public void loadKx(int page)  {
        execute(api.getFast("App.Mixed_Cnfol.Kx",page));
    }
    public void loadCollections(UserInfo info,int page){
        // Asks for 12 items per page, unlike the 10 used elsewhere; info must not be null.
        execute(api.getMyCollects("App.Comment_CollectCURD.Get_list",info.getToken(),info.getUserId(),info.getType(),page,12));
    }
    public void loadReplies(String commentid,UserInfo info,int page){
        execute(api.getReplies("App.Comment_ReplyCURD.Get_list",commentid,page,10,info.getType(),info.getToken(),info.getUserId()));
    }
    public void loadComments(int page,UserInfo userInfo,boolean isMyself)  {
        // When isMyself is true, the User_list service is used and userInfo must not be null;
        // otherwise a null userInfo falls back to the anonymous list typed by MyApp.getAppType.
        if (isMyself)execute(api.getSquareByUser("App.Comment_CURD.User_list",page,10,userInfo.getType(),userInfo.getToken(),userInfo.getUserId()));
        else {
            if (userInfo!=null)execute(api.getSquareByUser("App.Comment_CURD.Get_list",page,10,userInfo.getType(),userInfo.getToken(),userInfo.getUserId()));
            else execute(api.getSquare("App.Comment_CURD.Get_list",page,10, MyApp.getAppType()));
        }
    }
    public void checkCollected(String url,UserInfo userInfo)  {
            execute(api.isCollected("App.Comment_CollectCURD.Is_collect",userInfo.getToken(),userInfo.getUserId(),userInfo.getType(),url));
    }
    public void collect(UserInfo userInfo,String title,String url,String other2,String time,String img,String id)  {
        execute(api.addCollect("App.Mixed_Fx678.Collect",userInfo.getToken(),userInfo.getUserId(),userInfo.getType(),title,url,AppUtils.getCurrentTime(),other2,time,img,id));
    }
    public void laudComment(UserInfo userInfo,String commentId)  {
        execute(api.laudComment("App.Comment_CURD.New_laud",userInfo.getToken(),userInfo.getType(),userInfo.getUserId(),commentId));
    }
    public void giveLaud(UserInfo info,String id)  {
        execute(api.giveLaudById("App.Mixed_Fx678.Laud",info.getToken(),info.getType(),info.getUserId(),id));
    }
    public void deleteComment(UserInfo info,String id)  {
        execute(api.deleteComment("App.Comment_CURD.Delete",info.getUserId(),info.getToken(),info.getType(),id));
    }
    public void addReply(String content,UserInfo userInfo,String id) {
        execute(api.postReply("App.Comment_ReplyCURD.Add",userInfo.getUserId(),userInfo.getToken(),userInfo.getType(),id,content ));

    }
    public void addComment(UserInfo userInfo,String content) {
        execute(api.postComment("App.Comment_CURD.Add",userInfo.getUserId(),userInfo.getToken(),userInfo.getType(),content ));

    }

}
