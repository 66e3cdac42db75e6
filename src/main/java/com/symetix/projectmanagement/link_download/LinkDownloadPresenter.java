/*
 * Loads the list of download links from the server, sorts them newest first and presents them
 * behind a hint row at position 0. When a file id above zero is given, it polls that one file with
 * growing delays until the server reports it ready, then swaps in the updated entry. start sets
 * the id and runs the first fetch, and each successful fetch or not-ready poll arms the next
 * timer. The adapter must set readyDownloadView and creatingView before calling onBindReady or
 * onBindCreating, and onFinishActivity cancels any pending poll.
 */
package com.symetix.projectmanagement.link_download;

import android.os.CountDownTimer;

import com.symetix.projectmanagement.model.entity.LinkDownloadEntity;
import com.symetix.projectmanagement.model.entity_enum.StatusFileEnum;
import com.symetix.projectmanagement.model.entity_enum.TypeFileEnum;
import com.symetix.projectmanagement.model.server.get_data.GetFileDownload;
import com.symetix.projectmanagement.model.server.upload.GetOneFileService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LinkDownloadPresenter{

    // =============================================================================================
    // variable
    private LinkDownloadInterface.MainView mainView;
    /**
     * Polling and the normal status text only apply while this is false: startTimer does nothing
     * when it is true, and onBindCreating then shows the error state for the current file.
     */
    private boolean isErrorCreateFile = false;
    /**
     * Id of the file being waited on, matched against entity ids by findCurrentFile. A value of 0
     * or below turns polling off.
     */
    private long idFile;

    /**
     * Delays in milliseconds for each poll step, growing from 5 s to 60 s.
     */
    private long[] timers = new long[]{
            5000,
            10000,
            10000,
            20000,
            30000,
            60000
    };
    /**
     * Number of timers started so far. start and clickRefresh don't reset it, so a refresh
     * continues from the current step.
     */
    private int counter = 0;
    /**
     * Only one pending poll is kept, and startTimer cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer;

    private LinkDownloadInterface.ReadyDownloadView readyDownloadView;
    private LinkDownloadInterface.CreatingView creatingView;

    /**
     * Rows after the hint, so adapter position p maps to index p - 1 here.
     */
    private List<LinkDownloadEntity> linkDownloadEntities = new ArrayList<>();

    // =============================================================================================
    LinkDownloadPresenter(LinkDownloadInterface.MainView mainView) {
        this.mainView = mainView;
    }

    // =============================================================================================
    // setter
    void setReadyDownloadView(LinkDownloadInterface.ReadyDownloadView readyDownloadView) {
        this.readyDownloadView = readyDownloadView;
    }

    // =============================================================================================
    void setCreatingView(LinkDownloadInterface.CreatingView creatingView) {
        this.creatingView = creatingView;
    }

    // =============================================================================================
    // activity
    public void start(long idFile) {
        // The id must be stored before clickRefresh, since the fetch's success path reads it to
        // decide whether to poll.
        this.idFile = idFile;

        mainView.setTitle();
        clickRefresh();
    }

    // =============================================================================================
    // click
    void clickRefresh() {
        // Shows only the sending layout while the request is in flight, and the success or error
        // callback then swaps layouts.
        mainView.hideLayoutNormal();
        mainView.hideLayoutError();
        mainView.showLayoutSending();
        mainView.hideLayoutNoFile();

        getData();
    }

    // =============================================================================================
    private void getData() {
        final GetFileDownload getFileDownload = new GetFileDownload();

        getFileDownload.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void error() {
                // A failed fetch starts no timer, so polling waits until the user refreshes.
                mainView.hideLayoutNormal();
                mainView.hideLayoutSending();
                mainView.showLayoutError();
                mainView.hideLayoutNoFile();
            }

            @Override
            public void success() {
                mainView.hideLayoutSending();
                mainView.hideLayoutError();
                mainView.showLayoutNormal();

                // The old contents are cleared before adding, so a refresh replaces rows instead
                // of appending duplicates.
                linkDownloadEntities.clear();
                linkDownloadEntities.addAll(getFileDownload.getLinkDownloadEntities());
                // newest first
                Collections.sort(linkDownloadEntities, new Comparator<LinkDownloadEntity>() {
                    @Override
                    public int compare(LinkDownloadEntity o1, LinkDownloadEntity o2) {
                        // Comparing o2 to o1 gives descending order by update time, putting the
                        // newest entry first.
                        int compare = o2.getUpdateAt().compareTo(o1.getUpdateAt());
                        if (compare == 0) {
                            return 0;
                        }
                        return compare;
                    }
                });

                // The no-file layout only changes visibility, and the hint row still counts
                // because getItemCount adds one.
                if (linkDownloadEntities.size() == 0) {
                    mainView.showLayoutNoFile();
                } else {
                    mainView.hideLayoutNoFile();
                }

                // The view is notified before the timer is armed, so the sorted list is on screen
                // while the poll waits.
                mainView.notifyChangeData();

                // timer
                startTimer();

            }

            @Override
            public void successPage(int size, int page) {

            }

            @Override
            public void errorPage(int size, int page) {

            }

            @Override
            public void errorCodePage(int errorCode, int errorCodeStatus, OnErrorCodeEnum errorCodeEnum) {

            }

            @Override
            public void totalPage(int totalPage) {

            }
        });

        getFileDownload.sendData();
    }

    // =============================================================================================
    private void startTimer() {
        // Each call moves one step down the delay table. For example, the 1st call waits timers[0]
        // = 5000 ms, the 6th waits timers[5] = 60000 ms, and the 7th and later reuse 60000 ms.
        if (idFile > 0 && isErrorCreateFile == false) {
            counter++;

            // after the last step, keep polling with the last interval
            long timer;
            if (counter > timers.length) {
                timer = timers[timers.length - 1];
            } else {
                timer = timers[counter - 1];
            }

            // Cancelling first keeps two polls from firing when a refresh arrives while a timer is
            // still pending.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // The tick interval equals the total time, so the timer works as a single delay ending
            // in onFinish.
            countDownTimer = new CountDownTimer(timer, timer) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    getCurrentFile();
                }
            };
            countDownTimer.start();
        }
    }

    // =============================================================================================
    private void getCurrentFile() {

        try {
            // The entry is looked up by id at the moment of polling. If the id is missing, get(-1)
            // throws, the catch below prints it, and no further timer is armed.
            final GetOneFileService getOneFileService = new GetOneFileService(linkDownloadEntities.get(findCurrentFile()));
            getOneFileService.setOnMessageResultServer(new OnMessageResultServer() {
                @Override
                public void onFinish(String message, StateSendDataToServerEnum finalStateSend) {
                    if (finalStateSend == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        // A ready file is replaced and polling stops, while a not-ready file
                        // re-arms the timer with the next, longer delay.
                        if (getOneFileService.getIsReady() == true) {
                            int index = findCurrentFile();
                            if (index >= 0) {
                                // The id is searched again because the list may have been reloaded
                                // during the request, and remove then add at the same index keeps
                                // the sort position.
                                linkDownloadEntities.remove(index);
                                linkDownloadEntities.add(index, getOneFileService.getLinkDownloadEntity());
                            }

                            // notify
                            mainView.notifyChangeData();

                        } else {
                            // timer
                            startTimer();
                        }
                    } else if (finalStateSend == StateSendDataToServerEnum.FINAL_ERROR) {
                        // A final error only shows the message and arms no new timer.
                        mainView.showErrorMessage(message);
                    }

                }

                @Override
                public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                    mainView.showErorrCode(onErrorCodeEnum);
                }

                @Override
                public void onChangeStateSendData(List<StateSendDataToServerEnum> listStateSend) {

                }
            });
            getOneFileService.sendData();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // =============================================================================================
    private int findCurrentFile() {
        // Linear scan by id that returns the first match, or -1 when the list is empty or has no
        // such id.
        for (int position = 0; position < linkDownloadEntities.size(); position++) {
            if (linkDownloadEntities.get(position).getId() == idFile) {
                return position;
            }
        }

        return -1;
    }

    // =============================================================================================
    public int getItemCount() {
        // One extra row for the hint, so an empty list still yields a count of 1.
        return (linkDownloadEntities.size() + 1);
    }

    // =============================================================================================
    public int getItemViewType(int position) {
        // Position 0 is always HINT. Otherwise the entry at position - 1 decides: CREATED status
        // gives READY_DOWNLOAD, and anything else, including a null status, gives CREATING. For
        // example, with two entries position 2 reads index 1.
        if (position == 0) {
            // show hint
            return TypeViewHolderEnum.HINT.getType();

        } else if (linkDownloadEntities.get(position - 1).getStatus() == StatusFileEnum.CREATED) {
            // ready download file
            return TypeViewHolderEnum.READY_DOWNLOAD.getType();

        }

        // creating
        return TypeViewHolderEnum.CREATING.getType();
    }

    // =============================================================================================
    // click
    void clickDownloadFile(int position) {
        // Position is an adapter position, so 1 is subtracted to skip the hint row, and position 0
        // would throw here.
        mainView.downloadFile(linkDownloadEntities.get(position - 1).getPath());
    }

    // =============================================================================================
    // click
    void clickShareFile(int position) {
        mainView.shareFile(linkDownloadEntities.get(position - 1).getPath(), linkDownloadEntities.get(position - 1).getTitle());
    }

    // =============================================================================================
    // ready download
    void onBindReady(int position) {
        // The icon falls back to setOtherIcon for any type other than PDF or EXCEL, including
        // null. The expiry date is hidden when null or empty.
        LinkDownloadEntity linkDownloadEntity = linkDownloadEntities.get(position - 1);

        if (linkDownloadEntity.getTypeFile() == TypeFileEnum.PDF) {
            readyDownloadView.setPdfIcon();

        } else if (linkDownloadEntity.getTypeFile() == TypeFileEnum.EXCEL) {
            readyDownloadView.setExcelIcon();

        } else {
            readyDownloadView.setOtherIcon();
        }

        readyDownloadView.setTitle(linkDownloadEntity.getTitle());

        // setText tarikh darkhast
        readyDownloadView.setTarikhDarkhast(ShowNumberUtils.persianNumber(linkDownloadEntity.getTarikhDarkhast()));

        // tarikh enghza
        if (linkDownloadEntity.getTarikhEngheza() == null || linkDownloadEntity.getTarikhEngheza().equals("")) {
            // hide
            readyDownloadView.hideTarikhEngheza();
        } else {
            // show
            readyDownloadView.showTarikhEngheza();

            // set tarikh enghza
            readyDownloadView.setTarikhEngheza(ShowNumberUtils.persianNumber(linkDownloadEntity.getTarikhEngheza()));
        }

        // The green status is only for the file this screen was opened for, and every other ready
        // file gets gray.
        if (linkDownloadEntity.getId() == idFile) {
            readyDownloadView.setGreenTextVaziat();
        } else {
            readyDownloadView.setGrayTextVaziat();
        }

    }

    // =============================================================================================
    // creating
    void onBindCreating(int position) {
        // Same icon and title rules as onBindReady, but the status depends on both the id match
        // and isErrorCreateFile.
        LinkDownloadEntity linkDownloadEntity = linkDownloadEntities.get(position - 1);

        if (linkDownloadEntity.getTypeFile() == TypeFileEnum.PDF) {
            creatingView.setPdfIcon();

        } else if (linkDownloadEntity.getTypeFile() == TypeFileEnum.EXCEL) {
            creatingView.setExcelIcon();

        } else {
            creatingView.setOtherIcon();
        }

        creatingView.setTitle(linkDownloadEntity.getTitle());

        // setText tarikh darkhast
        creatingView.setTarikhDarkhast(ShowNumberUtils.persianNumber(linkDownloadEntity.getTarikhDarkhast()));

        // Only the tracked file can show the red error state, with the hint and the in-progress
        // icon hidden. Every other file always shows the in-progress state.
        if (linkDownloadEntity.getId() == idFile) {
            // id file == current

            if (isErrorCreateFile == true) {
                // error must retry
                creatingView.setTextErrorDarSakhtFile();
                creatingView.setRedTextVaziat();

                // hide
                creatingView.hideHintDownload();
                creatingView.hideIconDarHalSakht();

            } else {
                // dar hal sakht
                creatingView.setTextDarHalSakht();
                creatingView.setGrayTextVaziat();

                // show
                creatingView.showHintDownload();
                creatingView.showIconDarHalSakht();
            }

        } else {
            // id file != current

            // dar hal sakht
            creatingView.setTextDarHalSakht();
            creatingView.setGrayTextVaziat();

            // show
            creatingView.showHintDownload();
            creatingView.showIconDarHalSakht();
        }

    }

    // =============================================================================================
    void onFinishActivity() {
        try {
            // If no timer was ever started the field is null, and the resulting exception is
            // caught and printed.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =============================================================================================
}
