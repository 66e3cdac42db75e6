/*
 * Reports the soft keyboard opening and closing. A global layout listener on the caller's root
 * view compares the window root's height with that view's height after each layout pass. It calls
 * onUpKeyboard when the gap exceeds MIN_SIZE_KEYBOARD dp in pixels, else onDownKeyboard. Each call
 * registers another listener, and nothing here removes one.
 */
package com.symetix.projectmanagement.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

public class UpDownKeyboardUtils {

    public static void setOnUpDownloadKeyBoard(UpDownKeyboardInterface onUpDownloadKeyBoard) {

        onUpDownloadKeyBoard.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener(){

                    @Override
                    public void onGlobalLayout() {

                        // At density 2.0 the threshold is 400 px, so a 500 px gap counts as
                        // keyboard up. This runs on every layout pass, so a callback can repeat
                        // while the state is unchanged.
                        if((onUpDownloadKeyBoard.getRootView().getRootView().getHeight() -
                                onUpDownloadKeyBoard.getRootView().getHeight()) >dpToPx(onUpDownloadKeyBoard.getContext())) {

                            onUpDownloadKeyBoard.onUpKeyboard();

                        } else {
                            onUpDownloadKeyBoard.onDownKeyboard();
                        }
                    }});

    }

    /**
     * Converts MIN_SIZE_KEYBOARD from dp to pixels for the given context. On any error it returns
     * 0, so any positive gap then counts as keyboard up.
     */
    private static float dpToPx(Context context)
    {
        try {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    ConfigConstant.MIN_SIZE_KEYBOARD,  context.getResources().getDisplayMetrics());
        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public static void addKeyboardListener(UpDownKeyboardInterface onUpDownloadKeyBoard) {
        setOnUpDownloadKeyBoard(onUpDownloadKeyBoard);
    }

    public static void setUpDownListener(UpDownKeyboardInterface onUpDownloadKeyBoard) {
        setOnUpDownloadKeyBoard(onUpDownloadKeyBoard);
    }
}
