/*
 * Reads the display metrics of the context's resources to give the screen width and height in
 * pixels, and to turn dp into whole pixels.
 */
package com.symetix.projectmanagement.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and dp conversion, in pixels.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the display density and the result is rounded to the
        // nearest pixel, e.g. 10 dp at density 2.625 gives 26.25, returned as 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
