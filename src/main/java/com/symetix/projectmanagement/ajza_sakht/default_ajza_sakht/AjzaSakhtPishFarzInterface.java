/*
 * Declares the two views the presenter talks to. MainView, implemented by the activity, covers
 * screen states, messages, the upload dialog and list refreshes. ItemView, implemented anew on
 * each bind by the adapter, covers one row's checkbox and name.
 */
package com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface AjzaSakhtPishFarzInterface {
    interface MainView {
        void hideSendingView();
        void hideNormalView();
        void hideErrorView();
        void showErrorView();
        void showNormalView();
        void showSendingView();
        void finishActivity();
        void setTitle();
        void notifyAdapter(int position);
        void notifyAdapter();
        void showErrorMessage(String message);
        void showSuccessMessage(String message);
        void showErrorNoSelectItem();
        void showErrorCode(OnErrorCodeEnum codeEnum);
        void showDialogSendToServer();
        void dismissDialogSendToServer();
        void setOnFinishAddDefault();
    }
    interface ItemView{
        void showCheckCheckBox();
        void showUncheckCheckBox();
        void setTextName(String name);
    }}
