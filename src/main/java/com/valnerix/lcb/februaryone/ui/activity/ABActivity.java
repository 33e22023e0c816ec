/*
 * Picks its page from the intent's "index" extra, which defaults to 1. Index 1 shows the about
 * text and hides the input and the send button. For other indexes, send() rejects empty text,
 * shows thanks and closes for 2, and for any other value posts the text through
 * CommentPresenter.addComment as the stored user, closing once the server reports success.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.util.AppUtils;

/**
 * Three pages by the "index" extra: 1 about us, 2 feedback, 3 a new forum post.
 */
public class ABActivity extends AppCompatActivity {
    private EditText input;
    private int index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        input = findViewById(R.id.ab_input);
        // With no extra set, index is 1, so the screen opens as the about page.
        index = getIntent().getIntExtra("index", 1);
        // Only index 1 changes visibility; every other index keeps the layout's default views.
        if (index == 1) {
            findViewById(R.id.ab_about).setVisibility(View.VISIBLE);
            input.setVisibility(View.GONE);
            findViewById(R.id.ab_send).setVisibility(View.GONE);
        }
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is attached for every index, but under index 1 its button is hidden.
        findViewById(R.id.ab_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String content = input.getText().toString();
        // This emptiness check runs before the index is examined, so feedback also requires text.
        if (!AppUtils.isNotEmpty(content)) {
            AppUtils.showToast(this, "请先输入内容...");
        } else if (index == 2) {
            AppUtils.showToast(this, "感谢您的反馈！");
            finish();
        } else {
            UserInfo user = AppUtils.getUser();
            // Without a stored user no request is made, and the page stays open.
            if (user == null) {
                AppUtils.showToast(this, "未登录");
                return;
            }
            new CommentPresenter<>(new CommentView<RequestSuccessfulBean>() {
                @Override
                public void onError(String message) {
                    AppUtils.showToast(ABActivity.this, "网络异常");
                }

                @Override
                public void onSuccess(RequestSuccessfulBean data) {
                    // Success requires both code 200 and data 1. Any other pair shows the server's
                    // msg and keeps the page open, so the text can be sent again.
                    if (data.getCode() == 200 && data.getData() == 1) {
                        AppUtils.showToast(ABActivity.this, "发表成功");
                        finish();
                    } else {
                        AppUtils.showToast(ABActivity.this, data.getMsg());
                    }
                }
            }).addComment(user, content);
        }
    }
}
