/*
 * Callback through which CancelDialog reports whether the user accepted or rejected.
 */
package com.symetix.projectmanagement.dialog.cancel_dialog;

public interface AcceptRejectCancelInterface {

    void onAccept();

    void onReject();
}
