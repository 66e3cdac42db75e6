/*
 * View contract the sync presenter drives: progress on a max/value scale, error display,
 * navigation to the main or force-update screens, an optional update dialog, and closing.
 */
package com.symetix.projectmanagement.sync_zero_mvp;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface SyncZeroInterface {
    interface MainView{
        void showErrorCode(OnErrorCodeEnum onErrorCodeEnum);
        void showErrorMessage(String msg);
        void finishActivity();
        void startMainActivity();
        void setMaxValueProgress(int max);
        void setValueProgress(int value);
        void startPageForceUpdate();
        void startDialogUpdateApp(String apkDownloadUrl);
    }

}
