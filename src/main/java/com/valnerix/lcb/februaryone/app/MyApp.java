package com.valnerix.lcb.februaryone.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;

/**
 * The application: opens the app's own database when the app starts and hands out its session.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "february.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * This device's Android id. (Named apart from Context.getDeviceId(), which API 34 added.)
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's type, sent to the servers as "type".
     */
    public static String getAppType() {
        return "februaryone";
    }
}
