/*
 * Static wrappers around the application's default SharedPreferences, fetched again on every call.
 * Writes go through apply, so a read right after a put in the same process sees the new value
 * while the disk write may still be pending.
 */
package com.zallevik.market.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zallevik.market.AppApplication;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public class PreferenceUtil {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance());
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * A key written by putString makes getBoolean throw ClassCastException, so each key must keep
     * a single type.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply returns at once; nothing reports whether the disk write succeeded.
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
