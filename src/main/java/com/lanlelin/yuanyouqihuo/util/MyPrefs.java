/*
 * Holds one shared instance over a private preferences file named "yuanyouqihuo". The first
 * getInstance call creates the instance and binds it through init.
 */
package com.lanlelin.yuanyouqihuo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlelin.yuanyouqihuo.application.NewsApplication;

/**
 * String settings kept in the app's SharedPreferences, so they survive a restart.
 */
public class MyPrefs {
    /**
     * Created on first use and kept for the life of the class.
     */
    private static MyPrefs instance;
    private SharedPreferences prefs;

    public static MyPrefs getInstance() {
        if (instance == null) {
            instance = new MyPrefs();
            // Needs NewsApplication.getAppContext to be set already. Calling init again rebinds to
            // the current application context, as the tests do.
            instance.init();
        }
        return instance;
    }

    public void init() {
        prefs = NewsApplication.getAppContext().getSharedPreferences("yuanyouqihuo", Context.MODE_PRIVATE);
    }

    public void clear() {
        // apply writes in the background; reads in the same process see the change at once.
        prefs.edit().clear().apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * An unknown key gives "", never null.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
