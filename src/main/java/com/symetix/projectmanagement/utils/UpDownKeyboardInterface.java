/*
 * Declares two no-argument callbacks plus accessors for the Context and root View that an
 * implementer supplies.
 */
package com.symetix.projectmanagement.utils;

import android.content.Context;
import android.view.View;

public interface UpDownKeyboardInterface {
    void onDownKeyboard();
    void onUpKeyboard();
    Context getContext();
    View getRootView();
}
