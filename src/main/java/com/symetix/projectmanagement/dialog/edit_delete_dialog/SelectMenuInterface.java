/*
 * Host callbacks that receive the edit or delete choice from EditDeleteDialog.
 */
package com.symetix.projectmanagement.dialog.edit_delete_dialog;

public interface SelectMenuInterface {
    void onEdit();

    void onDelete();
}
