/*
 * The contract between TimingPresenter and its views. MainView covers screen-wide actions such as
 * dialogs, toasts, list refresh and closing, and ItemView sets the row number and name of one row.
 */
package com.symetix.projectmanagement.timing;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface TimingInterface {
    interface MainView {
        void showSuccessMessage(String message);

        void showErrorMessage(String message);

        void showErrorCode(OnErrorCodeEnum code);

        void setTitle();

        void showDialogSendToServer();

        void dismissDialogSendToServer();

        void finishActivity();

        void notifyAdapter();

        void changeData();
    }

    interface ItemView {
        void setRowNumber(String value);

        void setName(String title);
    }
}
