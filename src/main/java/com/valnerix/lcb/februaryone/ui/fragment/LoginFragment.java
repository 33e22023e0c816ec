/*
 * Shows a phone and password form, checks the input locally, then sends a login request through
 * RetrofitClient with this device's id. A reply with code 200 and data is saved as the stored user
 * with state "1" and announced by a broadcast before the host LRActivity is finished. Replies can
 * arrive after the view is gone, so onDestroyView clears the activity reference and both handlers
 * stop when it is null. validateInput must run before the request because it fills the phone and
 * password fields the request reads.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.greendao.gen.UserInfoDao;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.util.AppUtils;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.modle.LoginBean;
import com.valnerix.lcb.februaryone.servise.api.RetrofitClient;
import com.valnerix.lcb.februaryone.ui.activity.ForgetPWActivity;
import com.valnerix.lcb.februaryone.ui.activity.LRActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {
    Unbinder unbinder;


    @BindView(R.id.l_put_phone)
    EditText lPutPhone;
    @BindView(R.id.l_put_pw)
    EditText lPutPw;

    private LRActivity activity;
    /**
     * Read once, when the fragment object is created.
     */
    private String deviceId = MyApp.getAndroidId();
    /**
     * Filled by validateInput and read by login right after it.
     */
    private String phone, password;
    private UserInfoDao userInfoDao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast assumes the host is LRActivity; any other host throws here.
        activity = (LRActivity) getActivity();
        userInfoDao = MyApp.getInstance().getDaoSession().getUserInfoDao();
        return view;
    }

    @OnClick({R.id.l_forget, R.id.l_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_forget:
                startActivity(new Intent(getActivity(), ForgetPWActivity.class));
                // Finishes the host after opening the reset screen, so pressing back does not
                // return to this form.
                activity.finish();
                break;
            case R.id.l_login:
                login();
                break;
        }
    }

    /**
     * Checks in order: phone present, phone format, password present. The first failure shows its
     * toast and returns false, so an empty phone never reaches the format check.
     */
    private boolean validateInput() {
        phone = lPutPhone.getText().toString();
        password = lPutPw.getText().toString();
        if (!AppUtils.isNotEmpty(phone)) {
            AppUtils.showToast(getActivity(), "请输入帐号 ");
        } else if (!AppUtils.isPhoneNumber(phone)) {
            AppUtils.showToast(getActivity(), "请输入格式正确的号码");
        } else if (!AppUtils.isNotEmpty(password)) {
            AppUtils.showToast(getActivity(), "请输入密码");
        } else {
            return true;
        }
        return false;
    }

    private void login() {
        if (!validateInput()) {
            return;
        }
        RetrofitClient.getInstance().createApi().login("App.User_User.Login", phone, password, deviceId)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // The reference is null once onDestroyView has run, so a late reply does
                        // nothing.
                        if (activity == null) {
                            return;
                        }
                        // Any code other than 200, or an HTTP error without a body, is dropped
                        // with no message to the user.
                        if (response.body() == null || response.body().getCode() != 200) {
                            return;
                        }
                        LoginBean.DataBean data = response.body().getData();
                        if (data != null) {
                            // State "1" is what PersonalFragment reads as logged in;
                            // insertOrReplace overwrites a stored row with the same key.
                            UserInfo userInfo = new UserInfo(data.getUser_user(), "男",
                                    "这个人很酷...", null, data.getUser_id(), data.getToken(), data.getType(),
                                    null, "1", data.getUser_phone(), null, 0, 0, 0, 0);
                            userInfoDao.insertOrReplace(userInfo);
                            Intent intent = new Intent();
                            // Sent through the host so that receivers registered for this action
                            // can reload their data.
                            intent.setAction("isLogin");
                            intent.putExtra("to_do", "fresh_data");
                            activity.sendBroadcast(intent);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable throwable) {
                        if (activity == null) {
                            return;
                        }
                        // Matched on the throwable's text, case-sensitively. A
                        // SocketTimeoutException with no message does not contain lowercase
                        // "timeout", so it gets the generic toast.
                        if (throwable.toString().contains("JsonSyntaxException")) {
                            AppUtils.showToast(activity, "如未注册请先注册");
                        } else if (throwable.toString().contains("timeout")) {
                            AppUtils.showToast(activity, "网络超时，请重新登录");
                        } else {
                            AppUtils.showToast(activity, "网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so that pending callbacks see null and skip their work.
        activity = null;
        unbinder.unbind();
    }


}
