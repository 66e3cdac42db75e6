/*
 * Callbacks EditDeletePresenter uses to forward taps and close the dialog.
 */
package com.symetix.projectmanagement.dialog.edit_delete_dialog;

public interface EditDeleteInterface {
    interface MainView {
        void onDelete();

        void onEdit();

        void dismissDialog();
    }
}
