/*
 * Callback through which the lag picker hands the confirmed lag to its caller.
 */
package com.symetix.projectmanagement.dialog.dialog_lag_picker;

public interface SelectLagInterface {

    void onSelectLag(int lag);


}
