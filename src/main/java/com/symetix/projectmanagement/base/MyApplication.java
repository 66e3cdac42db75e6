/*
 * Application class that sets up process-wide state when the app starts and keeps it in static
 * fields that other code reads. At start it installs MultiDex, stores the application context,
 * opens the database session, starts the request queue, loads preferences and the current user,
 * then refreshes a month cache on a background thread. The logout and restart helpers work through
 * currentActivity, which must be set with setCurrentActivity before they can close the task and
 * open a new screen.
 */
package com.symetix.projectmanagement.base;

import com.symetix.projectmanagement.utils.ToastUtils;

import com.symetix.projectmanagement.utils.AppPreferences;

import android.app.Application;
import androidx.multidex.MultiDex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.project.UserSession;

import com.symetix.projectmanagement.login_register.login.LoginActivity;
import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;
import com.symetix.projectmanagement.model.database.DaoMaster;
import com.symetix.projectmanagement.model.database.DaoSession;
import com.symetix.projectmanagement.model.server.utils.NewRequestQue;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import java.util.ArrayList;
import java.util.List;

import persian.MonthCache;

import ui.ImagePickerActivity;

public class MyApplication extends Application {

    /**
     * Created once in onCreate; both getDatabase and getDaoSession return it, so it is null if
     * read before the application has been created.
     */
    private static DaoSession database;
    private static AppPreferences preferences;
    /**
     * One raw list shared by every caller of getPendingItems, which returns this same object.
     */
    private static List pendingItems = new ArrayList();
    private static Context appContext;
    /**
     * Set from outside through setCurrentActivity and used as the Context for the logout and
     * restart intents.
     */
    private static ImagePickerActivity currentActivity;
    public static boolean isActive;
    private static boolean appRunning;

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can be loaded
     * when onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * appContext is set first because code started afterwards, such as logoutWithReason, may read
     * it; the database opens before the user session is reloaded.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initDatabase();
        NewRequestQue.init(this);
        preferences = new AppPreferences(this);
        UserSession.reloadCurrentUser();
        startSync();
    }

    /**
     * Runs off the main thread so startup does not wait for the cache; any exception is printed
     * and ignored, so a failed refresh never stops the app.
     */
    private void startSync() {
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    MonthCache.refresh();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * Opens a writable database through the DevOpenHelper and keeps one DAO session from it for
     * the whole process.
     */
    private void initDatabase() {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this
                , "v4"
        ).getWritableDatabase();
        database = new DaoMaster(db).newSession();
    }

    public static DaoSession getDatabase() {
        return database;
    }

    /**
     * Same session as getDatabase.
     */
    public static DaoSession getDaoSession() {
        return database;
    }

    /**
     * Closes the current task and opens the start page; any exception, for example when no current
     * activity has been set, is printed and swallowed.
     */
    public static void restartToStartPage() {
        try {
            currentActivity.finishAffinity();
            Intent intent = new Intent(currentActivity, StartPageActivity.class);
            currentActivity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void logout() {
        logoutWithReason(true);
    }

    /**
     * With showReason true, a toast with the refresh-token-not-found message is shown first, so
     * logout() always shows it.
     */
    public static void logoutWithReason(boolean showReason) {
        try {
            if (showReason) {
                ToastUtils.show(appContext, OnErrorCodeEnum.ERROR_REFRESH_TOKEN_NOT_FOUND.getErrorMessage(appContext), ToastUtils.font, 3);
            }
            // The stored user is deleted before the activities close, so LoginActivity starts
            // without a session; exceptions are printed and swallowed as in restartToStartPage.
            UserSession.deleteCurrentUser();
            currentActivity.finishAffinity();
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            currentActivity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setCurrentActivity(ImagePickerActivity activity) {
        currentActivity = activity;
    }

    public static AppPreferences getPreferences() {
        return preferences;
    }

    public static List getPendingItems() {
        return pendingItems;
    }

    /**
     * Closes every activity of the task, from the given one down.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    public static void setAppRunning(boolean running) {
        appRunning = running;
    }

}
