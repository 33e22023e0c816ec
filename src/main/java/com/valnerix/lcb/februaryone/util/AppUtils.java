package com.valnerix.lcb.februaryone.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.valnerix.lcb.februaryone.app.HistoryInfo;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void log(String message) {
        Log.d("februaryone", message);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * Reads a meta-data value of the manifest's application element, or null.
     */
    public static String getString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            log(e.toString());
        }
        return null;
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Stores an opened item with the time, for the history list.
     */
    public static void recordItem(String title, String url, String type, String thumb, String catId, String service) {
        MyApp.getInstance().getDaoSession().getHistoryInfoDao()
                .insert(new HistoryInfo(null, title, url, type, thumb, catId, service, getCurrentTime()));
    }

    /**
     * The stored user, logged in or not (see its state), or null when nobody has logged in here.
     * The last login is the last row.
     */
    public static UserInfo getCurrentUser() {
        List<UserInfo> users = MyApp.getInstance().getDaoSession().getUserInfoDao().loadAll();
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }

    /**
     * The stored user while logged in (state "1"), else null.
     */
    public static UserInfo getUser() {
        UserInfo user = getCurrentUser();
        return user != null && "1".equals(user.getState()) ? user : null;
    }
}
