/*
 * Carries out the report screen's actions and reports back only through the
 * ReportInterface.MainView it is given. The three upload methods share one pattern: show the
 * loading dialog, build a service for the current server id from UserSession, attach a result
 * listener, and call send; on success they open the link the service holds, and on failure they
 * show its message or error code. downloadFile follows the same pattern for a chosen file type,
 * but on success it shows the server message and opens the download screen with the returned
 * entity id. openFileDialog builds the two choices whose selection leads back into downloadFile.
 */
package com.symetix.projectmanagement.main.report;

import app.resids.StringRes;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.upload.CompareGanttService;
import com.symetix.projectmanagement.model.server.upload.GanttBaseLineService;
import com.symetix.projectmanagement.model.server.upload.GanttService;
import com.symetix.projectmanagement.model.server.upload.GetFileBodjeBandiService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.dialog.get_file_dialog.TypeFileEnum;
import com.symetix.projectmanagement.dialog.get_file_dialog.DataGetFileEntity;

import app.project.UserSession;

/**
 * Holds no state besides the view; each action builds its own service instance and listener.
 */
class ReportPresenter {
    private ReportInterface.MainView view;

    ReportPresenter(ReportInterface.MainView view) {
        this.view = view;
    }

    void uploadGanttBaseLine() {
        view.showDialogSendToServer();
        // SENDER is final so the anonymous listener can read the link from it after the request
        // finishes.
        final GanttBaseLineService SENDER = new GanttBaseLineService(UserSession.getCurrentServerId());
        SENDER.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendData) {
                // Every final callback hides the dialog first, matching the show above; a state
                // other than FINAL_ERROR or FINAL_SUCCESS only hides it.
                view.hideDialogSendToServer();
                if (stateSendData == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (stateSendData == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.startLink(SENDER.getLink());
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> newStateSendDataList) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                // Failures that come back as an error code bypass onFinish, so the dialog must
                // also be closed here.
                view.hideDialogSendToServer();
                view.showErrorCode(errorCode);
            }
        });
        // send is called only after the listener is attached, so the result always has a receiver.
        SENDER.send();
    }

    /**
     * Same flow as uploadGanttBaseLine, but through CompareGanttService.
     */
    void uploadCompareGantt() {
        view.showDialogSendToServer();
        final CompareGanttService SENDER = new CompareGanttService(UserSession.getCurrentServerId());
        SENDER.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendData) {
                view.hideDialogSendToServer();
                if (stateSendData == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (stateSendData == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.startLink(SENDER.getLink());
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> newStateSendDataList) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.hideDialogSendToServer();
                view.showErrorCode(errorCode);
            }
        });
        SENDER.send();
    }

    /**
     * Same flow as uploadGanttBaseLine, but through GanttService.
     */
    void uploadGantt() {
        view.showDialogSendToServer();
        final GanttService SENDER = new GanttService(UserSession.getCurrentServerId());
        SENDER.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendData) {
                view.hideDialogSendToServer();
                if (stateSendData == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (stateSendData == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.startLink(SENDER.getLink());
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> newStateSendDataList) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.hideDialogSendToServer();
                view.showErrorCode(errorCode);
            }
        });
        SENDER.send();
    }

    void openFileDialog() {
        // The list order sets the order shown in the dialog: normal Excel first, then PDF. Labels
        // come from the application context, not the fragment's.
        final List<DataGetFileEntity> mDataList = new ArrayList<>();
        mDataList.add(new DataGetFileEntity(TypeFileEnum.NORMAL_EXCEL, MyApplication.getAppContext().getString(StringRes.normal_excel)));
        mDataList.add(new DataGetFileEntity(TypeFileEnum.PDF, MyApplication.getAppContext().getString(StringRes.pdf)));
        view.startDialogGetFile(mDataList);
    }

    void openLinkDownload() {
        // Opens the download screen with a fixed id of 0 instead of one from a server reply.
        view.startLinkDownload(0);
    }

    void openSideMenu() {
        view.startSideMenu();
    }

    void downloadFile(TypeFileEnum fileType) {
        view.showDialogSendToServer();
        // Unlike the upload services, this one is built from the chosen file type, not the current
        // server id.
        final GetFileBodjeBandiService SENDER = new GetFileBodjeBandiService(fileType);
        SENDER.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendData) {
                view.hideDialogSendToServer();
                if (stateSendData == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (stateSendData == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    // Shows the server's success message, then opens the download screen for the
                    // id of the entity the service returned.
                    view.showSuccessMessage(message);
                    view.startLinkDownload(SENDER.getLinkDownloadEntity().getId());
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> newStateSendDataList) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.hideDialogSendToServer();
                view.showErrorCode(errorCode);
            }
        });
        SENDER.send();
    }

    void loadTitle() {
        // The view takes the title from its own string resources; nothing is passed in.
        view.setTitle();
    }
}
