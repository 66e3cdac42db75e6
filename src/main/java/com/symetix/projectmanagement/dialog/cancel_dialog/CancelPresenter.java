/*
 * Holds the dialog's title and turns an accept or reject tap into a report to the view followed by
 * dismissal; applyTitle pushes the stored title to the view on demand.
 */
package com.symetix.projectmanagement.dialog.cancel_dialog;

class CancelPresenter {

    private CancelInterface.MainView view;
    private String title;

    CancelPresenter(
            CancelInterface.MainView view, String title) {

        this.view = view;
        this.title = title;
    }

    void accept() {

        view.onAccept();
        view.dismissDialog();
    }

    void reject() {

        view.onReject();
        view.dismissDialog();
    }

    void applyTitle(){

        view.setTextTitle(title);
    }
}
