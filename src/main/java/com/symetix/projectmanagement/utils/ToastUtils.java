/*
 * Builds a toast whose view is a white, centred TextView on a rounded, coloured background, with
 * the colour picked from the type by colorOf. show builds that view, chooses a short or long
 * duration and displays it, and showToast only forwards to show. The constants after the four
 * types are all the same LENGTH_LONG value, so any of them passed as the duration gives a long
 * toast.
 */
package com.symetix.projectmanagement.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * A toast coloured by its type: TYPE_INFO 0, TYPE_SUCCESS 1, TYPE_WARNING 2, TYPE_ERROR 3.
 * The third argument of show is the duration; the callers' names for it all hold
 * Toast.LENGTH_LONG.
 */
public class ToastUtils {

    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    public static final int DURATION = Toast.LENGTH_LONG;
    public static final int DEFAULT_DURATION = DURATION;
    public static final int DEFAULT_FONT = DURATION;
    public static final int DEFAULT_POSITION = DURATION;
    public static final int DEFAULT_STYLE = DURATION;
    public static final int STYLE = DURATION;
    public static final int TOAST_STYLE = DURATION;
    public static final int font = DURATION;
    public static final int defaultFont = DURATION;
    public static final int style = DURATION;
    public static final int type = DURATION;
    public static final int typeface = DURATION;

    public static void show(Context context, String message, int duration, int type) {
        // With a null context nothing is built or shown, and no exception is thrown.
        if (context == null) return;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated by the cast, e.g. 31 at density 2.625; the same value is used
        // for all four paddings and for the corner radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding);
        background.setColor(ContextCompat.getColor(context, colorOf(type)));
        text.setBackground(background);

        // The toast is made on the application context, while the TextView above uses the context
        // that was passed in.
        Toast toast = new Toast(context.getApplicationContext());
        // Only LENGTH_SHORT gives a short toast; every other int, including the type constants
        // passed by mistake, becomes LENGTH_LONG.
        toast.setDuration(duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setView(text);
        toast.show();
    }

    public static void showToast(Context context, String message, int duration, int type) {
        show(context, message, duration, type);
    }

    /**
     * Returns a framework holo colour resource id, not a colour, and show resolves it with
     * ContextCompat.getColor; TYPE_INFO and any unknown type get the blue one.
     */
    private static int colorOf(int type) {
        switch (type) {
            case TYPE_SUCCESS:
                return android.R.color.holo_green_dark;
            case TYPE_WARNING:
                return android.R.color.holo_orange_dark;
            case TYPE_ERROR:
                return android.R.color.holo_red_dark;
            default:
                return android.R.color.holo_blue_dark;
        }
    }
}
