/*
 * Keeps the values typed into the edit-user form, validates them, sends them to the server and
 * reports the outcome back to the view. The activity calls the setters as fields change.
 * validateAndSubmit checks the values and, only on success, sends an EditUserService built from
 * the current values. loadUser fills the form from the signed-in user in UserSession and closes
 * the screen when no user is stored.
 */
package com.symetix.projectmanagement.edit_user;

import com.symetix.projectmanagement.model.server.upload.EditUserService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.validation.edit_user.OnValidationEditUserInterface;

import java.util.List;

import app.data.TokenModel;

import app.project.ProjectUserHelper;
import app.project.UserSession;

import com.symetix.projectmanagement.utils.NumberFormatter;

import com.symetix.projectmanagement.validation.edit_user.ValidationEditUser;
import com.symetix.projectmanagement.validation.edit_user.ValidationErrorCodeEditUserEnum;

public class EditUserPresenter {

    private EditUserInterface.MainView view;

    /**
     * Latest texts from the activity's change listeners; null until a field first reports a
     * change.
     */
    private String email;
    private String name;
    private String lastName;
    private String companyName;

    EditUserPresenter(EditUserInterface.MainView view) {
        this.view = view;
    }

    void setEmail(String email) {
        this.email = email;
    }

    void setName(String name) {
        this.name = name;
    }

    void setLastName(String lastName) {
        this.lastName = lastName;
    }

    void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void validateAndSubmit() {
        ValidationEditUser editUserValidator = new ValidationEditUser();
        editUserValidator.setListener(new OnValidationEditUserInterface() {
            @Override
            public void onErrorCodeEditUser(ValidationErrorCodeEditUserEnum errorCode) {
                view.showErrorCodeValidation(errorCode);
            }

            @Override
            public void onSuccess() {
                sendEditUser();
            }
        });
        // Only name and last name go to the validator; email and company name are sent as they
        // are.
        editUserValidator.validate(name, lastName);
    }


    private void sendEditUser() {
        view.showDialogSendToserver();
        // The service gets the values as they are at the moment of sending; later edits do not
        // change this request.
        final SendDataHandeler sendDataHandeler = new EditUserService(name, lastName, email, companyName);
        sendDataHandeler.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List states) {

            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                // The dialog is hidden on every outcome; states other than FINAL_SUCCESS and
                // FINAL_ERROR show nothing else.
                view.hideDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showMessageSuccess(message);
                    // The outside callback is told before the activity finishes.
                    view.onChangeEditUser();
                    view.finishActivity();
                } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCode) {
                view.hideDialogSendToServer();
                view.showErrorCode(onErrorCode);
            }
        });
        sendDataHandeler.send();
    }

    public void loadUser() {
        view.setTitle();
        TokenModel tokenModel = UserSession.getCurrentUserData();
        if (tokenModel != null) {
            // Both counts are looked up by the user's id and formatted for display by
            // NumberFormatter.
            view.setTedadProjectShakhsi(NumberFormatter.formatNumber(ProjectUserHelper.countOwnedProjects(tokenModel.getUserId())));
            view.setTedadProjectEshteraki(NumberFormatter.formatNumber(ProjectUserHelper.countActiveMemberships(tokenModel.getUserId())));
            // A null name or last name is shown as an empty string; company name is passed on as
            // stored.
            view.setNaam(tokenModel.getNaam() != null ? tokenModel.getNaam() : "");
            view.setNaamKhanvadegi(tokenModel.getNaamKhanvadegi() != null ? tokenModel.getNaamKhanvadegi() : "");
            view.setNaamSherkat(tokenModel.getNaamSherkat());
            view.setShomare(NumberFormatter.formatPhone(tokenModel.getShomare()));
            // Any exception while reading or showing the email falls back to an empty field
            // instead of crashing the screen.
            try {
                view.setEmail(tokenModel.getEmail());
            } catch (Exception e) {
                e.printStackTrace();
                view.setEmail("");
            }
        } else {
            // With no signed-in user there is nothing to edit, so the screen closes at once.
            view.finishActivity();
        }
    }
}
