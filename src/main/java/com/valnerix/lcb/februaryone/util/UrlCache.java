/*
 * Keeps one URL string under the key "url" in a private preferences file, and getUrl returns null
 * when none was saved. getInstance creates the single instance lazily and keeps only preferences
 * taken from the application context.
 */
package com.valnerix.lcb.februaryone.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last web address across starts.
 */
public class UrlCache {
    private static UrlCache instance;
    private final SharedPreferences preferences;

    private UrlCache(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("url_cache", Context.MODE_PRIVATE);
    }

    public static UrlCache getInstance(Context context) {
        if (instance == null) {
            instance = new UrlCache(context);
        }
        return instance;
    }

    public void saveUrl(String url) {
        // apply writes to disk in the background, but this instance's getUrl sees the new value at
        // once.
        preferences.edit().putString("url", url).apply();
    }

    public String getUrl() {
        return preferences.getString("url", null);
    }
}
