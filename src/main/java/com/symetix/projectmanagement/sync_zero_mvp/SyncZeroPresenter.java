/*
 * Runs the first-launch data sync in two stages and reports it to a view. An update check is fired
 * alongside, a base stage runs on a new background thread, and base success starts a detail stage.
 * Sync listener callbacks post their work to the main thread through ThreadUtils before touching
 * the view. Progress is on a 0–100 scale: the base stage fills 0–10 and the detail stage fills
 * 10–100. Detail success and every stage error both end in exitSync, which opens the main screen
 * and then closes the sync screen.
 */
package com.symetix.projectmanagement.sync_zero_mvp;

import com.symetix.projectmanagement.utils.ThreadUtils;

import com.symetix.projectmanagement.force_update_mvp.ForceUpdatePresenter;
import com.symetix.projectmanagement.model.server.sync.StateSyncInterface;
import com.symetix.projectmanagement.model.server.sync.sync_base.SyncBase;
import com.symetix.projectmanagement.model.server.sync.sync_detail.SyncDetail;
import com.symetix.projectmanagement.model.server.upload.CheckNewVersionService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.List;

import app.project.UserSession;

import com.symetix.projectmanagement.model.entity.CheckNewUpdateEntity;

import com.symetix.projectmanagement.utils.ActivityUtils;

public class SyncZeroPresenter {

    /**
     * Set by startSync before any stage runs. It is passed to the version check and to both sync
     * stages.
     */
    private String token;
    /**
     * When true, the stages call resetSync/restartSync instead of sendRequest/sendSyncRequest.
     */
    private boolean fullSync;
    private SyncZeroInterface.MainView view;
    /**
     * Empty until startSync reads it from ActivityUtils. Both stages are built with it, so they
     * must not be built before startSync.
     */
    private String storagePath = "";

    SyncZeroPresenter(SyncZeroInterface.MainView view) {
        this.view = view;
    }

    /**
     * Acts only on a FINAL_SUCCESS result that reports an update. Error codes and state-list
     * updates are ignored, and nothing here blocks or gates the sync stages.
     */
    private void checkNewVersion() {

        CheckNewVersionService service = new CheckNewVersionService(token);

        service.setOnMessageResultServer(new OnMessageResultServer() {

            @Override
            public void onChangeStateSendData(List list) {

            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {

                try {

                    if(state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        CheckNewUpdateEntity checkNewUpdateEntity = service.getCheckNewUpdateEntity();

                        if(checkNewUpdateEntity.hasUpdate()) {

                            // A forced update stores the entity on ForceUpdatePresenter before
                            // launching that page, so the page can read it. A non-forced update
                            // only opens the dialog with the download URL.
                            if(checkNewUpdateEntity.isForceUpdate()) {
                                ForceUpdatePresenter.setModel(checkNewUpdateEntity);
                                getView(SyncZeroPresenter.this).startPageForceUpdate();
                            } else {
                                getView(SyncZeroPresenter.this).startDialogUpdateApp(checkNewUpdateEntity.getDownloadUrl());
                            }

                        }

                    }

                } catch (Exception e) {
                    // Exceptions here, such as from a null entity, are printed and dropped, and
                    // the sync is unaffected.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {

            }
        });

        service.send();

    }

    public void startSync(String token, boolean fullSync) {
        this.fullSync = fullSync;
        this.storagePath = ActivityUtils.getStoragePath();
        this.token = token;
        // The check starts before the progress reset and the sync thread, so its result can arrive
        // at any point during the sync.
        checkNewVersion();

        // A max of 100 makes the values sent by the stage callbacks read as percentages.
        view.setMaxValueProgress(100);
        view.setValueProgress(0);

        // The base stage starts off the main thread. Its callbacks return to the main thread
        // through runOnMainThread.
        new Thread() {
            @Override
            public void run() {

                try {
                    startBaseSync(SyncZeroPresenter.this);

                } catch (Exception e) {
                    // A throw while starting the base stage is only printed. No error is shown and
                    // no navigation happens.
                    e.printStackTrace();
                }

            }
        }.start();

    }

    private void syncBase() {

        SyncBase syncBase = new SyncBase(storagePath, token);
        syncBase.setStateSyncInterface(new StateSyncInterface() {
            @Override
            public void onSuccess(final String msgToast) {

                // The detail stage is started from this main-thread runnable, not from the thread
                // that reported base success.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            startDetailSync(SyncZeroPresenter.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onAllData(int allData) {

            }

            @Override
            public void onErrorCode(final OnErrorCodeEnum onErrorCodeEnum) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Shows the error and still leaves for the main screen.
                            getView(SyncZeroPresenter.this).showErrorCode(onErrorCodeEnum);
                            exitSync(SyncZeroPresenter.this);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onErrorMessage(final String errorMessage) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getView(SyncZeroPresenter.this).showErrorMessage(errorMessage);
                            exitSync(SyncZeroPresenter.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onChangeSizeData(final int updatedCount, final int fullCount) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        // main
                        if (fullCount == 0) { // اگر هیچ پروژه ای وجود نداشت اینجا درصد پیشرفت شدت کار برابر با ده میشود
                            getView(SyncZeroPresenter.this).setValueProgress(10);
                        } else {
                            // The base stage maps onto 0–10. For example, updatedCount 3 of
                            // fullCount 6 gives 3*10/6 = 5. Multiplying before dividing matters
                            // with ints: 3/6*10 would give 0.
                            getView(SyncZeroPresenter.this).setValueProgress(updatedCount * 10 / fullCount);
                        }

                    }
                });

            }

        });

        // Full sync calls resetSync; otherwise sendRequest is called.
        if (fullSync)
            syncBase.resetSync();
        else
            syncBase.sendRequest();

    }

    private void syncDetail() {

        // Also needs the current server id, which is read from UserSession when this stage is
        // built.
        SyncDetail syncDetail = new SyncDetail(storagePath, token, UserSession.getCurrentServerId());
        syncDetail.setStateSyncInterface(new StateSyncInterface() {
            @Override
            public void onSuccess(final String msgToast) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Detail success is the normal end of the flow.
                            exitSync(SyncZeroPresenter.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onAllData(int allData) {

            }

            @Override
            public void onErrorCode(final OnErrorCodeEnum onErrorCodeEnum) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            getView(SyncZeroPresenter.this).showErrorCode(onErrorCodeEnum);
                            exitSync(SyncZeroPresenter.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onErrorMessage(final String errorMessage) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            getView(SyncZeroPresenter.this).showErrorMessage(errorMessage);
                            exitSync(SyncZeroPresenter.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onChangeSizeData(final int updatedCount, final int fullCount) {

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        //detail
                        if (fullCount == 0) { // اگر هیچ پروژه ای وجود نداشت اینجا درصد پیشرفت شدت کار برابر با صد میشود
                            getView(SyncZeroPresenter.this).setValueProgress(100);
                        } else {
                            // The detail stage covers 10–100. For example, updatedCount 45 of 90
                            // gives 10 + 45*90/90 = 55, and full completion gives 10 + 90 = 100.
                            getView(SyncZeroPresenter.this).setValueProgress(10 + updatedCount * 90 / fullCount);
                        }

                    }
                });

            }

        });

        // Full sync calls restartSync; otherwise sendSyncRequest is called.
        if (fullSync)
            syncDetail.restartSync();
        else
            syncDetail.sendSyncRequest();

    }

    /**
     * Static helpers take the presenter explicitly. The anonymous listeners call them with
     * SyncZeroPresenter.this to reach its private members.
     */
    static SyncZeroInterface.MainView getView(SyncZeroPresenter presenter) {
        return presenter.view;
    }

    static void startBaseSync(SyncZeroPresenter presenter) {
        presenter.syncBase();
    }

    static void exitSync(SyncZeroPresenter presenter) {
        presenter.goToMainScreen();
    }

    static void startDetailSync(SyncZeroPresenter presenter) {
        presenter.syncDetail();
    }

    /**
     * Starts the main screen first, then finishes the sync screen.
     */
    private void goToMainScreen() {
        view.startMainActivity();
        view.finishActivity();
    }

}
