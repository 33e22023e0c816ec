package com.valnerix.lcb.februaryone.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.util.AppUtils;

import java.util.List;

/**
 * The paged list behind BaseHome, BaseVideo and BaseTheme, and the view their presenter answers:
 * pull down reloads page 1, load more asks for the next page, and empty pages and errors are shown
 * as SeeMoreActivity shows them.
 */
public abstract class BaseList<T> extends Fragment implements CommentView<T> {
    RecyclerView recycle;
    SmartRefreshLayout freshLayout;
    ProgressBar progressBar;
    TextView dataNull;
    TextView timeOut;
    /**
     * One-based page number; an empty answer on page 1 is an empty list, on a later page the end.
     */
    int page = 1;
    /**
     * Set by the lists whose rows depend on the user: they reload from page 1 on "isLogin".
     */
    boolean followsLogin;
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    abstract RecyclerView.Adapter createAdapter();

    abstract void load(int page);

    abstract void appendRows(List rows);

    abstract void clearRows();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        recycle = view.findViewById(R.id.recycle);
        freshLayout = view.findViewById(R.id.fresh_layout);
        progressBar = view.findViewById(R.id.progress_bar);
        dataNull = view.findViewById(R.id.data_null);
        timeOut = view.findViewById(R.id.time_out);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycle.setAdapter(createAdapter());
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                load(page);
            }
        });
        timeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeOut.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                load(page);
            }
        });
        return view;
    }

    /**
     * Loads page 1 once the view is there, also when it is made again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        page = 1;
        load(page);
        if (followsLogin) {
            IntentFilter filter = new IntentFilter("isLogin");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(loginReceiver, filter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (followsLogin) {
            getActivity().unregisterReceiver(loginReceiver);
        }
    }

    private void reload() {
        page = 1;
        clearRows();
        freshLayout.setEnableLoadMore(true);
        dataNull.setVisibility(View.GONE);
        load(page);
    }

    /**
     * A page's answer: its rows with code 200, else its message.
     */
    void showAnswer(int code, String msg, List rows) {
        if (code == 200) {
            showPage(rows);
        } else {
            onError(msg);
        }
    }

    private void showPage(List rows) {
        if (!finishLoading()) {
            return;
        }
        if (rows != null && !rows.isEmpty()) {
            appendRows(rows);
        } else if (page == 1) {
            showEmpty("暂时没有内容~");
        } else {
            AppUtils.showToast(getActivity(), "已加载全部数据~");
        }
    }

    void showEmpty(String text) {
        finishLoading();
        freshLayout.setEnableLoadMore(false);
        dataNull.setText(text);
        dataNull.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errorMsg) {
        if (!finishLoading()) {
            return;
        }
        if (errorMsg.contains("timeout")) {
            timeOut.setVisibility(View.VISIBLE);
        } else {
            // A failed load-more leaves page where it was, so the next pull asks for it again;
            // the timeout label above asks for the same page itself.
            if (page > 1) page--;
            AppUtils.showToast(getActivity(), errorMsg);
        }
    }

    /**
     * Ends the spinners; false once the view is gone, so a late answer touches nothing.
     */
    private boolean finishLoading() {
        if (getView() == null) {
            return false;
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        return true;
    }
}
