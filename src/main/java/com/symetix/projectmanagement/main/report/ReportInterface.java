/*
 * Declares the callbacks ReportPresenter uses to drive the report screen, which ReportFragment
 * implements, so the presenter handles no fragment or view types directly.
 */
package com.symetix.projectmanagement.main.report;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import java.util.List;

import com.symetix.projectmanagement.dialog.get_file_dialog.DataGetFileEntity;

public interface ReportInterface {
    interface MainView {
        void showDialogSendToServer();
        void hideDialogSendToServer();
        void showErrorCode(OnErrorCodeEnum errorCode);
        void showErrorMessage(String message);
        void showSuccessMessage(String message);
        void setTitle();
        void startLink(String link);
        void startLinkDownload(long id);
        /**
         * ReportPresenter fills this list with a normal Excel entry and then a PDF entry.
         */
        void startDialogGetFile(List<DataGetFileEntity> mDataList);
        void startSideMenu();
    }
}
