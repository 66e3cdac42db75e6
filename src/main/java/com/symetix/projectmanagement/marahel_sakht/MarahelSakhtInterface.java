/*
 * Contracts between the row-list presenter and its views. MainView is the screen the presenter
 * drives, and ItemView is one list row that the presenter fills during a bind.
 */
package com.symetix.projectmanagement.marahel_sakht;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface MarahelSakhtInterface {

    interface MainView {
        void finishActivity();

        void showErrorMessageNoSelect();

        void showErrorMessage(String message);

        void showMessageSuccess(String message);

        void notifyChangeAdapter(int position);

        void notifyChangeAdapter();

        void hideDialogSendToServer();

        void setTitle();

        void showDialogSendToServer();

        void showErrorCode(OnErrorCodeEnum onErrorCodeEnum);

        void hideFooter();

        void showFooter();

        void setTextSearch(String s);

        /**
         * The activity checks or unchecks its switch with this value.
         */
        void setValueSwitch(boolean isCategory);

        void hideSwitchLayout();

        void showSwitchLayout();

        void hideKeyboard();

        void onChangeData();

        void showCancelDialog();

    }

    interface ItemView {
        void showDashView();

        void hideDashView();

        void setCheckBoxValue(boolean checkBoxValue);

        /**
         * The highlight runs from start inclusive to end exclusive, and both must lie within name.
         */
        void setName(int mIndexStart,int mIndexEnd,String name);

        void setParentName(String patentName);
    }
}
