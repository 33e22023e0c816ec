/*
 * Shows one news channel's pages in a HomeAdapter. BaseList calls load with a page number,
 * request.loadZx fetches that channel's page, and the bean that reaches onSuccess passes its code,
 * message and rows to showAnswer. The adapter only exists once createAdapter has run, so
 * appendRows and clearRows need the view to have been created.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.valnerix.lcb.februaryone.servise.modle.SilverBean;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.ui.adapter.HomeAdapter;

import java.util.List;

/**
 * One home channel's news.
 */
public class BaseHome extends BaseList<SilverBean> {
    private String channel;
    private HomeAdapter adapter;
    private CommentPresenter<SilverBean> request = new CommentPresenter<>(this);

    public BaseHome(String channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(SilverBean data) {
        showAnswer(data.getCode(), data.getMsg(), data.getData());
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        adapter = new HomeAdapter(getActivity());
        return adapter;
    }

    @Override
    void load(int page) {
        request.loadZx(channel, page);
    }

    @Override
    void appendRows(List rows) {
        adapter.appendData(rows);
    }

    @Override
    void clearRows() {
        // A data list that is still null has nothing to clear, so no change is announced.
        if (adapter.getDataList() != null) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
