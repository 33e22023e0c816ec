/*
 * Shows one of several list screens, picked by the integer "index" extra on the launching intent
 * and titled by its "title" extra. Every resume re-reads the current user and rebuilds the screen.
 * Local tabs 1 and 5 load rows straight from the DAO session, and tabs 3 and 4 only show a fixed
 * empty message. Remote tabs 2, 6 and 7 create a CommentPresenter bound to one of three
 * CommentView callbacks. Those callbacks share handleError and showEmptyText, which hide the
 * progress bar and choose between an empty message and a toast based on the shared page counter.
 * Refresh listeners registered once in onCreate reset or advance page and resend the current tab's
 * request.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.gen.UserInfoDao;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.util.AppUtils;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.AttentionRecord;
import com.valnerix.lcb.februaryone.app.HistoryInfo;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.servise.modle.FastBean;
import com.valnerix.lcb.februaryone.servise.modle.MarketBean;
import com.valnerix.lcb.februaryone.servise.modle.MyCollectBean;
import com.valnerix.lcb.februaryone.ui.adapter.AttentionAdapter;
import com.valnerix.lcb.februaryone.ui.adapter.CollectAdapter;
import com.valnerix.lcb.februaryone.ui.adapter.FastAdapter;
import com.valnerix.lcb.februaryone.ui.adapter.HistoryAdapter;
import com.valnerix.lcb.februaryone.ui.adapter.MarketAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SeeMoreActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fresh_layout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.as_ll)
    LinearLayout asLl;
    private Activity activity;
    /**
     * One-based page number sent to loadCollections and loadKx. showEmptyText treats an empty
     * answer on page 1 as an empty list and on any later page as the end of the data.
     */
    private int page = 1;
    /**
     * Replaced by a new presenter each time a remote tab loads. The refresh listeners call
     * whatever instance the current tab created last, so they depend on initData having run first.
     */
    private CommentPresenter<?> dataRequest;
    private UserInfo userInfo;
    private UserInfoDao userInfoDao;
    private Intent intent;
    private AttentionAdapter attentionAdapter;
    private HistoryAdapter historyAdapter;
    private CollectAdapter collectAdapter;
    private MarketAdapter marketAdapter;
    private FastAdapter fastAdapter;
    /**
     * Copied from the "index" extra in initData with a default of -1, which matches no case. Both
     * refresh listeners switch on it.
     */
    private int tabIndex;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seemore);
        // Binding must come before initRefresh, because the listeners are attached to the injected
        // freshLayout. Data loading is left to onResume.
        ButterKnife.bind(this);
        activity = this;
        userInfoDao = MyApp.getInstance().getDaoSession().getUserInfoDao();
        //初始化刷新
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a login finished in LRActivity (opened from the not-logged-in
        // prompt) takes effect when the user returns and the collect tab reloads.
        userInfo = AppUtils.getCurrentUser();
        initData();
    }

    /**
     * Without a "title" extra the screen shows an error toast and closes. Otherwise it sets up a
     * vertical list and dispatches on "index". An index outside 1 to 7 leaves the list empty and
     * the progress bar visible.
     */
    private void initData() {
        intent = getIntent();
        if (intent.hasExtra("title")) {
            title.setText(intent.getStringExtra("title"));
            recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycle.setHasFixedSize(true);
            tabIndex = intent.getIntExtra("index", -1);
            //不同的请求
            switch (tabIndex) {
                case 1:
                    loadAttention();
                    break;
                case 2:
                    loadCollect();
                    break;
                case 3:
                    showEmptyView(3);
                    break;
                case 4:
                    showEmptyView(4);
                    break;
                case 5:
                    loadHistory();
                    break;
                case 6:
                    loadMarket();
                    break;
                case 7:
                    loadFast();
                    break;
            }
        } else {
            AppUtils.showToast(activity, "参数错误！");
            finish();
        }
    }

    /**
     * Serves the tabs that have no data source (3 and 4) and the collect tab when no user is
     * logged in. Only case 2 turns the message into a tap target that opens LRActivity. Other
     * values show the view with its text unchanged.
     */
    private void showEmptyView(int which) {
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
        progressBar.setVisibility(View.GONE);
        dataNull.setVisibility(View.VISIBLE);
        //根据类型显示提示
        switch (which) {
            case 2:
                //收藏
                dataNull.setText("未登录[点击登录]");
                dataNull.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, LRActivity.class));
                    }
                });
                break;
            case 3:
                //粉丝
                dataNull.setText("您暂时没有粉丝~");
                break;
            case 4:
                //获赞
                dataNull.setText("您暂时没有获赞~");
                break;
        }

    }

    /**
     * Reads every AttentionRecord in one synchronous DAO call, so no callback is involved and the
     * progress bar is hidden right after the adapter is set. A new adapter is built on every
     * resume.
     */
    private void loadAttention() {
        //加载关注的人
        List<AttentionRecord> attentionRecords = MyApp.getInstance().getDaoSession().getAttentionRecordDao().loadAll();
        if (attentionRecords == null || attentionRecords.isEmpty()) {
            dataNull.setVisibility(View.VISIBLE);
            dataNull.setText("暂时没有关注的好友~");
        } else {
            attentionAdapter = new AttentionAdapter(activity, attentionRecords);
            recycle.setAdapter(attentionAdapter);
        }
        //隐藏进度条...
        progressBar.setVisibility(View.GONE);
        //禁用刷新
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
    }

    /**
     * Unlike loadAttention, the HistoryAdapter instance is kept across resumes; each call empties it
     * and passes the full result of loadAll to appendData.
     */
    private void loadHistory() {
        //加载浏览记录
        List<HistoryInfo> historyInfos = MyApp.getInstance().getDaoSession().getHistoryInfoDao().loadAll();
        if (historyInfos == null || historyInfos.isEmpty()) {
            dataNull.setVisibility(View.VISIBLE);
            dataNull.setText("暂时没有历史记录");
        } else {
            if (historyAdapter == null) {
                historyAdapter = new HistoryAdapter(activity);
            } else {
                historyAdapter.getDataList().clear();
            }
            recycle.setAdapter(historyAdapter);
            historyAdapter.appendData(historyInfos);
        }
        //隐藏进度条...
        progressBar.setVisibility(View.GONE);
        //禁用刷新
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
    }

    /**
     * Needs a user from AppUtils.getCurrentUser. The response arrives in collectCallback, which
     * appends into the adapter created here, from page 1; a login prompt left by showEmptyView
     * goes.
     */
    private void loadCollect() {
        //加载收藏
        if (userInfo != null) {
            page = 1;
            dataNull.setVisibility(View.GONE);
            dataNull.setOnClickListener(null);
            freshLayout.setEnableRefresh(true);
            freshLayout.setEnableLoadMore(true);
            collectAdapter = new CollectAdapter(activity);
            recycle.setAdapter(collectAdapter);
            dataRequest = new CommentPresenter<>(collectCallback);
            dataRequest.loadCollections(userInfo, page);
        } else {
            //空视图
            showEmptyView(2);
        }
    }

    /**
     * loadSina takes no page argument, so the load-more listener has no market case. asLl is made
     * visible only for this tab.
     */
    private void loadMarket() {
        //加载行情
        marketAdapter = new MarketAdapter(activity);
        recycle.setAdapter(marketAdapter);
        dataRequest = new CommentPresenter<>(marketCallback);
        dataRequest.loadSina();
        freshLayout.setEnableLoadMore(false);
        asLl.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the FastAdapter and its rows across resumes but always creates a fresh presenter. It
     * requests the current page only while the adapter has no rows yet.
     */
    private void loadFast() {
        //加载快讯
        if (fastAdapter == null) {
            fastAdapter = new FastAdapter(activity);
        }
        recycle.setAdapter(fastAdapter);
        dataRequest = new CommentPresenter<>(fastCallback);
        if (fastAdapter.getDataList() == null) dataRequest.loadKx(page);
    }

    /**
     * The generated binding attaches this method to both the back button and the timeout text.
     */
    @OnClick({R.id.go_back, R.id.time_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_out:
                switch (tabIndex) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                }
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    /**
     * All three callbacks follow the same order. handleError(null) first hides the progress bar on
     * any response. A code of 200 with a non-empty list appends to the tab's adapter, a null or
     * empty list goes to showEmptyText, and any other code shows the server message as a toast.
     */
    private CommentView<MyCollectBean> collectCallback = new CommentView<MyCollectBean>() {
        @Override
        public void onSuccess(MyCollectBean result) {
            if (activity == null) {
                return;
            }
            handleError(null);
            if (result.getCode() == 200) {
                List<MyCollectBean.DataBean> collectBeans = result.getData();
                if (collectBeans != null && !collectBeans.isEmpty()) {
                    collectAdapter.appendData(collectBeans);
                } else {
                    // Example: after two load-more pulls page is 3, so an empty list here gives
                    // the all-loaded toast instead of the empty message.
                    showEmptyText("暂时没有收藏内容~");
                }
            } else {
                AppUtils.showToast(activity, result.getMsg());
            }
        }

        @Override
        public void onError(String errorMsg) {
            handleError(errorMsg);
        }
    };
    /**
     * Same flow as collectCallback, but it appends to marketAdapter, which loadMarket creates.
     */
    private CommentView<MarketBean> marketCallback = new CommentView<MarketBean>() {
        @Override
        public void onSuccess(MarketBean result) {
            if (activity == null) {
                return;
            }
            handleError(null);
            if (result.getCode() == 200) {
                List<MarketBean.DataBean> marketBeans = result.getData();
                if (marketBeans != null && !marketBeans.isEmpty()) {
                    marketAdapter.appendData(marketBeans);
                } else {
                    showEmptyText("暂时行情内容~");
                }
            } else {
                AppUtils.showToast(activity, result.getMsg());
            }
        }

        @Override
        public void onError(String errorMsg) {
            handleError(errorMsg);
        }
    };
    /**
     * Same flow as collectCallback, but it appends to fastAdapter, the adapter loadFast reuses
     * across resumes.
     */
    private CommentView<FastBean> fastCallback = new CommentView<FastBean>() {
        @Override
        public void onSuccess(FastBean result) {
            if (activity == null) {
                return;
            }
            handleError(null);
            if (result.getCode() == 200) {
                List<FastBean.DataBean> fastBeans = result.getData();
                if (fastBeans != null && !fastBeans.isEmpty()) {
                    fastAdapter.appendData(fastBeans);
                } else {
                    showEmptyText("暂时没有快讯内容~");
                }
            } else {
                AppUtils.showToast(activity, result.getMsg());
            }
        }

        @Override
        public void onError(String errorMsg) {
            handleError(errorMsg);
        }
    };

    //统一处理网络问题
    private void handleError(String errorMsg) {
        if (activity == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        // A null message leaves the timeout view's visibility as it was. A message containing
        // "timeout" shows that view instead of a toast, and any other message hides it and shows a
        // toast.
        if (errorMsg != null) {
            // A failed load-more leaves page where it was, so the next pull asks for it again.
            if (page > 1) page--;
            if (errorMsg.contains("timeout")) {
                timeOut.setVisibility(View.VISIBLE);
            } else {
                timeOut.setVisibility(View.GONE);
                AppUtils.showToast(activity, errorMsg);
            }

        }
    }

    /**
     * Example: a first load that returns nothing sees page 1 and shows the empty message. The same
     * empty answer after one load-more pull (page 2) only shows a toast, and rows already in the
     * list stay.
     */
    private void showEmptyText(String info) {
        if (page == 1) {
            freshLayout.setEnableLoadMore(false);
            dataNull.setText(info);
            dataNull.setVisibility(View.VISIBLE);
        } else {
            //加载全部..
            AppUtils.showToast(activity, "已加载全部数据~");
        }
    }

    /**
     * Two listeners are passed to freshLayout. The first sets page back to 1 and reloads from
     * scratch. The second increments page and asks for the next one.
     */
    private void initRefresh() {
        //刷新
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the switch so the reload asks for page 1 and showEmptyText treats
                // an empty answer as an empty list.
                page = 1;
                //根据tag进行不同 刷新请求
                switch (tabIndex) {
                    case 1:
                        break;
                    case 2:
                        // The adapter exists only if this tab's load method ran. The old rows are
                        // cleared in place and the adapter notified before the request, so the
                        // fresh first page is not appended after stale rows.
                        if (collectAdapter != null) {
                            List<MyCollectBean.DataBean> oldData = collectAdapter.getDataList();
                            if (oldData != null) {
                                oldData.clear();
                                collectAdapter.notifyDataSetChanged();
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            dataRequest.loadCollections(userInfo, page);
                        }
                        break;
                    case 3:
                        break;
                    case 5:
                        break;
                    case 6:
                        if (marketAdapter != null) {
                            List<MarketBean.DataBean> oldData = marketAdapter.getDataList();
                            if (oldData != null) {
                                oldData.clear();
                                marketAdapter.notifyDataSetChanged();
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            dataRequest.loadSina();
                        }
                        break;
                    case 7:
                        if (fastAdapter != null) {
                            List<FastBean.DataBean> oldData = fastAdapter.getDataList();
                            if (oldData != null) {
                                oldData.clear();
                                fastAdapter.notifyDataSetChanged();
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            dataRequest.loadKx(page);
                        }
                        break;
                }
            }
        });
        //加载更多..
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented for every tab before the switch. For example, after two pulls on the
                // fast tab page is 3 and loadKx(3) is sent.
                page++;
                //根据tag进行不同 刷新请求
                switch (tabIndex) {
                    case 1:
                        break;
                    case 2:
                        //收藏
                        dataRequest.loadCollections(userInfo, page);
                        break;
                    case 3:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        //拉取快讯
                        dataRequest.loadKx(page);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handleError checks this field, so responses arriving after destruction stop touching the
        // views.
        activity = null;
    }
}
