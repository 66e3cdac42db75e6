package com.symetix.projectmanagement.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.base.MyApplication;

import java.io.File;

import app.data.TokenModel;
import app.project.UserSession;
import resources.ColorRes;

/**
 * Activity helpers shared by the screens: window set-up, soft keyboard, input tint and the
 * values sent with requests (token, device id, app version, time stamps).
 */
public class ActivityUtils {

    /**
     * Prepares a screen's window: right-to-left layout whatever the device locale is, and the
     * soft keyboard kept hidden until an input asks for it. Every set-up name below runs this.
     */
    public static void setupWindow(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void init(Activity activity) {
        setupWindow(activity);
    }

    public static void initActivity(Activity activity) {
        setupWindow(activity);
    }

    public static void setup(Activity activity) {
        setupWindow(activity);
    }

    public static void setupActivity(Activity activity) {
        setupWindow(activity);
    }

    public static void applyWindowStyle(Activity activity) {
        setupWindow(activity);
    }

    public static void applyDefaults(Activity activity) {
        setupWindow(activity);
    }

    public static void configure(Activity activity) {
        setupWindow(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setupWindow(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setupWindow(activity);
    }

    /**
     * The window set-up, drawn under a full-screen window (no status bar).
     */
    public static void setupFullscreen(Activity activity) {
        setupWindow(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setStatusBarBlue(Activity activity) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, ColorRes.blue));
    }

    public static void setStatusBarGreen(Activity activity) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, ColorRes.green));
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) view = activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * The input takes focus first, because showSoftInput works on the focused view.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        try {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints an input's underline and, where the platform allows it, its cursor. Every tint name
     * below runs this.
     */
    public static void setEditTextColor(EditText editText, int color) {
        if (editText == null) return;
        editText.setBackgroundTintList(ColorStateList.valueOf(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = editText.getTextCursorDrawable();
            if (cursor != null) {
                cursor = cursor.mutate();
                cursor.setTint(color);
                editText.setTextCursorDrawable(cursor);
            }
        }
    }

    public static void setCursorColor(EditText editText, int color) {
        setEditTextColor(editText, color);
    }

    public static void setEditColor(EditText editText, int color) {
        setEditTextColor(editText, color);
    }

    public static void applyInputStyle(EditText editText, int color) {
        setEditTextColor(editText, color);
    }

    public static void applyStyle(EditText editText, int color) {
        setEditTextColor(editText, color);
    }

    public static void tintEditText(EditText editText, int color) {
        setEditTextColor(editText, color);
    }

    /**
     * The access token of the stored user; null when no user is stored.
     */
    public static String getToken() {
        TokenModel user = UserSession.getCurrentUserData();
        return user == null ? null : user.getAccessToken();
    }

    public static String getToken(Context context) {
        return getToken();
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getStoredToken(Context context) {
        return getToken();
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The application id (package name).
     */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /**
     * The installed version name; empty when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The installed version code (the build number the version check sends); empty when the
     * package can't be read.
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The app's own files folder: on external storage when there is one, else the internal one.
     */
    public static String getStoragePath() {
        Context context = MyApplication.getAppContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath();
    }

    /**
     * Key for Glide's cache entries: the storage path, as for the task images.
     */
    public static Object getSignature() {
        return getStoragePath();
    }

    /**
     * The current time in milliseconds, as a saved-date stamp.
     */
    public static Long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
