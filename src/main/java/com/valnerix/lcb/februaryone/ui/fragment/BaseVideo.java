/*
 * Lists one video channel's pages in a VideoAdapter. Each load sends the page, the channel and the
 * logged-in user, or null. onSuccess unwraps the bean's nested list before handing it to
 * showAnswer. followsLogin makes BaseList reload from page 1 on the login broadcast, so the rows
 * are fetched again with the new user's flags.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.valnerix.lcb.februaryone.servise.modle.VideoBean;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.ui.adapter.VideoAdapter;
import com.valnerix.lcb.februaryone.util.AppUtils;

import java.util.List;

/**
 * One video channel, with the stored user's collect and laud flags.
 */
public class BaseVideo extends BaseList<VideoBean> {
    private int channel;
    private VideoAdapter adapter;
    private CommentPresenter<VideoBean> request = new CommentPresenter<>(this);

    public BaseVideo(int channel) {
        this.channel = channel;
        followsLogin = true;
    }

    @Override
    public void onSuccess(VideoBean data) {
        // A missing data object becomes null rows, which BaseList treats like an empty page: an
        // empty list on page 1, the end of the data after that.
        showAnswer(data.getCode(), data.getMsg(), data.getData() == null ? null : data.getData().getList());
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        adapter = new VideoAdapter(getActivity());
        return adapter;
    }

    @Override
    void load(int page) {
        request.loadList(page, channel, AppUtils.getUser());
    }

    @Override
    void appendRows(List rows) {
        adapter.addVideos(rows);
    }

    @Override
    void clearRows() {
        if (adapter.getVideos() != null) {
            adapter.getVideos().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
