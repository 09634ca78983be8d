/*
 * Wraps one private SharedPreferences file. The ad-free flag reads false by default, so ads show
 * until saveAdFreeValue stores true; AppOpenManager checks it before loading and before showing.
 */
package com.dranonor.manzilaudio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.dranonor.manzilaudio.R;

/**
 * The user's settings, kept in SharedPreferences so they last across starts.
 */
public class UserPreference {
    private static final String PREFS_NAME = "user_preference";
    private static final String KEY_AD_FREE = "is_ad_free";

    private final Context context;
    private final SharedPreferences preferences;

    public UserPreference(Context context) {
        // Keeps the application context, so holding this object does not hold an activity.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAdFree() {
        return preferences.getBoolean(KEY_AD_FREE, false);
    }

    public void saveAdFreeValue(boolean isAdFree) {
        // apply writes to disk in the background, while the in-memory value that isAdFree reads
        // changes at once.
        preferences.edit().putBoolean(KEY_AD_FREE, isAdFree).apply();
    }

    /** The app's default colour: nothing sets another. */
    public int getThemeColorInt() {
        return ContextCompat.getColor(context, R.color.default_theme_color);
    }
}
