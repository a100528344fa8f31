/*
 * Wraps one private SharedPreferences file named by the caller; writes use apply, so they show in
 * memory at once and reach disk in the background.
 */
package com.tool.newtool145.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences store (PlayAlarmAty keeps the alarm's label in "nz_sp").
 */
public class SpUtil {
    private final SharedPreferences preferences;

    public SpUtil(Context context, String name) {
        // The application context is used so the store does not keep a shorter-lived context
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Removes every key of this store. */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
