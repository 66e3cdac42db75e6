/*
 * Contract EditUserPresenter uses to drive the edit-user screen: show and hide the sending dialog,
 * report validation, server and plain-text messages, fill the form fields, notify after a change
 * and close.
 */
package com.symetix.projectmanagement.edit_user;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import com.symetix.projectmanagement.validation.edit_user.ValidationErrorCodeEditUserEnum;

public interface EditUserInterface {

    public interface MainView{
        void showDialogSendToserver();
        void hideDialogSendToServer();
        void showErrorCodeValidation(ValidationErrorCodeEditUserEnum error);
        void showMessageSuccess(String message);
        void showErrorMessage(String message);
        void showErrorCode(OnErrorCodeEnum onErrorCode);
        void finishActivity();
        /**
         * Called once a save has succeeded, before finishActivity.
         */
        void onChangeEditUser();
        void setTitle();
        void setTedadProjectShakhsi(String tedad);
        void setNaam(String naam);
        void setNaamKhanvadegi(String naamKhanvadegi);
        void setTedadProjectEshteraki(String tedad);
        void setNaamSherkat(String naamSherkat);
        void setShomare(String shomare);
        void setEmail(String email);
    }

}
