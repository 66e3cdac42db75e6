/*
 * View callbacks that CancelPresenter drives: forward accept or reject, close the dialog, and show
 * the title.
 */
package com.symetix.projectmanagement.dialog.cancel_dialog;

public interface CancelInterface {

    public interface MainView{

        void dismissDialog();

        void onAccept();

        void onReject();

        void setTextTitle(String title);
    }


}
