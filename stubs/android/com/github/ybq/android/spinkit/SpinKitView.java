/*
 * Stand-in for com.github.ybq.android.spinkit.SpinKitView of the Android-SpinKit library
 * (com.github.ybq:Android-SpinKit), which is not served here. It is a stand-in, not the library:
 * like the library's view it is a ProgressBar, with the three constructors layouts inflate it
 * through; the app only finds it by id and sets its visibility.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
