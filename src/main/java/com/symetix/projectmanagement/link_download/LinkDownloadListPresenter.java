/*
 * Drives a download list whose row 0 is a fixed hint and whose rows 1..n map to items[0..n-1].
 * reload shows a waiting layout and fetches the list. On success the items are sorted newest
 * first, the view is refreshed and a polling countdown starts for the selected file. Each
 * countdown asks the server about that one file: a created file is swapped into the list in place,
 * otherwise the next countdown waits longer. A final error sets hasError, which stops polling and
 * puts the row into an error state.
 */
package com.symetix.projectmanagement.link_download;

import android.os.CountDownTimer;

import com.symetix.projectmanagement.model.server.get_data.GetFileDownload;
import com.symetix.projectmanagement.model.server.upload.GetOneFileService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.symetix.projectmanagement.link_download.TypeViewHolderEnum;
import com.symetix.projectmanagement.model.entity.LinkDownloadEntity;
import com.symetix.projectmanagement.model.entity_enum.StatusFileEnum;
import com.symetix.projectmanagement.model.entity_enum.TypeFileEnum;
import com.symetix.projectmanagement.utils.NumberFormatter;

public class LinkDownloadListPresenter {

    private LinkDownloadInterface.MainView view;
    private List<LinkDownloadEntity> items;

    LinkDownloadListPresenter(LinkDownloadInterface.MainView view) {
        this.view = view;
        items = new ArrayList<>();
    }


    /**
     * Only one countdown is pending at a time, because startRetryCountdown cancels the previous
     * timer before storing a new one.
     */
    private CountDownTimer retryTimer;
    /**
     * Set only by a FINAL_ERROR poll result and cleared only by selectFile; while true, no
     * countdown starts and the selected creating row shows the error look.
     */
    private boolean hasError = false;
    /**
     * Waits between polls in milliseconds, used in order: 5 s, 10 s, 10 s, 20 s, 30 s, then 60 s
     * for every later poll.
     */
    private long[] retryDelays = new long[]{
            5 * 1000L,
            10 * 1000L,
            10 * 1000L,
            20 * 1000L,
            30 * 1000L,
            60 * 1000L,
    };
    /**
     * Counts the countdowns started so far and picks the next delay from retryDelays.
     */
    private int retryIndex = 0;
    /**
     * Defaults to 0, and startRetryCountdown skips any id of 0 or less, so nothing is polled until
     * selectFile gives a positive id.
     */
    private long selectedId;


    void downloadItem(int position) {
        // Adapter position 1 is the first item because row 0 is the hint, so for example position
        // 3 reads items[2].
        int itemPosition = position - 1;
        LinkDownloadEntity item = items.get(itemPosition);

        view.downloadFile(item.getUrl());
    }

    void shareItem(int position) {
        int itemPosition = position - 1;
        LinkDownloadEntity item = items.get(itemPosition);
        view.shareFile(item.getUrl(), item.getTitle());
    }

    public int getItemCount() {
        // The extra row is the hint, so an empty list still reports one row.
        return items.size() + 1;
    }

    public int getItemViewType(int position) {
        if (position == 0) {
            return TypeViewHolderEnum.HINT.getViewType();
        }

        int dataPosition = position - 1;
        LinkDownloadEntity item = items.get(dataPosition);

        // Only CREATED files use the ready layout; every other status is drawn as still being
        // created.
        if (item.getStatus() == StatusFileEnum.CREATED)
            return TypeViewHolderEnum.READY_DOWNLOAD.getViewType();
        else
            return TypeViewHolderEnum.CREATING.getViewType();

    }

    /**
     * These sub-views must be set with their setters before the matching bind method runs, since
     * the bind methods call them directly.
     */
    private LinkDownloadInterface.CreatingView creatingView;
    private LinkDownloadInterface.ReadyDownloadView readyDownloadView;

    void bindCreatingItem(int position) {
        int dataPosition = position - 1;
        LinkDownloadEntity item = items.get(dataPosition);
        if (item.getFileType() == TypeFileEnum.PDF)
            creatingView.setPdfIcon();
        else if (item.getFileType() == TypeFileEnum.EXCEL)
            creatingView.setExcelIcon();
        else
            creatingView.setOtherIcon();

        creatingView.setTitle(item.getTitle());
        creatingView.setTarikhDarkhast(NumberFormatter.formatDate(item.getRequestDate()));

        // The error look is limited to the selected file, because only that file is polled and
        // hasError describes its last poll.
        if (item.getId() == selectedId && hasError) {
            creatingView.setTextErrorDarSakhtFile();
            creatingView.setRedTextVaziat();
            creatingView.hideHintDownload();
            creatingView.hideIconDarHalSakht();
        } else {
            creatingView.setTextDarHalSakht();
            creatingView.setGrayTextVaziat();
            creatingView.showHintDownload();
            creatingView.showIconDarHalSakht();
        }

    }

    void bindReadyItem(int position) {
        int dataPosition = position - 1;
        LinkDownloadEntity item = items.get(dataPosition);
        if (item.getFileType() == TypeFileEnum.PDF)
            readyDownloadView.setPdfIcon();
        else if (item.getFileType() == TypeFileEnum.EXCEL)
            readyDownloadView.setExcelIcon();
        else
            readyDownloadView.setOtherIcon();

        readyDownloadView.setTitle(item.getTitle());
        readyDownloadView.setTarikhDarkhast(NumberFormatter.formatDate(item.getRequestDate()));
        // An empty or missing delivery date hides the date field instead of formatting it.
        if (item.getDeliveryDate() == null || item.getDeliveryDate().equals("")) {
            readyDownloadView.hideTarikhEngheza();
        } else {
            readyDownloadView.showTarikhEngheza();
            readyDownloadView.setTarikhEngheza(NumberFormatter.formatDate(item.getDeliveryDate()));
        }


        // The selected file is marked green, so it stands out from the other ready files.
        if (item.getId() == selectedId) {
            readyDownloadView.setGreenTextVaziat();
        } else {
            readyDownloadView.setGrayTextVaziat();
        }

    }

    /**
     * Resets every layout to the waiting state before the request; the success or error callback
     * later picks the final layout.
     */
    void reload() {
        this.view.hideLayoutNormal();
        this.view.hideLayoutError();
        //send waiting
        this.view.showLayoutSending();
        this.view.hideLayoutNoFile();

        loadFileList();
    }

    /**
     * Asks for one page with requestNextPage and uses only the success and error callbacks,
     * leaving the per-page callbacks empty.
     */
    private void loadFileList() {
        GetFileDownload listFile = new GetFileDownload();
        listFile.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void totalPage(int size) {

            }

            @Override
            public void success() {
                view.hideLayoutSending();
                view.hideLayoutError();
                view.showLayoutNormal();

                //get file list
                items.clear();
                // The list is replaced rather than merged, so each reload shows exactly what the
                // server returned.
                items.addAll(listFile.getEntities());
                // newest first
                Collections.sort(items, new Comparator<LinkDownloadEntity>() {
                    @Override
                    public int compare(LinkDownloadEntity a, LinkDownloadEntity b) {
                        // b is compared with a, so the later createdAt comes first.
                        int result = b.getCreatedAt().compareTo(a.getCreatedAt());
                        if (result == 0)
                            return 0;
                        else
                            return result;
                    }
                });


                //if has result
                if (items.size() == 0) {
                    // The no-file layout only shows a message; getItemCount still reports the hint
                    // row.
                    view.showLayoutNoFile();
                } else {
                    view.hideLayoutNoFile();
                }

                view.notifyChangeData();


                // Polling starts again after each successful load, but startRetryCountdown returns
                // at once when no file is selected or an error has been flagged.
                startRetryCountdown();
            }

            @Override
            public void successPage(int pageNumber, int size) {

            }

            @Override
            public void errorPage(int pageNumber, int size) {

            }

            @Override
            public void errorCodePage(int pageNumber, int size, OnErrorCodeEnum onErrorCodeEnum) {

            }

            @Override
            public void error() {
                // A failed load shows only the error layout and does not start polling.
                view.hideLayoutNormal();
                view.hideLayoutSending();
                //has error load data
                view.showLayoutError();
                view.hideLayoutNoFile();
            }
        });
        listFile.requestNextPage();
    }

    private void startRetryCountdown() {
        if (selectedId <= 0) return;
        if (hasError) return;
        long interval = 0;
        // the last delay is reused once all delays are used up
        if (retryIndex + 1 > retryDelays.length) {
            interval = retryDelays[retryDelays.length - 1];
        } else {
            interval = retryDelays[retryIndex];
        }
        retryIndex++;

        if (retryTimer != null) retryTimer.cancel();
        // countDownInterval equals the total time, so onTick does no useful work and onFinish
        // fires once after the interval.
        retryTimer = new CountDownTimer(interval, interval) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                updateSelectedFile();
            }
        }.start();

    }

    void cancelRetryTimer() {
        try {
            // If no countdown has started yet, retryTimer is null, and the exception from cancel
            // is caught and printed.
            retryTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSelectedFile() {
        try {
            // The entity is looked up by selectedId at poll time. If the file is no longer in the
            // list, items.get(-1) throws inside this try, the catch prints it, and no further poll
            // is scheduled.
            GetOneFileService req = new GetOneFileService(items.get(findSelectedIndex()));
            req.setOnMessageResultServer(new OnMessageResultServer() {
                @Override
                public void onChangeStateSendData(List list) {

                }

                @Override
                public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                    if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        // The index is found again here because a reload may have replaced items
                        // while the request was running. Putting the new entity at the same index
                        // keeps the order and turns the row into a ready row, and polling stops
                        // because no new countdown starts.
                        if (req.isCreated()) {
                            int index = findSelectedIndex();
                            if (index < 0) return;
                            items.remove(index);
                            items.add(index, req.getLinkDownloadEntity());
                            view.notifyChangeData();
                        } else {
                            //retry in interval
                            startRetryCountdown();
                        }
                    } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                        // Refreshing the list after setting the flag redraws the selected row in
                        // its error state.
                        hasError = true;
                        view.notifyChangeData();
                        view.showErrorMessage(message);
                    }
                }

                @Override
                public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                    // An error code only shows a message; no further poll is scheduled.
                    view.showErorrCode(onErrorCodeEnum);
                }


            });

            req.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int findSelectedIndex() {
        // Linear scan by id that returns the first match, or -1 when the selected id is not in the
        // list.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == selectedId)
                return i;
        }
        return -1;
    }

    void setCreatingView(LinkDownloadInterface.CreatingView creatingView) {
        this.creatingView = creatingView;
    }

    void setReadyDownloadView(LinkDownloadInterface.ReadyDownloadView view) {
        this.readyDownloadView = view;
    }

    public void selectFile(long selectFileId) {
        this.selectedId = selectFileId;
        // Clears an earlier error so the reload's success callback can start polling for the newly
        // chosen file.
        this.hasError = false;
        view.setTitle();
        reload();
    }
}
