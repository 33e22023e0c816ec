/*
 * Tests the splash screen, which loads a config from the stub server for the app named in the
 * SERVICES_CHANNEL metadata and starts the next screen from it. splash() sets that metadata,
 * builds the activity and waits for the first started intent. Depending on the name, the next
 * screen is MainActivity, MyWebview with a configured page, or MyWebview with a fallback URL.
 * Further tests cover the skip button and countdown against a late config, and the toast shown
 * without a network.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.Stub;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void startServer() throws Exception {
        Stub.start();
    }

    private Intent splash(String appid) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The metadata must be in place before the activity is built, since the activity reads it
        // while it is set up.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("SERVICES_CHANNEL", appid);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        Stub.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void stateOneOpensTheApp() throws Exception {
        assertEquals(MainActivity.class.getName(), splash("february").getComponent().getClassName());
    }

    @Test
    public void stateZeroOpensTheConfiguredPage() throws Exception {
        Intent next = splash("february_web");
        assertEquals(MyWebview.class.getName(), next.getComponent().getClassName());
        MyWebview web = Robolectric.buildActivity(MyWebview.class, next).setup().get();
        // The web screen loads the URL it was handed into its WebView.
        assertEquals("http://news.example/web/", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aTapSkipsTheCountdownOnceTheConfigIsIn() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A real sleep gives the config answer time to come back; idle then delivers it before the
        // skip button is tapped.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        activity.startTiem.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Seven seconds of looper time let the countdown run out; no second screen may start after
        // the tap already started one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aConfigThatComesAfterTheCountdownStillOpensTheApp() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Six seconds of looper time pass with no real wait, so the countdown reaches zero before
        // the config answer can arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("0秒跳过", activity.startTiem.getText().toString());
        Stub.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkItSaysSo() {
        Context context = RuntimeEnvironment.getApplication();
        // With every network cleared the device has no connection when the splash is set up.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals("请检查网络后重新启动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownAppFallsBackToTheCloudFunction() throws Exception {
        Intent next = splash("no_such_app");
        assertEquals(MyWebview.class.getName(), next.getComponent().getClassName());
        // An app name the server doesn't know still leads to MyWebview, with the fallback URL in
        // its "url" extra.
        assertEquals("http://news.example/backup/", next.getStringExtra("url"));
    }
}
