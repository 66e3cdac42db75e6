/*
 * Host callbacks for each three-dot menu entry chosen in ThreeDotDialog.
 */
package com.symetix.projectmanagement.dialog.menu_three_dot;

public interface SelectMenuThreeDotInterface {
    void onCreateGroup();

    void onRemoveGroup();

    void onShowDetail();

    void onDelete();

    void onTiming();

    void onConvertToNotActivity();
}
