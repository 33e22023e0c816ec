/*
 * Lists forum posts in a ForumAdapter, and recommended picks the tab. load reads the logged-in
 * user again on every call: the recommended tab loads even with nobody logged in and passes a null
 * user. The other tab instead shows 未登录 as an empty list and sends no request. followsLogin makes
 * BaseList reload from page 1 when the login broadcast arrives, so that tab fills once the user
 * logs in.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.modle.SquareBean;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.ui.adapter.ForumAdapter;
import com.valnerix.lcb.februaryone.util.AppUtils;

import java.util.List;

/**
 * Forum posts. The recommended page (推荐) shows everyone's posts with follow buttons; the other
 * (关注) shows the stored user's own posts.
 */
public class BaseTheme extends BaseList<SquareBean> {
    private boolean recommended;
    private ForumAdapter adapter;
    private CommentPresenter<SquareBean> request = new CommentPresenter<>(this);

    public BaseTheme(boolean recommended) {
        this.recommended = recommended;
        // This must be set in the constructor, because onViewCreated reads it when it registers
        // the receiver.
        followsLogin = true;
    }

    @Override
    public void onSuccess(SquareBean data) {
        showAnswer(data.getCode(), data.getMsg(), data.getData());
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        adapter = new ForumAdapter(getActivity(), recommended);
        return adapter;
    }

    @Override
    void load(int page) {
        UserInfo user = AppUtils.getUser();
        if (recommended || user != null) {
            // For example, the other tab with a logged-in user asks for (page, user, true), while
            // the recommended tab always passes false, with the user or null.
            request.loadComments(page, user, !recommended);
        } else {
            showEmpty("未登录");
        }
    }

    @Override
    void appendRows(List rows) {
        adapter.appendData(rows);
    }

    @Override
    void clearRows() {
        if (adapter.getDataList() != null) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
