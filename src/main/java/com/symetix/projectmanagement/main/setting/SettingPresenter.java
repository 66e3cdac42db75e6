/*
 * Supplies the settings screen's logic and reports back only through SettingInterface.MainView.
 * Most methods just forward a tap to a navigation call on the view. loadSettings looks up the
 * active ProjectUser for the current user and server from UserSession and uses its stored baseline
 * date to decide whether the date text is shown. saveBaseLine sends a request through
 * SaveBaseLineService and, on success, runs loadSettings again so the newly stored date appears.
 */
package com.symetix.projectmanagement.main.setting;

import com.symetix.projectmanagement.model.server.upload.SaveBaseLineService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.List;

import app.data.ProjectUser;

import app.project.ProjectUserHelper;
import app.project.UserSession;

class SettingPresenter {
    private SettingInterface.MainView view;

    SettingPresenter(SettingInterface.MainView view) {
        this.view = view;
    }

    void openEditUser() {
        view.startEditUser();
    }

    void openChangePassword() {
        view.startChangePassword();
    }

    void openShareSetting() {
        view.startShareSetting();
    }

    void openAdvanceSetting() {
        view.startAdvanceSetting();
    }

    void openCheckVersion() {
        view.startCheckVersion();
    }

    void openLinkDownload() {
        view.startLinkDownload();
    }

    void openSideMenu() {
        view.startSideMenu();
    }

    void loadSettings() {
        view.setTitle();
        // Can return null when no active record exists; every later use checks for null first.
        ProjectUser projectUser = ProjectUserHelper.getActiveProjectUserByProject(UserSession.getCurrentUserId(), UserSession.getCurrentServerId());
        if (projectUser != null && projectUser.isAdmin()) {
            view.hideLayoutShareUser();
        } else {
            view.hideLayoutShareUser();
        }
        String tarikhBaseLine = null;
        if (projectUser != null) tarikhBaseLine = projectUser.getTarikhBaseLine();
        // A null or empty date hides the text, so "" leads to hideTextTarikhBaseLine; any other
        // value shows the text and then fills it.
        if (tarikhBaseLine != null && !tarikhBaseLine.equals("")) {
            view.showTextTarikhBaseLine();
            view.setTarikhBaseLine(tarikhBaseLine);
        } else {
            view.hideTextTarikhBaseLine();
        }

    }

    void saveBaseLine() {
        view.showDialogSendToServer();
        // Typed as SendDataHandeler, so only the shared listener and send calls are used on it.
        final SendDataHandeler SENDER = new SaveBaseLineService(UserSession.getCurrentServerId());
        SENDER.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendData) {
                view.hideDialogSebdToServer();
                if (stateSendData == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showMessageSuccess(message);
                    // Reloads the settings so the freshly saved baseline date is read back from
                    // the stored project user and shown.
                    loadSettings();
                } else if (stateSendData == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showMessageError(message);
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> newStateSendDataList) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                // Error-code failures bypass onFinish, so the dialog must also be closed here.
                view.hideDialogSebdToServer();
                view.showErrorCode(errorCode);
            }
        });
        SENDER.send();
    }
}
