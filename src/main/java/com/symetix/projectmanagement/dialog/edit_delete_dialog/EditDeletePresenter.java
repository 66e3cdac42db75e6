/*
 * Turns each row tap into a host callback followed by dismissal; the view reference is fixed at
 * construction.
 */
package com.symetix.projectmanagement.dialog.edit_delete_dialog;

class EditDeletePresenter {

    private EditDeleteInterface.MainView view;

    EditDeletePresenter(EditDeleteInterface.MainView view) {
        this.view = view;
    }

    void onEditClicked(){
        view.onEdit();
        view.dismissDialog();
    }

    void onDeleteClicked(){
        view.onDelete();
        view.dismissDialog();
    }

}
