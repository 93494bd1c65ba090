package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (user tokens, user id, device UUID, logout flag) in one private shared
 * preferences file. getInstance(Context) must run once before getInstance().
 */
public class GenericSharedPreference {

    private static final String PREFERENCES_NAME = "wlx_preferences";
    private static GenericSharedPreference instance;
    private final SharedPreferences preferences;

    private GenericSharedPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized GenericSharedPreference getInstance(Context context) {
        if (instance == null) {
            instance = new GenericSharedPreference(context);
        }
        return instance;
    }

    public static GenericSharedPreference getInstance() {
        if (instance == null) {
            throw new IllegalStateException("GenericSharedPreference.getInstance(Context) has not been called");
        }
        return instance;
    }

    /** The stored text, or null when nothing is stored under the key. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The stored flag, false when nothing is stored under the key. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Removes the key; false when nothing was stored under it or the write failed. */
    public boolean remove(String key) {
        if (!preferences.contains(key)) {
            return false;
        }
        return preferences.edit().remove(key).commit();
    }
}
