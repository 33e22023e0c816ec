/*
 * Registers an account in two steps. The code button checks the phone and posts an SMS request
 * through OkHttp, and a 200 reply starts a one-second countdown on the main-thread handler. The
 * register button checks phone, code and password and sends them through the Retrofit API. OkHttp
 * replies are posted to the handler, Retrofit delivers its own on the main thread, and every
 * callback first checks activity. onDestroyView nulls activity and removes the tick, so replies
 * that arrive after the view is gone do nothing.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.servise.api.RetrofitClient;
import com.valnerix.lcb.februaryone.servise.modle.LoginBean;
import com.valnerix.lcb.februaryone.ui.activity.LRActivity;
import com.valnerix.lcb.februaryone.util.AppUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LRActivity's second page: phone, SMS code and password. A registration the server accepts
 * turns the host to the login page.
 */
public class RegisterFragment extends Fragment {
    private EditText rPutPhone;
    private EditText rPutCode;
    private EditText rPutPw;
    private TextView rGetCode;
    private LRActivity activity;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 61 means no countdown is running. The first tick shows 60, each later tick shows one less,
     * and when the count reaches 0 it resets to 61.
     */
    private int countdown = 61;

    /**
     * Reposts itself one second later while countdown is above 0. Resetting to 61 is what lets the
     * code button's click check pass again.
     */
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown <= 0) {
                rGetCode.setText("获取验证码");
                countdown = 61;
            } else {
                rGetCode.setText(countdown + "秒后可重发");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        activity = (LRActivity) getActivity();
        rPutPhone = view.findViewById(R.id.r_put_phone);
        rPutCode = view.findViewById(R.id.r_put_code);
        rPutPw = view.findViewById(R.id.r_put_pw);
        rGetCode = view.findViewById(R.id.r_get_code);
        rGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running countdown keeps the button from asking again.
                if (countdown == 61 && isPhoneValid()) {
                    sendSms(rPutPhone.getText().toString());
                }
            }
        });
        view.findViewById(R.id.r_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        return view;
    }

    /**
     * Toasts only the first failing check: an empty field first, then the format, which per
     * AppUtils is 11 digits starting with 1. For example, "12345" passes the first check and fails
     * the second.
     */
    private boolean isPhoneValid() {
        String phone = rPutPhone.getText().toString();
        if (!AppUtils.isNotEmpty(phone)) {
            AppUtils.showToast(activity, "请输入帐号 ");
        } else if (!AppUtils.isPhoneNumber(phone)) {
            AppUtils.showToast(activity, "请输入格式正确的号码");
        } else {
            return true;
        }
        return false;
    }

    private void sendSms(String phone) {
        FormBody formBody = new FormBody.Builder()
                .add("service", "App.User_User.Sms")
                .add("phone", phone)
                .add("type", MyApp.getAppType())
                .build();
        Request request = new Request.Builder().url("https://sms.example/api/").post(formBody).build();
        // OkHttp runs this callback on its own thread, not the main thread, so each branch posts
        // its UI work to the main-thread handler.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null) {
                            return;
                        }
                        // A timeout is told apart from other failures only by the exception's text
                        // containing "timeout".
                        AppUtils.showToast(activity, e.toString().contains("timeout") ? "网络请求超时" : "网络异常--");
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body is read here, off the main thread, because string() reads from the
                // network; only the resulting text is passed to the main thread.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(body);
                            // optInt returns 0 when code is absent, so a reply without a code
                            // counts as a failure and its msg is shown.
                            if (json.optInt("code") == 200) {
                                // The tick starts only on success, so after a failure countdown
                                // stays at 61 and the button can be pressed again.
                                handler.post(tick);
                            } else {
                                AppUtils.showToast(activity, json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            AppUtils.showToast(activity, "网络异常--");
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks phone, then code, then password, and stops at the first gap with a toast, so at most
     * one message appears per press.
     */
    private void register() {
        if (!isPhoneValid()) {
            return;
        }
        String code = rPutCode.getText().toString();
        String password = rPutPw.getText().toString();
        if (!AppUtils.isNotEmpty(code)) {
            AppUtils.showToast(activity, "请输入验证码");
            return;
        }
        if (!AppUtils.isNotEmpty(password)) {
            AppUtils.showToast(activity, "请输入密码");
            return;
        }
        // loginWithCode is reused with the Register service name; the arguments go phone,
        // password, app type, code.
        RetrofitClient.getInstance().createApi().loginWithCode("App.User_User.Register", rPutPhone.getText().toString(),
                password, MyApp.getAppType(), code).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // activity is null once onDestroyView has run, which is how a late reply is
                // ignored.
                if (activity == null) {
                    return;
                }
                // Only the body's code decides the outcome: 200 turns the host to page 0, the
                // login page, and anything else shows the server's msg.
                if (response.body().getCode() == 200) {
                    AppUtils.showToast(activity, "注册成功，请登录");
                    activity.setPage(0);
                } else {
                    AppUtils.showToast(activity, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable throwable) {
                if (activity == null) {
                    return;
                }
                AppUtils.showToast(activity, throwable.toString().contains("timeout") ? "网络超时，请重试" : "网络异常");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
        // Removes any pending tick so that none runs against the discarded view.
        handler.removeCallbacks(tick);
    }
}
