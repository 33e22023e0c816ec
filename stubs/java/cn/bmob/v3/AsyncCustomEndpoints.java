/*
 * Stand-in for the Bmob SDK's cloud-code client, which no registry serves. It posts the call to
 * the replacement server (stubs/StubServer.java) at the address that the system property
 * "bmob.url" gives, and hands the answer or the failure to the listener on the main thread.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AsyncCustomEndpoints {
    private static final String URL = System.getProperty("bmob.url", "http://127.0.0.1/1/functions/");

    public void callEndpoint(String name, JSONObject params, final CloudCodeListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                params == null ? "{}" : params.toString());
        new OkHttpClient().newCall(new Request.Builder().url(URL + name).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.done(null, new BmobException(e.toString()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String answer = response.body().string();
                final boolean ok = response.isSuccessful();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.done(answer, null);
                        } else {
                            listener.done(null, new BmobException(answer));
                        }
                    }
                });
            }
        });
    }
}
