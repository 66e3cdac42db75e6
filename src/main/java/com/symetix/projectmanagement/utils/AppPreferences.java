/*
 * Opens the shared preferences file app_preferences in private mode when an instance is built, and
 * keeps that handle for the instance's lifetime.
 */
package com.symetix.projectmanagement.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences file.
 */
public class AppPreferences {

    private static final String PREFERENCES_NAME = "app_preferences";

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
