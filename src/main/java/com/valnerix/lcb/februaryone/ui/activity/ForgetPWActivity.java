/*
 * Resets a forgotten password in two steps. A tap on the code button checks the phone field and
 * posts an SMS request. A tap on the submit button checks every field and sends phone, code,
 * password and app type through the RetrofitClient API. The SMS request's callbacks only store
 * their result in errorInfo or responseBody and post a message, and handler reads that field to
 * show toasts and run a once-per-second countdown on the code button. A successful reset writes
 * the phone and status "1" to the current user, if one is stored, through UserInfoDao and closes
 * the screen.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.gen.UserInfoDao;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.util.AppUtils;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.api.RetrofitClient;
import com.valnerix.lcb.februaryone.servise.modle.FogetBean;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPWActivity extends AppCompatActivity {

    @BindView(R.id.f_put_account)
    EditText fPutAccount;
    @BindView(R.id.f_put_pw)
    EditText fPutPw;
    @BindView(R.id.f_verification_code)
    EditText fVerificationCode;
    @BindView(R.id.f_get_the_verification_code)
    TextView fGetTheVerificationCode;
    /**
     * isPhoneValid and checkAndReset copy the input fields into these, and the network callbacks
     * read them, so they hold the values from the last tap rather than what the fields show later.
     */
    private String phone;
    private String password;
    private String verificationCode;
    private long verificationCodeValue;
    /**
     * Loaded once in onCreate; saveUserAndFinish changes and updates this same object.
     */
    private UserInfo userInfo;
    private UserInfoDao userInfoDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw);
        ButterKnife.bind(this);
        userInfoDao = MyApp.getInstance().getDaoSession().getUserInfoDao();
        userInfo = AppUtils.getCurrentUser();
    }

    @OnClick({R.id.f_register, R.id.f_back, R.id.f_get_the_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_register:
                checkAndReset();
                break;
            case R.id.f_back:
                finish();
                break;
            case R.id.f_get_the_verification_code:
                sendSms();
                break;
        }
    }

    /**
     * Seconds shown on the code button. Each tick decrements first, so starting at 61 the first
     * label reads 60. Reaching 0 restores the button text and resets the value to 61 for the next
     * request.
     */
    private int countdown = 61;
    // 1: countdown tick, 2: SMS request answered, 3: SMS request failed
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    countdown--;
                    fGetTheVerificationCode.setText(countdown + "秒后可重发");
                    if (countdown <= 0) {
                        // Drops any tick still queued, so no further tick runs after the reset.
                        handler.removeMessages(1);
                        fGetTheVerificationCode.setText("获取验证码");
                        countdown = 61;
                    } else {
                        // Each tick schedules the next, which gives a chain of 60 messages one
                        // second apart.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }

                    break;
                case 2:
                    handler.removeMessages(2);
                    try {
                        // The callback sets responseBody just before posting this message, so it
                        // holds the latest reply. Text that is not JSON shows the network toast.
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // Only code 200 starts the countdown; any other code shows the reply's msg
                        // and leaves the button as it is.
                        if (jsonObject.optInt("code") == 200) {
                            // A countdown already running goes on as one chain of ticks, not two.
                            handler.removeMessages(1);
                            handler.sendEmptyMessage(1);
                        } else {
                            AppUtils.showToast(ForgetPWActivity.this, jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        AppUtils.showToast(ForgetPWActivity.this, "网络异常--");
                    }
                    break;
                case 3:
                    handler.removeMessages(3);
                    // errorInfo is the exception's toString, so the timeout message appears when
                    // its class name or message contains "timeout", for example a
                    // SocketTimeoutException.
                    if (errorInfo.contains("timeout")) {
                        AppUtils.showToast(ForgetPWActivity.this, "网络请求超时");
                    } else {
                        AppUtils.showToast(ForgetPWActivity.this, "网络异常--");
                    }
                    break;
            }
        }
    };
    /**
     * The request callbacks write these, and handleMessage cases 3 and 2 read them.
     */
    private String errorInfo;
    private String responseBody;

    /**
     * Returns without a request when isPhoneValid fails. Otherwise it posts the form fields
     * service, phone, type (from MyApp.getAppType()) and forgetPwd "1", and hands every outcome to
     * handler instead of touching views here.
     */
    private void sendSms() {
        if (!isPhoneValid()) {
            return;
        }

        final OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("service", "App.User_User.Sms")
                .add("phone", phone)
                .add("type", MyApp.getAppType())
                .add("forgetPwd", "1")
                .build();

        Request request = new Request.Builder().url("https://sms.example/api/").post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Set before message 3 is posted, so the handler finds it filled.
                errorInfo = e.toString();
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                responseBody = response.body().string();
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * As a side effect, stores the account field in phone, so callers can use phone after a true
     * result. Empty input and a failed AppUtils.isPhoneNumber check each show their own toast and
     * return false.
     */
    private boolean isPhoneValid() {
        phone = fPutAccount.getText().toString();
        boolean valid = AppUtils.isNotEmpty(phone);
        if (!valid) {
            AppUtils.showToast(this, "请输入手机号");
            return false;
        }

        valid = AppUtils.isPhoneNumber(phone);
        if (!valid) {
            AppUtils.showToast(this, "请输入格式正确的手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The checks run in the order phone, password, code. The first failure shows its toast and
     * stops, so each tap shows at most one message.
     */
    private void checkAndReset() {
        if (!isPhoneValid()) {
            return;
        }

        password = fPutPw.getText().toString();
        verificationCode = fVerificationCode.getText().toString();
        boolean valid = AppUtils.isNotEmpty(password);
        if (!valid) {
            AppUtils.showToast(this, "请输密码");
            return;
        }

        valid = AppUtils.isNotEmpty(verificationCode);
        if (!valid) {
            AppUtils.showToast(this, "请输入验证码");
            return;
        }

        // Long.parseLong accepts only an optional sign and digits. For example "4821" becomes
        // 4821, and leading zeros are dropped, so "0123" is sent as 123.
        verificationCodeValue = Long.parseLong(verificationCode);

        resetPassword();
    }

    private void resetPassword() {
        // Calls resetPassword with the fields stored by checkAndReset. The reply's msg is shown
        // in every case, and only code 200 saves and closes; an HTTP error has no reply body and
        // shows the network toast.
        RetrofitClient.getInstance().createApi().resetPassword(phone, verificationCodeValue, password, MyApp.getAppType()).enqueue(new retrofit2.Callback<FogetBean>() {
            @Override
            public void onResponse(retrofit2.Call<FogetBean> call, retrofit2.Response<FogetBean> response) {
                FogetBean body = response.body();
                if (body == null) {
                    AppUtils.showToast(ForgetPWActivity.this, "网络异常");
                    return;
                }
                AppUtils.showToast(ForgetPWActivity.this, body.getMsg());

                if (body.getCode() == 200) {
                    saveUserAndFinish(phone, password);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<FogetBean> call, Throwable t) {
                // Any failure to get a reply shows one general network toast; the fields stay
                // filled so the user can retry.
                AppUtils.showToast(ForgetPWActivity.this, "网络异常");
            }
        });
    }

    /**
     * Writes only the phone and status to the user record, when one is stored (the reset is also
     * reached from the login page), then closes back to the previous screen.
     */
    private void saveUserAndFinish(String account, String password) {
        if (userInfo != null) {
            userInfo.setPhone(account);
            userInfo.setState("1");
            userInfoDao.update(userInfo);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so no tick touches the button after the activity is gone.
        handler.removeMessages(1);
    }
}
