package com.valnerix.lcb.februaryone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.api.ApiService;
import com.valnerix.lcb.februaryone.servise.api.RetrofitClient;
import com.valnerix.lcb.februaryone.servise.modle.LoginBean;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.ui.fragment.HomeFragment;
import com.valnerix.lcb.februaryone.ui.fragment.PersonalFragment;
import com.valnerix.lcb.februaryone.ui.fragment.ThemeFragment;
import com.valnerix.lcb.februaryone.ui.fragment.VideoFragment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts the replacement server (stubs/StubServer.java) in its own JVM once, and
 * waits for answers that reach the paused main looper.
 */
public final class Stub {
    static final File LOG = new File("target/stub-server.log");

    public static void start() throws Exception {
        // Retrofit hands answers to the main thread only on Dalvik, which it tells by this name.
        System.setProperty("java.vm.name", "Dalvik");
        clicksOn();
        if (listening(80) && listening(443)) {
            return;
        }
        String java = ProcessHandle.current().info().command().orElse("java");
        Process server = new ProcessBuilder(java, "stubs/StubServer.java")
                .redirectErrorStream(true).redirectOutput(LOG).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 60_000;
        while (!(listening(80) && listening(443))) {
            if (!server.isAlive() || System.currentTimeMillis() > end) {
                fail("stub server did not start: " + new String(Files.readAllBytes(LOG.toPath())));
            }
            Thread.sleep(100);
        }
    }

    /**
     * ButterKnife drops clicks until its re-enabling message runs; a test that ended first would
     * leave clicks off for the next one, and a quick second tap needs them on without running the
     * looper.
     */
    public static void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The user leaves the screen for another and comes back to it. */
    public static <T extends Activity> T comeBack(ActivityController<T> screen) {
        return screen.pause().stop().restart().start().resume().get();
    }

    /** Drops the tabs that an earlier test's MainActivity left in their static fields. */
    public static void freshTabs() {
        HomeFragment.instance = null;
        VideoFragment.instance = null;
        ThemeFragment.instance = null;
        PersonalFragment.instance = null;
    }

    static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in time");
    }

    /** The last code the SMS gateway sent to this phone, read from the server's output. */
    public static String smsCode(String phone) throws Exception {
        String code = null;
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)")
                .matcher(new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8));
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Registers a phone with the replacement server (SMS code, registration, login) and stores the
     * user as LoginFragment does, logged in.
     */
    public static UserInfo user(String phone) throws Exception {
        start();
        Request sms = new Request.Builder().url("https://sms.example/api/").post(new FormBody.Builder()
                .add("service", "App.User_User.Sms").add("phone", phone).build()).build();
        new OkHttpClient().newCall(sms).execute().close();
        ApiService api = RetrofitClient.getInstance().createApi();
        api.loginWithCode("App.User_User.Register", phone, "secret", "t", smsCode(phone)).execute();
        LoginBean.DataBean data = api.login("App.User_User.Login", phone, "secret", "t").execute().body().getData();
        UserInfo user = new UserInfo(data.getUser_user(), "男", "这个人很酷...", null, data.getUser_id(), data.getToken(),
                data.getType(), null, "1", data.getUser_phone(), null, 0, 0, 0, 0);
        MyApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(user);
        return user;
    }

    /** A view that keeps what reaches it. */
    public static class Seen<T> implements CommentView<T> {
        public T data;
        public String error;

        @Override
        public void onError(String message) {
            error = message;
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }
    }

    /** Every text shown on screen under the view, in layout order. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
