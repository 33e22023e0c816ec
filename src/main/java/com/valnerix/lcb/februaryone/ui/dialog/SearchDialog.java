/*
 * Lets the user search for a keyword and shows the results in a HomeAdapter list inside a
 * full-width dialog. A search tap trims the keyword, refuses empty input, clears the previous
 * results and requests page 1 through loadZx. The callback then shows the server's message on a
 * non-200 code, a not-found toast on an empty list, or appends the rows.
 */
package com.valnerix.lcb.februaryone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.servise.modle.SilverBean;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.ui.adapter.HomeAdapter;
import com.valnerix.lcb.februaryone.util.AppUtils;

/**
 * Searches the news titles for a keyword; a tapped result opens as a home row does.
 */
public class SearchDialog extends Dialog {
    private EditText input;
    private HomeAdapter adapter;

    /**
     * The presenter is built at field initialization, before onCreate. Its callback uses adapter,
     * which is assigned only in onCreate, so replies are expected only after a search tap.
     */
    private CommentPresenter<SilverBean> request = new CommentPresenter<SilverBean>(
            new CommentView<SilverBean>() {
                @Override
                public void onError(String message) {
                    AppUtils.showToast(getContext(), message);
                }

                @Override
                public void onSuccess(SilverBean data) {
                    if (data.getCode() != 200) {
                        AppUtils.showToast(getContext(), data.getMsg());
                    } else if (data.getData() == null || data.getData().isEmpty()) {
                        AppUtils.showToast(getContext(), "没有找到相关资讯");
                    } else {
                        adapter.appendData(data.getData());
                    }
                }
            });

    public SearchDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        // This runs after setContentView, so the window spans the full screen width and wraps its
        // content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        input = findViewById(R.id.sd_input);
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(getContext());
        recycle.setAdapter(adapter);
        findViewById(R.id.sd_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = input.getText().toString().trim();
                if (keyword.isEmpty()) {
                    AppUtils.showToast(getContext(), "请输入搜索内容");
                    return;
                }
                // The list is null before the first result, so it is cleared only when present.
                // Clearing before the request keeps an earlier search's rows from mixing with the
                // new ones, since appendData only ever appends.
                if (adapter.getDataList() != null) {
                    adapter.getDataList().clear();
                    adapter.notifyDataSetChanged();
                }
                // Every search asks for page 1; nothing here requests further pages.
                request.loadZx(keyword, 1);
            }
        });
    }
}
