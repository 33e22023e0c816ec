/*
 * Shows one post's avatar, nickname and text, taken from Intent extras, above a paged list of its
 * replies, and lets a logged-in user post a reply. onResume checks the id extra and the login,
 * then bindReplyData fills the header and asks a CommentPresenter for page 1, whose results arrive
 * in replyCallback. Pull-down and load-more reload through that same presenter. A sent reply comes
 * back through sendCallback, which clears the list and reloads from page 1.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.modle.ReplyBean;
import com.valnerix.lcb.februaryone.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.ui.adapter.SquareReplyRepluAdapter;
import com.valnerix.lcb.februaryone.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ReplyActivity extends AppCompatActivity {
    @BindView(R.id.if_head)
    RoundedImageView ifHead;
    @BindView(R.id.if_nick)
    TextView ifNick;
    @BindView(R.id.if_attention)
    TextView ifAttention;
    @BindView(R.id.if_content)
    TextView ifContent;
    @BindView(R.id.if_share)
    ImageView ifShare;
    @BindView(R.id.if_praise)
    TextView ifPraise;
    @BindView(R.id.if_relply)
    TextView ifRelply;
    @BindView(R.id.if_time)
    TextView ifTime;
    @BindView(R.id.if_delete)
    TextView ifDelete;

    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.mr_input)
    EditText mrInput;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.mc_recycler)
    RecyclerView recycler;
    @BindView(R.id.un_login)
    TextView unLogin;

    /**
     * Set in onCreate and onResume and nulled in onDestroy; every callback returns early while it
     * is null, so a response arriving after destruction touches no views.
     */
    private Activity activity;
    private Intent intent;
    private SquareReplyRepluAdapter adapter;
    /**
     * 1-based reply page; refresh, a resume and a successful send reset it to 1, and load-more
     * raises it before requesting.
     */
    private int page = 1;
    private String replyId;
    private UserInfo user;
    private CommentPresenter sendRequest;
    private CommentPresenter replyRequest;

    /**
     * Avatar drawables picked by the index extra, which must lie in 0 to 26 because the array
     * holds 27 entries; a missing extra gives 0, the first entry.
     */
    private int[] picResIds = {
            R.drawable.pic_one,
            R.drawable.pic_threeteen,
            R.drawable.pic_one,
            R.drawable.pic_three,
            R.drawable.pic_four,
            R.drawable.pic_five,
            R.drawable.pic_six,
            R.drawable.pic_seven,
            R.drawable.pic_eight,
            R.drawable.pic_nine,
            R.drawable.pic_ten,
            R.drawable.pic_elevent,
            R.drawable.pic_two,
            R.drawable.pic_twelve,
            R.drawable.pic_fourteen,
            R.drawable.pic_fivteen,
            R.drawable.pic_sixteen,
            R.drawable.pic_senventeen,
            R.drawable.pic_engteen,
            R.drawable.pic_nineteen,
            R.drawable.pic_twety,
            R.drawable.pic_tw1,
            R.drawable.pic_tw2,
            R.drawable.pic_tw3,
            R.drawable.pic_tw4,
            R.drawable.pic_tw6,
            R.drawable.pic_tw7,
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);

        activity = this;
        intent = getIntent();

        // Only avatar, nickname and content show in this header; the other controls are hidden
        // once here and nothing in this class shows them again.
        ifDelete.setVisibility(View.GONE);
        ifAttention.setVisibility(View.GONE);
        ifShare.setVisibility(View.GONE);
        ifPraise.setVisibility(View.GONE);
        ifRelply.setVisibility(View.GONE);
        ifTime.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume; with no id there is nothing to load, so the screen closes.
        replyId = intent.getStringExtra("id");
        if (replyId == null || replyId.isEmpty()) {
            finish();
        } else {
            user = AppUtils.getUser();

            // Logged out: load more and refresh are turned off, the spinner is hidden and the
            // login prompt replaces the avatar; no request is made.
            if (user == null) {
                freshLayout.setEnableLoadMore(false);
                freshLayout.setEnableRefresh(false);
                progressBar.setVisibility(View.GONE);

                unLogin.setVisibility(View.VISIBLE);
                ifHead.setVisibility(View.GONE);
            } else {
                ifHead.setVisibility(View.VISIBLE);
                freshLayout.setEnableLoadMore(true);
                freshLayout.setEnableRefresh(true);
                progressBar.setVisibility(View.VISIBLE);

                unLogin.setVisibility(View.GONE);

                activity = this;
                bindReplyData();
                setRefreshListeners();
            }
        }
    }

    private void bindReplyData() {
        int index = intent.getIntExtra("index", 0);
        ifHead.setImageResource(picResIds[index]);
        ifNick.setText(intent.getStringExtra("nick"));
        ifTime.setText(intent.getStringExtra("time"));
        ifContent.setText(intent.getStringExtra("content"));

        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Created once; a later resume empties it and asks for page 1 again, as a refresh does.
        if (adapter == null) {
            adapter = new SquareReplyRepluAdapter(activity);
        } else {
            page = 1;
            if (adapter.getReplies() != null) adapter.getReplies().clear();
        }
        recycler.setAdapter(adapter);

        // refresh, load-more, send and the timeout retry all use whichever presenter was stored
        // here last.
        replyRequest = new CommentPresenter<>(replyCallback);
        replyRequest.loadReplies(replyId, user, page);
    }

    /**
     * With code 200 and a non-empty page the rows are appended and isRefresh becomes true; an
     * empty page, or any other code (which also toasts the server message), leaves it false.
     */
    private CommentView<ReplyBean> replyCallback = new CommentView<ReplyBean>() {
        @Override
        public void onSuccess(ReplyBean bean) {
            if (activity == null) {
                return;
            }
            boolean isRefresh = false;
            int code = bean.getCode();
            if (code == 200) {
                List<ReplyBean.DataBean> data = bean.getData();
                boolean isEmpty = data == null || data.isEmpty();
                if (!isEmpty) {
                    isRefresh = true;
                    adapter.addReplies(data);
                }
            } else {
                AppUtils.showToast(activity, bean.getMsg());
            }
            finishLoading(isRefresh);
        }

        @Override
        public void onError(String error) {
            if (activity == null) {
                return;
            }
            // Only an error whose text contains timeout shows the retry label; tapping it requests
            // the current page again.
            if (error.contains("timeout")) {
                if (timeOut != null && progressBar != null) {
                    timeOut.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
            finishLoading(false);
        }
    };

    /**
     * Data equal to 1 means the reply was stored: the list is cleared, page returns to 1 and page
     * 1 is fetched again, then the input is emptied and its hint restored. Any other data under
     * code 200 changes nothing on screen.
     */
    private CommentView<RequestSuccessfulBean> sendCallback = new CommentView<RequestSuccessfulBean>() {
        @Override
        public void onSuccess(RequestSuccessfulBean bean) {
            if (activity == null) {
                return;
            }
            int code = bean.getCode();
            if (code == 200) {
                int isSuccessful = bean.getData();
                if (isSuccessful == 1) {
                    page = 1;
                    if (null != adapter.getReplies()) {
                        adapter.getReplies().clear();
                    }
                    replyRequest.loadReplies(replyId, user, page);
                    mrInput.setText("");
                    mrInput.setHint("请输入...");
                }
            } else {
                AppUtils.showToast(activity, bean.getMsg());
            }

        }

        @Override
        public void onError(String error) {
            if (activity == null) {
                return;
            }
            AppUtils.showToast(activity, "网络异常");
        }
    };

    /**
     * Runs after every reply-page response: the spinner is hidden and load more and refresh are
     * finished, while a false isRefresh turns load more off as the logged-out branch does.
     */
    private void finishLoading(boolean isRefresh) {
        if (!isRefresh) {
            freshLayout.setEnableLoadMore(false);
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
    }

    private void setRefreshListeners() {
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the list and shows the spinner before requesting, so old rows are not
                // mixed with the new page 1.
                page = 1;
                if (adapter.getReplies() != null) {
                    adapter.getReplies().clear();
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.VISIBLE);
                }
                replyRequest.loadReplies(replyId, user, page);
            }
        });

        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised first, so from page 1 the request asks for page 2; its rows are
                // appended in replyCallback.
                page++;
                replyRequest.loadReplies(replyId, user, page);
            }
        });
    }

    @OnClick({R.id.go_back, R.id.mr_reply, R.id.time_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.mr_reply:
                String inputValue = mrInput.getText().toString();
                // Empty input only shows a toast; otherwise a new presenter reporting to
                // sendCallback posts the text under replyId.
                if (AppUtils.isNotEmpty(inputValue)) {
                    sendRequest = new CommentPresenter<>(sendCallback);
                    sendRequest.addReply(inputValue, user, replyId);
                } else {
                    AppUtils.showToast(activity, "请先输入内容...");
                }
                break;
            case R.id.time_out:
                // Uses the current page, so after a timed-out load-more the same raised page is
                // asked for again.
                replyRequest.loadReplies(replyId, user, page);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }
}
