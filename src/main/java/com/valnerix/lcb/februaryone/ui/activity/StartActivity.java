/*
 * Splash screen that counts down while fetching a remote launch configuration, then opens either
 * MainActivity or a web view. fetchConfig posts the services channel to a config endpoint. On a
 * non-200 code, unparseable JSON or a request failure it falls back to fetchBmobConfig, which
 * calls a Bmob cloud endpoint. Both paths fill the shared fields url1, url2 and state, and call
 * launchTarget only if the countdown has already reached zero; otherwise the countdown handler
 * launches when it reaches zero, so whichever finishes last starts the next screen.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.util.UrlCache;
import com.valnerix.lcb.februaryone.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    /**
     * Shows the seconds left; tapping it skips the wait once a URL is known.
     */
    @BindView(R.id.start_tiem)
    TextView startTiem;
    /**
     * The first tick is sent at once, so the label shows 5 first and reaches 0 after five more
     * one-second delays.
     */
    private int countdown = 6;
    private String url1;
    private String url2;
    private String share;
    private String bmobKey;
    private String backupValue;
    private String servicesChannel = null;
    private String bmobChannel = null;
    /**
     * A value of 1 makes launchTarget open MainActivity and any other value opens a web view; it
     * stays 1 unless a config response overwrites it.
     */
    private int state = 1; //默认走App去

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one used: each tick decrements and reschedules itself one
            // second later until zero.
            if (msg.what == 1) {
                countdown -= 1;
                startTiem.setText(countdown + "秒跳过");
                // At zero ticking stops, and a launch happens here only if a URL has already
                // arrived; otherwise a later config callback launches, since it sees countdown ==
                // 0.
                if (countdown == 0) {
                    countdownHandler.removeMessages(1);
                    if (!isNetworkAvailable()) {
                        AppUtils.showMessage(StartActivity.this, "请退出后，检查网络后重新启动");
                    } else if ((url1 != null && !url1.isEmpty()) || (url2 != null && !url2.isEmpty()))
                        launchTarget(url1, url2, state, share);
                } else {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this is not the task root and was started by the launcher's MAIN intent, the app is
        // already running underneath, so finishing returns the user to that task instead of
        // showing the splash again.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        bmobKey = AppUtils.getString(this, "BMOB");
        backupValue = AppUtils.getString(this, "BEIYONG");
        servicesChannel = AppUtils.getString(StartActivity.this, "SERVICES_CHANNEL");
        bmobChannel = AppUtils.getString(StartActivity.this, "BMOB_CHANNEL");
        // Without a network neither the fetch nor the countdown starts, so the screen stays on the
        // message and never moves on.
        if (!isNetworkAvailable()) {
            AppUtils.showMessage(StartActivity.this, "请检查网络后重新启动");
        } else {
            fetchConfig();
            countdownHandler.sendEmptyMessage(1);
        }
        startTiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label reads "0秒" only after the countdown has ended, and a tap then shows an
                // error instead of launching.
                if (startTiem.getText().toString().contains("0秒")) {
                    AppUtils.showMessage(StartActivity.this, "网络异常，请退出重新登录！");
                } else if ((url1 != null && !url1.isEmpty()) || (url2 != null && !url2.isEmpty()))
                    launchTarget(url1, url2, state, share);
                else AppUtils.showMessage(StartActivity.this, "正在启动中，请稍等...");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the handler no longer updates the label after destruction.
        countdownHandler.removeMessages(1);
    }

    private void fetchConfig() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("appid", servicesChannel);
        httpClient.post("https://config.example/index.php/Admin/interface/get", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String s = new String(response);
                try {
                    JSONObject jObj = new JSONObject(s);
                    int code = jObj.optInt("code");
                    JSONObject data = jObj.optJSONObject("data");
                    if (code == 200) {
                        //分享域名
                        share = data.optString("manage_app_share");
                        // The state arrives as a string and is parsed below, so "1" leads to
                        // MainActivity and "0" to the web view branch.
                        String scp_status = data.optString("manage_app_state");
                        url1 = data.optString("manage_app_url1");
                        url2 = data.optString("manage_app_url2");
                        state = Integer.valueOf(scp_status);
                        // Launches directly only when the countdown has already ended; otherwise
                        // the zero tick launches using these fields.
                        if (countdown == 0) launchTarget(url1, url2, state, share);
                    } else {
                        // Any code other than 200 falls back to the Bmob endpoint, as do a
                        // malformed body and a failed request below.
                        fetchBmobConfig();
                    }
                } catch (JSONException er) {
                    fetchBmobConfig();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                fetchBmobConfig();
            }
        });
    }

    private void fetchBmobConfig() {
        AsyncCustomEndpoints cloudEndPoint = new AsyncCustomEndpoints();
        // Without a Bmob channel there is no further fallback, so the splash closes.
        if (bmobChannel == null) {
            finish();
            return;
        }
        cloudEndPoint.callEndpoint(bmobChannel, null, new CloudCodeListener() {
            @Override
            public void done(Object res, BmobException e) {
                AppUtils.log("bmob BmobException: " + e);
                // e is null on success; an error is only logged and leaves the fields unchanged.
                if (e == null) {
                    try {
                        String s = res.toString();
                        AppUtils.log("bmob s: " + s);
                        JSONObject jObj = new JSONObject(s);
                        int code = jObj.optInt("code");
                        url1 = jObj.optString("url1");
                        url2 = jObj.optString("url2");
                        // url2 is cached before the decision, so a later launch can fall back to
                        // it when both URLs come back empty.
                        UrlCache.getInstance(StartActivity.this).saveUrl(url2);
                        // Here the mapping is inverted from the first endpoint: code 0 selects the
                        // web view (state 0) and any other code selects MainActivity.
                        if (code == 0) {
                            state = 0;
                        } else {
                            state = 1;
                        }
                        // share is not set on this path and keeps whatever the first endpoint
                        // stored, or null.
                        if (countdown == 0) launchTarget(url1, url2, state, share);
                    } catch (JSONException e1) {
                        // A parse failure is only logged, so at zero the countdown may launch with
                        // the old URLs and state.
                        AppUtils.log("bmob e : " + e1);
                    }
                }
            }
        });
    }

    private void launchTarget(String url1, String url2, int scp, String share) {
        String cpAuto = String.valueOf(scp);
        // Stopping the countdown first keeps its zero tick from launching a second time.
        countdownHandler.removeMessages(1);
        if (cpAuto == null || cpAuto.equals(""))
            AppUtils.showMessage(this, "请检查网络后，退出重新登录");
        else {
            // State 1 opens MainActivity whatever the URLs are. Otherwise the first non-empty of
            // url1, url2 and the cached URL is opened, and if all are empty nothing opens and the
            // splash stays.
            if (scp == 1) {
                openMainActivity();
            } else {
                if (!TextUtils.isEmpty(url1)) {
                    openWebView(url1, share);
                } else if (!TextUtils.isEmpty(url2)) {
                    openWebView(url2, share);
                } else {
                    String cacheUrl = UrlCache.getInstance(this).getUrl();
                    if (!(TextUtils.isEmpty(cacheUrl)))
                        openWebView(cacheUrl, share);
                }
            }
        }
    }

    void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void openWebView(String domain, String share) {
        // The chosen URL is cached, so launchTarget's cache fallback reuses the last address
        // opened.
        UrlCache.getInstance(this).saveUrl(domain);
        Intent intent = new Intent(this, MyWebview.class);
        intent.putExtra("url", domain);
        intent.putExtra("share", share);
        intent.putExtra("from_bmob", "from_bmob");
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

   /*
   检查网络是否可用
   */

    public boolean isNetworkAvailable() {
        Network[] networks;
        boolean wifi = false, connected = false, mobile = false;
        ConnectivityManager mConnectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before API 23 only the legacy wifi and mobile network types are checked; from API 23 on
        // any network reported as connected counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo wifiInfo = mConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            wifi = wifiInfo != null && wifiInfo.isConnected();
            NetworkInfo mobileInfo = mConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            mobile = mobileInfo != null && mobileInfo.isConnected();
        } else {
            networks = mConnectMgr.getAllNetworks();
            for (int i = 0; i < networks.length; i++) {
                connected = connected || mConnectMgr.getNetworkInfo(networks[i]).isConnected();
            }
        }
        return wifi || mobile || connected;
    }
}
