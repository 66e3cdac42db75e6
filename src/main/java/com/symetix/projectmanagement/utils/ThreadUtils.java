package com.symetix.projectmanagement.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Posts the runnable to the main thread's queue, also when already on the main thread.
     */
    public static void runOnMainThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
