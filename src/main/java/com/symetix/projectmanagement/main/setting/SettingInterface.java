/*
 * Declares the callbacks SettingPresenter uses to drive the settings screen, which SettingFragment
 * implements: visibility toggles, the loading dialog, toasts, title and date text, and navigation.
 */
package com.symetix.projectmanagement.main.setting;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface SettingInterface {
    interface MainView {
        void hideLayoutShareUser();
        void hideTextTarikhBaseLine();
        void showTextTarikhBaseLine();
        void showDialogSendToServer();
        void hideDialogSebdToServer();
        void showErrorCode(OnErrorCodeEnum errorCode);
        void showMessageError(String message);
        void showMessageSuccess(String message);
        void setTitle();
        /**
         * Receives the raw stored date string; the implementation formats it for display.
         */
        void setTarikhBaseLine(String tarikhBaseLine);
        void startEditUser();
        void startChangePassword();
        void startAdvanceSetting();
        void startShareSetting();
        void startCheckVersion();
        void startLinkDownload();
        void startSideMenu();
    }
}
