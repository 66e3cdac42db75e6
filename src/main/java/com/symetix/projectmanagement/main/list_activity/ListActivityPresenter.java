/*
 * Builds and drives a two-level activity list screen. refreshList rebuilds the rows on a
 * background thread through CalculateListActivity for one of three date filters, then swaps them
 * into data on the UI thread. The adapter reads rows by position, where a null parentPosition
 * means a top-level row and otherwise a child of the row at parentPosition; each row type is drawn
 * through its own view interface. A long click enters a selection mode that collects rows into
 * dataSelect for the group, timing, convert and delete server services, and each success rebuilds
 * the list. Rows typed in place are sent one at a time and matched back to their row by timestamp
 * when the server answers.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.os.CountDownTimer;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.data_calender_utils.PersianDate;
import com.symetix.projectmanagement.data_calender_utils.PersianDateUtils;
import com.symetix.projectmanagement.data_calender_utils.UtilsCalender;
import com.symetix.projectmanagement.model.database.MarahelSakhtDB;
import app.data.ProjectUser;
import com.symetix.projectmanagement.model.database.StepMarhaleSakhtDB;
import com.symetix.projectmanagement.model.database_enum.TypeMarhaleSakhtEnum;
import com.symetix.projectmanagement.model.database_utils.ProjectUserUtils;
import com.symetix.projectmanagement.model.database_utils.UserUtils;
import com.symetix.projectmanagement.model.entity.ActivityEntity;
import com.symetix.projectmanagement.model.entity.ObjectMarhaleSakht;
import com.symetix.projectmanagement.model.server.upload.ActivityService;
import com.symetix.projectmanagement.model.server.upload.ConvertToNotActivityService;
import com.symetix.projectmanagement.model.server.upload.CreateGroupService;
import com.symetix.projectmanagement.model.server.upload.DeleteActivityService;
import com.symetix.projectmanagement.model.server.upload.DeleteParentService;
import com.symetix.projectmanagement.model.server.upload.ExtractChildService;
import com.symetix.projectmanagement.model.server.upload.RemoveGroupService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.utils.ActivityUtils;

import de.mrapp.android.util.ThreadUtil;

import ir.metrix.sdk.Metrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the list screen; the caller must pass the main view to the constructor and attach
 * the other views before rows of their type are bound, since the bind methods call them without
 * null checks.
 */
public class ListActivityPresenter {
    private ListActivityInterface.MainView mainView;
    /**
     * Used only when binding parent rows, so setPedarView must run before the first parent row is
     * bound.
     */
    private ListActivityInterface.PerderView pedarView;
    private ListActivityInterface.JoziatView joziatView;
    private ListActivityInterface.SaadehView saadehView;


    private ListActivityInterface.AddTypingView addTypingView;



    /**
     * Top-level rows as returned by CalculateListActivity; child rows live inside each entity's
     * child list, and positions used by the adapter index into these two levels.
     */
    private List<ActivityEntity> data = new ArrayList<>();
    /**
     * Rows picked in selection mode; clickJoziatData adds only entities whose MarahelSakhtDB has a
     * server id, so every entry here has a non-null server id.
     */
    private List<ActivityEntity> dataSelect = new ArrayList<>();


    private CalculateListActivity calculateListActivity;
    private String tarikhEmrooz;
    /**
     * True from the start of refreshList until the calculation finishes or fails; it delays the
     * progress layout and blocks filter changes while a calculation runs.
     */
    private boolean isCalculating = true;

    private TypeFilter typeFilter;
    /**
     * True while the list is in selection mode; it switches the header, the filter tab styles and
     * the row checkboxes.
     */
    private boolean modeThreeDotMenu;

    /**
     * Pending keyboard target set before a new typing row is drawn; onBindAddTyping opens the
     * keyboard when it binds the matching row and then clears both fields, so the keyboard opens
     * once per target.
     */
    private Integer positionKeyboradUpParent;
    private Integer positionKeyboardUp;


    /**
     * Non-null when the three-dot menu was opened from a parent row, null when it was opened for
     * the selection; clickRemoveGroup and clickDelete choose their server call from this.
     */
    private MarahelSakhtDB marhaleSakhtParentThreeDot;


    ListActivityPresenter(ListActivityInterface.MainView mainView) {
        this.mainView = mainView;
    }

    void setPedarView(ListActivityInterface.PerderView pedarView) {
        this.pedarView = pedarView;
    }

    void setJoziatView(ListActivityInterface.JoziatView joziatView) {
        this.joziatView = joziatView;
    }

    void setSaadehView(ListActivityInterface.SaadehView saadehView) {
        this.saadehView = saadehView;
    }

    void setAddTypingView(ListActivityInterface.AddTypingView addTypingView) {
        this.addTypingView = addTypingView;
    }

    /**
     * Today's date is converted to the DB format once here and reused by every later refresh; the
     * filter starts at ALL and selection mode starts off before the first load.
     */
    public void start() {
        tarikhEmrooz = UtilsCalender.convertPersianDateToDBFormat(PersianDateUtils.getToday());

        typeFilter = TypeFilter.ALL;
        modeThreeDotMenu = false;
        refreshList();
    }

    /**
     * Sets the header for the current mode, then highlights the tab of typeFilter; selection mode
     * uses the Inactive variants of the tab calls and normal mode the Active ones, so both blocks
     * must be changed together when a filter is added.
     */
    private void setViewHeader() {
        if (!modeThreeDotMenu) {
            mainView.setImageHamberger();

            mainView.showLayoutSearchMenu();
            mainView.showLayoutSync();

            mainView.hideLayoutEnseraf();
        } else {
            mainView.setImageThreeDot();

            mainView.hideLayoutSearchMenu();
            mainView.hideLayoutSync();

            mainView.showLayoutEnseraf();
        }
        if (!modeThreeDotMenu) {
            switch (typeFilter) {
                case EMROOZ:
                    mainView.setSelectActiveEmrooz();
                    mainView.setUnSelectActiveFarda();
                    mainView.setUnselectActiveAll();
                    break;
                case FARDA:
                    mainView.setUnselectActiveEmrooz();
                    mainView.setSelectActiveFarda();
                    mainView.setUnselectActiveAll();
                    break;
                case ALL:
                    mainView.setUnselectActiveEmrooz();
                    mainView.setUnSelectActiveFarda();
                    mainView.setSelectActiveAll();
                    break;
            }
        } else {
            switch (typeFilter) {
                case EMROOZ:
                    mainView.setSelectInactiveEmrooz();
                    mainView.setUnSelectInactiveFarda();
                    mainView.setUnselectInactiveAll();
                    break;
                case FARDA:
                    mainView.setUnselectInactiveEmrooz();
                    mainView.setSelectInactiveFarda();
                    mainView.setUnselectInactiveAll();
                    break;
                case ALL:
                    mainView.setUnselectInactiveEmrooz();
                    mainView.setUnSelectInactiveFarda();
                    mainView.setSelectInactiveAll();
                    break;
            }
        }


    }

    /**
     * Rebuilds the list from scratch: selection mode is left and dataSelect emptied, data is
     * cleared and the adapter told before the thread starts, so no row is bound against the old
     * list while the new one is being computed.
     */
    private void refreshList() {
        mainView.hideKeyboard();
        // Clears the greenDAO session's cached entities so the calculation reads rows as they are
        // now stored rather than earlier in-memory copies.
        MyApplication.getDaoSession().clear();
        isCalculating = true;

        mainView.hideViewEmpty();

        modeThreeDotMenu = false;
        setViewHeader();

        // Started before the thread so the delayed check sees isCalculating as true unless the
        // work ends within its 150 ms.
        policyShowCalculating();
        dataSelect.clear();
        data.clear();
        mainView.notifyAdapter();
        calculateListActivity = new CalculateListActivity();

        // The calculation runs off the UI thread, and the view is touched afterwards only on the
        // UI thread. If the calculation throws, finishCalculateData is not called; the list is
        // cleared, the progress layout is hidden and isCalculating is reset on the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // typeFilter is read here on the worker thread; the filter click handlers
                    // refuse changes while isCalculating is true, so it does not change during the
                    // run. EMROOZ computes for tarikhEmrooz and FARDA for the day after today; the
                    // list of rows still being sent is passed in as well.
                    if (typeFilter == TypeFilter.ALL) {
                        calculateListActivity.calculateAll(MyApplication.getActivitySendings(), tarikhEmrooz);
                    } else if (typeFilter == TypeFilter.EMROOZ) {
                        calculateListActivity.calculateOneDay(tarikhEmrooz, MyApplication.getActivitySendings(), tarikhEmrooz);
                    } else if (typeFilter == TypeFilter.FARDA) {
                        calculateListActivity.calculateOneDay(UtilsCalender.convertPersianDateToDBFormat(UtilsCalender.nextDay(PersianDateUtils.getToday())), MyApplication.getActivitySendings(), tarikhEmrooz);
                    }
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishCalculateData();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            data.clear();
                            isCalculating = false;
                            mainView.hideVIewCalculating();
                            mainView.showViewEmptyActivity();
                            mainView.notifyAdapter();
                        }
                    });
                }

            }
        }.start();
    }

    /**
     * Runs on the UI thread after a successful calculation; data is replaced with the calculated
     * list rather than copied into, so any other holder of the old list reference no longer sees
     * current rows.
     */
    private void finishCalculateData() {

        isCalculating = false;
        mainView.hideVIewCalculating();
        data = calculateListActivity.getActivityEntities();

        setViewEmpty();

        mainView.notifyAdapter();


    }

    /**
     * Chooses the empty state from the calculation's own counts, not from data: no activities and
     * no marhale gives the empty-activity view, no activities but some marhale gives the
     * empty-marhale view, and otherwise the empty view is hidden.
     */
    private void setViewEmpty() {
        if (calculateListActivity.isZeroActivity()) {
            if (calculateListActivity.isZeroMarhale()) {
                mainView.showViewEmptyActivity();
            } else {
                mainView.showViewEmptyMarhale();
            }
        } else {
            mainView.hideViewEmpty();
        }
    }

    /**
     * Waits 150 ms once, then shows the progress layout only if the calculation is still running;
     * a calculation that finishes within 150 ms never shows it.
     */
    private void policyShowCalculating() {
        new CountDownTimer(150, 150) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (isCalculating)
                    mainView.showCalculatingLayout();
            }
        }.start();
    }

    /**
     * Outside selection mode the button opens the side menu; in selection mode it opens the
     * three-dot menu for the selection, or reports that nothing is selected when dataSelect is
     * empty.
     */
    void clickLayoutHambergerMenuOrThreeDot() {
        mainView.hideKeyboard();
        if (!modeThreeDotMenu) {
            mainView.startSideMenu();
        } else {
            if (dataSelect.size() != 0) {
                // Cleared so the menu actions that follow act on dataSelect instead of a parent
                // row chosen earlier.
                marhaleSakhtParentThreeDot = null;
                mainView.startMenuThreeDot(false, true, true, true, true, true);
            } else {
                mainView.showErrorNoSelectItem();
            }
        }
    }

    //***************************************************************** interface
    void clickCreateGroup() {
        long[] serverIdList = new long[dataSelect.size()];
        for (int i = 0; i < dataSelect.size(); i++) {
            ActivityEntity activityEntity = dataSelect.get(i);
            serverIdList[i] = activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getServerId();
        }
        mainView.startSelectOneActivity(serverIdList);
    }

    /**
     * Sends the selected rows and the chosen parent to CreateGroupService. The callback pattern
     * here is shared by every server action in this class: the dialog is dismissed first,
     * FINAL_ERROR shows the message, FINAL_SUCCESS shows the message and rebuilds the list, any
     * other final state only dismisses, and an error code is shown through showCodeError.
     */
    void receivePedar(MarahelSakhtDB marhaleSakhtDB) {
        mainView.showDialogSendToServer();
        List<MarahelSakhtDB> activityList = new ArrayList<>();
        for (ActivityEntity activityEntity : dataSelect)
            activityList.add(activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB());
        CreateGroupService createGroupService = new CreateGroupService(UserUtils.getProjectServerId(), activityList, marhaleSakhtDB);
        createGroupService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                mainView.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    refreshList();
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(errorCodeEnum);
            }
        });
        createGroupService.sendData();
    }

    /**
     * With no parent row remembered the selected rows are sent to RemoveGroupService; with one
     * remembered from a parent row's menu, that parent is sent to ExtractChildService instead.
     */
    void clickRemoveGroup() {
        if (marhaleSakhtParentThreeDot == null) {
            removeGroup();
        } else {
            extractChild();
        }

    }

    /**
     * Sends only the parent remembered from its three-dot menu; the selection is not used.
     */
    private void extractChild() {
        mainView.showDialogSendToServer();
        ExtractChildService extractChildService = new ExtractChildService(UserUtils.getProjectServerId(), marhaleSakhtParentThreeDot);
        extractChildService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                mainView.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    refreshList();
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(errorCodeEnum);
            }
        });
        extractChildService.sendData();
    }

    /**
     * Sends every selected row's MarahelSakhtDB in one RemoveGroupService call and rebuilds the
     * list on success, which also ends selection mode.
     */
    private void removeGroup() {
        mainView.showDialogSendToServer();

        List<MarahelSakhtDB> activityList = new ArrayList<>();
        for (ActivityEntity activityEntity : dataSelect)
            activityList.add(activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB());
        RemoveGroupService removeGroupService = new RemoveGroupService(UserUtils.getProjectServerId(), activityList);
        removeGroupService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                mainView.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    refreshList();
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(errorCodeEnum);
            }
        });
        removeGroupService.sendData();
    }

    /**
     * Acts only when the menu was opened for the selection; from a parent row's menu nothing
     * happens. The selected server ids are passed to the timing screen, and changeTiming rebuilds
     * the list when it returns.
     */
    void clickTiming() {
        if (marhaleSakhtParentThreeDot == null) {
            long[] serverIdList = new long[dataSelect.size()];

            for (int i = 0; i < dataSelect.size(); i++) {
                ActivityEntity activityEntity = dataSelect.get(i);
                serverIdList[i] = activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getServerId();
            }
            mainView.startTimingActivity(serverIdList);
        }
    }

    void changeTiming() {
        refreshList();
    }


    /**
     * Converts every selected row through one ConvertToNotActivityService call; the result
     * handling matches receivePedar.
     */
    void clickConvertToNotActivity() {
        mainView.showDialogSendToServer();

        List<MarahelSakhtDB> marhaleSakhts = new ArrayList<>();
        for (ActivityEntity activityEntity : dataSelect) {
            marhaleSakhts.add(activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB());
        }
        ConvertToNotActivityService convertToNotActivityService = new ConvertToNotActivityService(UserUtils.getProjectServerId(), marhaleSakhts);
        convertToNotActivityService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                mainView.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    refreshList();
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(errorCodeEnum);
            }
        });
        convertToNotActivityService.sendData();
    }

    /**
     * Same dispatch as clickRemoveGroup: the remembered parent row is deleted through
     * DeleteParentService, otherwise the selected rows through DeleteActivityService.
     */
    void clickDelete() {
        if (marhaleSakhtParentThreeDot == null) {
            deleteActitivties();
        } else {
            deleteParent();
        }
    }

    private void deleteParent() {
        mainView.showDialogSendToServer();
        DeleteParentService deleteParentService = new DeleteParentService(UserUtils.getProjectServerId(), marhaleSakhtParentThreeDot);
        deleteParentService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                mainView.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    refreshList();
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(errorCodeEnum);
            }
        });
        deleteParentService.sendData();
    }

    private void deleteActitivties() {
        mainView.showDialogSendToServer();

        List<MarahelSakhtDB> activityList = new ArrayList<>();
        for (ActivityEntity activityEntity : dataSelect)
            activityList.add(activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB());
        DeleteActivityService deleteActivityService = new DeleteActivityService(UserUtils.getProjectServerId(), activityList);
        deleteActivityService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {

                mainView.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    refreshList();
                }
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(errorCodeEnum);
            }
        });
        deleteActivityService.sendData();
    }

    void clickLayoutSearch() {
        mainView.startSearchActivity();
    }

    /**
     * The sync button restarts the app rather than refreshing this list.
     */
    void clickLayoutSync() {
        mainView.restartApp();
    }

    void changeDataFromSearch() {
        refreshList();
    }

    /**
     * Ignored when the filter is already EMROOZ, in selection mode, or while a calculation runs;
     * otherwise the filter changes and the list is rebuilt.
     */
    void clickLayoutEmrooz() {
        if (typeFilter != TypeFilter.EMROOZ && !modeThreeDotMenu && !isCalculating) {
            typeFilter = TypeFilter.EMROOZ;
            refreshList();
        }
    }

    void clickLayoutFarda() {
        if (typeFilter != TypeFilter.FARDA && !modeThreeDotMenu && !isCalculating) {
            typeFilter = TypeFilter.FARDA;
            refreshList();
        }
    }

    void clickLayoutAll() {
        if (typeFilter != TypeFilter.ALL && !modeThreeDotMenu && !isCalculating) {
            typeFilter = TypeFilter.ALL;
            refreshList();
        }
    }

    /**
     * Leaves selection mode without reloading: the selection is dropped, all rows are redrawn so
     * their checkboxes hide, and the header returns to normal mode.
     */
    void clickCancelThreeDot() {
        dataSelect.clear();
        modeThreeDotMenu = false;
        mainView.notifyAdapter();
        setViewHeader();
    }

    void clickChangeMarahelToActuvuty() {
        mainView.startActivityConvertToActivity();
    }

    void changeDataChangeMarahel() {
        refreshList();
    }

    /**
     * A null parentPosition counts top-level rows; otherwise it counts the children of the row at
     * parentPosition, so one adapter logic serves both the outer list and each parent's nested
     * list.
     */
    public int getItemCount(Integer parentPosition) {
        if (parentPosition == null) {
            return data.size();
        } else {
            return data.get(parentPosition).getListChildActivityEntities().size();
        }
    }

    public int getItemViewType(int position, Integer parentPosition) {
        if (parentPosition == null) {
            return data.get(position).getTypeViewHolder().getType();
        } else {
            return data.get(parentPosition).getListChildActivityEntities().get(position).getTypeViewHolder().getType();
        }
    }

    /**
     * Remembers this parent row so the menu actions target it, then opens the menu with a
     * different flag set than the selection menu.
     */
    void clickThreeDotMenuPedar(int position) {
        marhaleSakhtParentThreeDot = data.get(position).getObjectMarhaleSakht().getMarahelSakhtDB();

        mainView.startMenuThreeDot(false, false, true, false, true, false);
    }

    /**
     * Binds a parent row. Children in state SAADE_DAR_HAL_SABT, SAADE_ERROR or ADD_NORMAL are not
     * counted; for example children in states SAADE_SABT_SHODE, ADD_TYPING, SAADE_ERROR and
     * ADD_NORMAL give a count of 2, shown against the entity's total child count.
     */
    void onBindPedar(int position) {
        ActivityEntity activityEntity = data.get(position);
        pedarView.setTitle(activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getName());

        int tekhach = 0;

        for (ActivityEntity activityEntity1 : activityEntity.getListChildActivityEntities()) {
            if (activityEntity1.getTypeViewHolder() == TypeViewHolderEnum.SAADE_DAR_HAL_SABT || activityEntity1.getTypeViewHolder() == TypeViewHolderEnum.SAADE_ERROR || activityEntity1.getTypeViewHolder() == TypeViewHolderEnum.ADD_NORMAL) {

            } else {
                tekhach++;
            }
        }

        pedarView.setChandAzChand(tekhach, activityEntity.getTedadKolChild());

        int tedadImage = activityEntity.getObjectMarhaleSakht().getImages().size();
        if (tedadImage == 0) {
            pedarView.hideTextTedadImage();
        } else {
            pedarView.setTedadImage(tedadImage);
        }
    }

    /**
     * In selection mode a click toggles the row in dataSelect, but a row without a server id can
     * only be removed, never added; only the clicked row is redrawn, through the nested notify for
     * child rows. Outside selection mode the row's server id opens its detail screen.
     */
    void clickJoziatData(int position, Integer parentPosition) {
        ActivityEntity activityEntity;
        if (parentPosition == null) {
            activityEntity = data.get(position);
        } else {
            activityEntity = data.get(parentPosition).getListChildActivityEntities().get(position);
        }

        if (modeThreeDotMenu) {
            if (dataSelect.contains(activityEntity)) {
                dataSelect.remove(activityEntity);
            } else if (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getServerId() != null) {
                dataSelect.add(activityEntity);
            }
            if (parentPosition == null) {
                mainView.notifyAdapter(position);
            } else {
                mainView.notifyAdapterPedar(parentPosition, position);

            }
        } else {
            mainView.startTaskDetail(activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getServerId());
        }
    }

    void changeTaskDetail() {
        refreshList();
    }

    /**
     * Sends a Metrix event, then enters selection mode once; the full redraw makes every row show
     * its checkbox.
     */
    void longClickJoziatData() {
        Metrix.getInstance().newEvent("fjquc");
        if (!modeThreeDotMenu) {
            modeThreeDotMenu = true;
            setViewHeader();


            mainView.notifyAdapter();

        }
    }

    /**
     * Resolves the row from the two-level position and passes the parent entity along for child
     * rows, so the title line can show the parent's name.
     */
    void onBindJoziat(int position, Integer parentPosition) {
        if (parentPosition == null) {
            ActivityEntity entity = data.get(position);
            onBindJoziat(entity, null);
        } else {
            ActivityEntity entity = data.get(parentPosition).getListChildActivityEntities().get(position);
            onBindJoziat(entity, data.get(parentPosition));
        }
    }

    private void onBindJoziat(ActivityEntity activityEntity, ActivityEntity parentEntity) {
        MarahelSakhtDB marahelSakhtDB = activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB();
        setViewCheckBox(marahelSakhtDB);
        setTitleAndParentName(parentEntity, marahelSakhtDB);
        setTarikhPayan(marahelSakhtDB);
        setTedadSetep(activityEntity);
        setTedadImage(activityEntity);
        setProgressBar(activityEntity, marahelSakhtDB);
    }

    /**
     * Picks the row colour from the MarahelSakhtDB dates and the entity's delay. A real end date
     * gives green with the real start date as label; no real start gives gray with the delay when
     * it is zero or more, else red with the delay made positive, for example a delay of -3 shows
     * 3; a start without an end gives blue with the start date, or red without a number when the
     * delay is negative.
     */
    private void setProgressBar(ActivityEntity activityEntity, MarahelSakhtDB marahelSakhtDB) {
        joziatView.setPercent(marahelSakhtDB.getDarsadTakmil());
        if (marahelSakhtDB.getTarikhPayanVagheai() != null) {
            joziatView.showGreenState();
            joziatView.showLabelGreen(marahelSakhtDB.getTarikhShoroVagheai());
        } else if (marahelSakhtDB.getTarikhShoroVagheai() == null) {
            if (activityEntity.getDelay() >= 0) {
                joziatView.showGrayState();
                joziatView.showLabelGray(activityEntity.getDelay());
            } else {
                joziatView.showRedState(marahelSakhtDB.getDarsadTakmil());
                joziatView.showLableRed(activityEntity.getDelay() * -1);
            }

        } else {

            if (activityEntity.getDelay() >= 0) {
                joziatView.showBlueState(marahelSakhtDB.getDarsadTakmil());
                joziatView.showLabelBlue(marahelSakhtDB.getTarikhShoroVagheai());

            } else {
                joziatView.showRedState(marahelSakhtDB.getDarsadTakmil());
                joziatView.showLableRed();
            }
        }
    }

    /**
     * The image badge is hidden for zero images and otherwise shows the image count.
     */
    private void setTedadImage(ActivityEntity activityEntity) {
        int tedadImage = activityEntity.getObjectMarhaleSakht().getImages().size();

        if (tedadImage == 0) {
            joziatView.hideViewImage();
        } else {
            joziatView.showViewImage();
            joziatView.setValueImage(tedadImage);
        }
    }

    /**
     * Counts only steps at exactly 100 percent; for example four steps at 100, 50, 100 and 0
     * percent give 2 of 4. With no steps the badge is hidden.
     */
    private void setTedadSetep(ActivityEntity activityEntity) {
        int tedadStep = activityEntity.getObjectMarhaleSakht().getStepMarhaleSakhts().size();
        if (tedadStep == 0) {
            joziatView.hideViewStep();
        } else {
            joziatView.showViewStep();
            int passbySteps = 0;
            for (StepMarhaleSakhtDB stepMarhaleSakht : activityEntity.getObjectMarhaleSakht().getStepMarhaleSakhts()) {
                if (stepMarhaleSakht.getPercent() == 100) {
                    passbySteps++;
                }
            }
            joziatView.setValueStep(passbySteps, tedadStep);
        }
    }

    /**
     * Not started shows the predicted end date; started but not ended shows the real start plus
     * the predicted duration in days, for example a start on some day with duration 5 shows five
     * days later; ended shows the real end date. If the stored start date cannot be converted, the
     * view's end date is left as it was.
     */
    private void setTarikhPayan(MarahelSakhtDB marhaleSkahtDB) {
        if (marhaleSkahtDB.getTarikhShoroVagheai() == null) {
            joziatView.setTarikhPayan(marhaleSkahtDB.getTarikhPayanPishbini());
        } else {
            if (marhaleSkahtDB.getTarikhPayanVagheai() == null) {
                PersianDate tarikhShoroVagheai = PersianDateUtils.convertTarihkDBToPersianDate(marhaleSkahtDB.getTarikhShoroVagheai());
                if (tarikhShoroVagheai != null) {
                    PersianDate tarikPayan = UtilsCalender.addDays(tarikhShoroVagheai, marhaleSkahtDB.getModatZamanPishbini());
                    joziatView.setTarikhPayan(UtilsCalender.convertPersianDateToDBFormat(tarikPayan));
                }
            } else {
                joziatView.setTarikhPayan(marhaleSkahtDB.getTarikhPayanVagheai());
            }
        }
    }

    private void setTitleAndParentName(ActivityEntity parentEntity, MarahelSakhtDB marahelSakhtDB) {
        joziatView.setTitle(marahelSakhtDB.getName());

        if (parentEntity == null) {
            joziatView.hideParentName();
        } else {
            joziatView.showParentName();
            joziatView.setParentName(parentEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getName());
        }
    }

    /**
     * A row shows as checked when some selected row has the same server id; the call is made on
     * the selected row's id, which is never null here.
     */
    private void setViewCheckBox(MarahelSakhtDB marahelSakhtDB) {
        if (modeThreeDotMenu) {
            boolean sel = false;
            for (ActivityEntity activityEntity : dataSelect) {
                if (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getServerId().equals(marahelSakhtDB.getServerId())) {
                    sel = true;
                    break;
                }
            }
            joziatView.setChecked(sel);
            joziatView.showCheckBox();

        } else {
            joziatView.setChecked(false);
            joziatView.hideCheckBox();
        }
    }

    /**
     * Drops the failed row from the local list only; nothing is sent to the server, and the next
     * refresh rebuilds the list from the calculation.
     */
    void clickRemoveErrorCard(int position, Integer parentPosition) {
        if (parentPosition == null) {
            data.remove(position);
            mainView.notifyAdapter();
        } else {
            data.get(parentPosition).getListChildActivityEntities().remove(position);
            mainView.notifyAdapter(parentPosition);
        }
    }

    /**
     * Sends the row again with a new timestamp and shows it as sending; the old timestamp no
     * longer matches, so only the answer to this new send updates the row.
     */
    void clickResend(int position, Integer parentPosition) {
        sendAddActivityToServer(position, parentPosition);
        if (parentPosition == null) {
            mainView.notifyAdapter(position);
        } else {
            mainView.notifyAdapterPedar(parentPosition, position);
        }
    }

    void onBindSaadeError(int position, Integer parentPosition) {
        if (parentPosition == null) {
            ActivityEntity activityEntity = data.get(position);
            viewSaade(activityEntity, null);
        } else {
            ActivityEntity activityEntity = data.get(parentPosition).getListChildActivityEntities().get(position);
            viewSaade(activityEntity, data.get(parentPosition));
        }
    }

    /**
     * Shared by the error, sending and saved bind calls, and branches on the row's type. Sending
     * and error rows never show a checkbox; a saved row shows its delay only when negative, made
     * positive, and shows a checkbox only in selection mode, checked when it is in dataSelect.
     */
    private void viewSaade(ActivityEntity activityEntity, ActivityEntity parentEntity) {
        saadehView.setTitle(activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getName());
        if (parentEntity == null) {
            saadehView.hideParentName();
        } else {
            saadehView.showParentName();
            saadehView.setNameParent(parentEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getName());
        }

        if (activityEntity.getTypeViewHolder() == TypeViewHolderEnum.SAADE_DAR_HAL_SABT) {
            saadehView.showIcSending();
            saadehView.hideLayoutVaziat();
            saadehView.hideLayoutHintError();

            saadehView.hideCheckBox();
            saadehView.setValueCheckBox(false);
        } else if (activityEntity.getTypeViewHolder() == TypeViewHolderEnum.SAADE_ERROR) {
            saadehView.showIcReSend();
            saadehView.hideLayoutVaziat();
            saadehView.showLayoutHintError();
            saadehView.hideCheckBox();
            saadehView.setValueCheckBox(false);
        } else if (activityEntity.getTypeViewHolder() == TypeViewHolderEnum.SAADE_SABT_SHODE) {
            saadehView.hideIcSendingResend();

            if (activityEntity.getDelay() < 0) {
                saadehView.showLayoutVaziat();
                saadehView.setTakhir(activityEntity.getDelay() * -1);
            } else {
                saadehView.hideLayoutVaziat();
            }
            saadehView.hideLayoutHintError();

            if (modeThreeDotMenu) {
                saadehView.showCheckBox();
                if (dataSelect.contains(activityEntity)) {
                    saadehView.setValueCheckBox(true);
                } else {
                    saadehView.setValueCheckBox(false);
                }
            } else {
                saadehView.hideCheckBox();
                saadehView.setValueCheckBox(false);
            }
        }
    }

    void clickLayoutDataSadeh(int position, Integer parentPosition) {
        clickJoziatData(position, parentPosition);
    }

    void longClickLayoutDataSaadeh() {
        longClickJoziatData();
    }

    void onBindSaade(int position, Integer parentPosition) {
        onBindSaadeError(position, parentPosition);
    }

    void onBindSaadeSending(int position, Integer parentPosition) {
        onBindSaadeError(position, parentPosition);
    }

    /**
     * Turns the clicked ADD_NORMAL row into a typing row with a blank new activity.
     * removeAllTyping runs first so only this row is being typed; it only appends rows, so the
     * given positions still point at the clicked row. A child row gets its parent's server id as
     * parentId.
     */
    void clickAddNormal(int position, Integer parentPosition) {
        removeAllTyping();

        positionKeyboradUpParent = parentPosition;
        positionKeyboardUp = position;
        MarahelSakhtDB newMarhale = createNewActivity();


        if (parentPosition == null) {
            newMarhale.setParentId(null);
            ObjectMarhaleSakht object = new ObjectMarhaleSakht();
            object.setMarahelSakhtDB(newMarhale);
            data.get(position).setObjectMarhaleSakht(object);
            data.get(position).setTypeViewHolder(TypeViewHolderEnum.ADD_TYPING);
        } else {
            newMarhale.setParentId(data.get(parentPosition).getObjectMarhaleSakht().getMarahelSakhtDB().getServerId());
            ObjectMarhaleSakht object = new ObjectMarhaleSakht();
            object.setMarahelSakhtDB(newMarhale);
            data.get(parentPosition).getListChildActivityEntities().get(position).setObjectMarhaleSakht(object);
            data.get(parentPosition).getListChildActivityEntities().get(position).setTypeViewHolder(TypeViewHolderEnum.ADD_TYPING);
        }


        mainView.notifyAdapter();
        mainView.hideViewEmpty();


    }

    /**
     * Settles any row still being typed: a blank name returns it to ADD_NORMAL, a named one is
     * sent and a fresh ADD_NORMAL row is appended to the same list. Inside a parent only the first
     * typing child is handled, but scanning goes on to later parents; the first top-level typing
     * row ends the whole scan.
     */
    private void removeAllTyping() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTypeViewHolder() == TypeViewHolderEnum.PEDAR) {
                for (int j = 0; j < data.get(i).getListChildActivityEntities().size(); j++) {
                    if (data.get(i).getListChildActivityEntities().get(j).getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING) {
                        if (data.get(i).getListChildActivityEntities().get(j).getObjectMarhaleSakht().getMarahelSakhtDB().getName() == null || data.get(i).getListChildActivityEntities().get(j).getObjectMarhaleSakht().getMarahelSakhtDB().getName().equals("")) {
                            data.get(i).getListChildActivityEntities().get(j).setObjectMarhaleSakht(null);
                            data.get(i).getListChildActivityEntities().get(j).setTypeViewHolder(TypeViewHolderEnum.ADD_NORMAL);
                            break;
                        } else {
                            sendAddActivityToServer(j, i);
                            ActivityEntity activityEntity = new ActivityEntity();
                            activityEntity.setTypeViewHolder(TypeViewHolderEnum.ADD_NORMAL);
                            data.get(i).getListChildActivityEntities().add(activityEntity);

                            break;
                        }
                    }
                }
            } else if (data.get(i).getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING) {
                if (data.get(i).getObjectMarhaleSakht().getMarahelSakhtDB().getName() == null || data.get(i).getObjectMarhaleSakht().getMarahelSakhtDB().getName().equals("")) {
                    data.get(i).setObjectMarhaleSakht(null);
                    data.get(i).setTypeViewHolder(TypeViewHolderEnum.ADD_NORMAL);

                } else {
                    sendAddActivityToServer(i, null);
                    ActivityEntity activityEntity = new ActivityEntity();
                    activityEntity.setTypeViewHolder(TypeViewHolderEnum.ADD_NORMAL);
                    data.add(activityEntity);
                }
                break;
            }
        }
    }

    /**
     * New activities start with an empty name, equal predicted start and end dates and a duration
     * of one day. Under ALL the date is the project's start date, or today when that is empty;
     * under EMROOZ it is today and under FARDA the next day, each passed through
     * calculateTarikhNewAdd.
     */
    private MarahelSakhtDB createNewActivity() {
        MarahelSakhtDB marahelSakhtDB = new MarahelSakhtDB();

        String tarikhPishbini ="";
        marahelSakhtDB.setName("");
        if (typeFilter == TypeFilter.ALL) {
            ProjectUser projectUserDB = ProjectUserUtils.getOneProjectActiveByUserIdProjectId(UserUtils.getUserId(), UserUtils.getProjectServerId());
            if (projectUserDB.getTarikhShoro() == null || projectUserDB.getTarikhShoro().equals("")) {
                tarikhPishbini = calculateTarikhNewAdd(PersianDateUtils.getToday());
            } else {
                PersianDate shoroProject = PersianDateUtils.convertTarihkDBToPersianDate(projectUserDB.getTarikhShoro());
                tarikhPishbini = calculateTarikhNewAdd(shoroProject);
            }
        } else if (typeFilter == TypeFilter.EMROOZ) {
            tarikhPishbini = calculateTarikhNewAdd(PersianDateUtils.getToday());

        } else if (typeFilter == TypeFilter.FARDA) {
            tarikhPishbini = calculateTarikhNewAdd(UtilsCalender.nextDay(PersianDateUtils.getToday()));
        }
        marahelSakhtDB.setTarikhShoroPishbini(tarikhPishbini);
        marahelSakhtDB.setTarikhPayanPishbini(tarikhPishbini);
        marahelSakhtDB.setModatZamanPishbini(1);
        marahelSakhtDB.setProjectId(UserUtils.getProjectServerId());
        marahelSakhtDB.setTypeMarhale(TypeMarhaleSakhtEnum.ACTIVITY.getType());

        return marahelSakhtDB;
    }

    /**
     * When getDayOfWeek returns 7 the date is moved on by one day through nextDay; every other day
     * is converted as it is.
     */
    private String calculateTarikhNewAdd(PersianDate persianDate) {
        if (persianDate.getDayOfWeek() == 7) {
            PersianDate nextday = UtilsCalender.nextDay(persianDate);
            return UtilsCalender.convertPersianDateToDBFormat(nextday);
        } else {
            return UtilsCalender.convertPersianDateToDBFormat(persianDate);
        }
    }

    /**
     * Stores the typed text only when isDone is true and the row is still in the typing state; any
     * exception, such as an index that no longer exists after the list changed, is printed and the
     * edit is dropped.
     */
    void changeEditActivity(int position, Integer parentPosition, String text, boolean isDone) {
        try {
            if (isDone) {
                if (parentPosition == null) {
                    if (data.get(position).getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING)
                        data.get(position).getObjectMarhaleSakht().getMarahelSakhtDB().setName(text);
                } else {
                    if (data.get(parentPosition).getListChildActivityEntities().get(position).getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING) {
                        data.get(parentPosition).getListChildActivityEntities().get(position).getObjectMarhaleSakht().getMarahelSakhtDB().setName(text);

                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    void clickActionDone(int position, Integer parentPosition) {
        clickSaveAndAddActivity(position, parentPosition);
    }

    /**
     * Returns the row to ADD_NORMAL and redraws only it. With a single top-level row the empty
     * state is recomputed from the last calculation's counts; otherwise the empty view is hidden.
     */
    void clickCancelAddActivity(int position, Integer parentPosition) {
        if (parentPosition == null) {
            data.get(position).setObjectMarhaleSakht(null);
            data.get(position).setTypeViewHolder(TypeViewHolderEnum.ADD_NORMAL);
            mainView.notifyAdapter(position);
        } else {
            data.get(parentPosition).getListChildActivityEntities().get(position).setObjectMarhaleSakht(null);
            data.get(parentPosition).getListChildActivityEntities().get(position).setTypeViewHolder(TypeViewHolderEnum.ADD_NORMAL);
            mainView.notifyAdapterPedar(parentPosition, position);

        }
        if (data.size() == 1) {
            setViewEmpty();
        } else {
            mainView.hideViewEmpty();
        }
    }

    /**
     * A top-level row without a title only shows an error and stays in typing state, while a child
     * row without a title is also turned back into ADD_NORMAL. A titled row is sent and a new
     * typing row is appended with the keyboard target at position + 1; for example saving row 4 of
     * five rows appends row 5, which then opens the keyboard when bound.
     */
    void clickSaveAndAddActivity(int position, Integer parentPosition) {
        if (parentPosition == null) {
            if (data.get(position).getObjectMarhaleSakht().getMarahelSakhtDB().getName() == null || data.get(position).getObjectMarhaleSakht().getMarahelSakhtDB().getName().equals("")) {
                mainView.showMessageErrorNoTitle();
            } else {
                positionKeyboradUpParent = null;
                positionKeyboardUp = position + 1;

                sendAddActivityToServer(position, null);

                ActivityEntity newActivity = new ActivityEntity();
                MarahelSakhtDB newMarhale = createNewActivity();
                newMarhale.setParentId(null);
                ObjectMarhaleSakht object = new ObjectMarhaleSakht();
                object.setMarahelSakhtDB(newMarhale);
                newActivity.setObjectMarhaleSakht(object);
                newActivity.setTypeViewHolder(TypeViewHolderEnum.ADD_TYPING);

                data.add(newActivity);

                mainView.notifyAdapter();
            }
        } else {
            if (data.get(parentPosition).getListChildActivityEntities().get(position).getObjectMarhaleSakht().getMarahelSakhtDB().getName() == null || data.get(parentPosition).getListChildActivityEntities().get(position).getObjectMarhaleSakht().getMarahelSakhtDB().getName().equals("")) {
                data.get(parentPosition).getListChildActivityEntities().get(position).setObjectMarhaleSakht(null);
                data.get(parentPosition).getListChildActivityEntities().get(position).setTypeViewHolder(TypeViewHolderEnum.ADD_NORMAL);
                mainView.notifyAdapterPedar(parentPosition, position);
                mainView.showMessageErrorNoTitle();
            } else {
                positionKeyboradUpParent = parentPosition;
                positionKeyboardUp = position + 1;
                sendAddActivityToServer(position, parentPosition);

                ActivityEntity newActivity = new ActivityEntity();
                MarahelSakhtDB newMarhale = createNewActivity();
                newMarhale.setParentId(data.get(parentPosition).getObjectMarhaleSakht().getMarahelSakhtDB().getServerId());
                ObjectMarhaleSakht object = new ObjectMarhaleSakht();
                object.setMarahelSakhtDB(newMarhale);
                newActivity.setObjectMarhaleSakht(object);
                newActivity.setTypeViewHolder(TypeViewHolderEnum.ADD_TYPING);

                data.get(parentPosition).getListChildActivityEntities().add(newActivity);

                mainView.notifyAdapter();
            }
        }
    }

    /**
     * Sends a Metrix event, marks the row as sending, stamps it with the current timestamp and
     * adds it to the application's list of rows being sent, the same list refreshList passes to
     * the calculation. The timestamp, not the position, later finds the row again, because
     * positions and the data list can change before the server answers.
     */
    private void sendAddActivityToServer(int position, Integer parentPosition) {
        Metrix.getInstance().newEvent("zumgp");
        ActivityEntity activityEntity;
        if (parentPosition == null) {
            data.get(position).setTypeViewHolder(TypeViewHolderEnum.SAADE_DAR_HAL_SABT);
            data.get(position).setTimeStamp(ActivityUtils.getCurrentTimeStamp());
            activityEntity = data.get(position);

            MyApplication.getActivitySendings().add(data.get(position));
        } else {
            data.get(parentPosition).getListChildActivityEntities().get(position).setTypeViewHolder(TypeViewHolderEnum.SAADE_DAR_HAL_SABT);
            data.get(parentPosition).getListChildActivityEntities().get(position).setTimeStamp(ActivityUtils.getCurrentTimeStamp());
            activityEntity = data.get(parentPosition).getListChildActivityEntities().get(position);

            MyApplication.getActivitySendings().add(data.get(parentPosition).getListChildActivityEntities().get(position));

        }
        final ActivityService activityService = new ActivityService(UserUtils.getProjectServerId(), TypeActionServerEnum.STORE, activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB());
        activityService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                MarahelSakhtDB marhalSakhtLocalDB = activityService.getMarahelSakht();
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    changeDataSending(TypeViewHolderEnum.SAADE_SABT_SHODE, activityEntity, marhalSakhtLocalDB.getServerId());
                } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    changeDataSending(TypeViewHolderEnum.SAADE_ERROR, activityEntity, null);
                    mainView.showMessageError(message);
                }
            }


            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCodeEnum) {
                changeDataSending(TypeViewHolderEnum.SAADE_ERROR, activityEntity, null);
                mainView.showCodeError(errorCodeEnum);
            }
        });
        activityService.sendData();
    }

    /**
     * Takes the answered row out of the application's sending list by timestamp; any exception
     * there is printed and does not stop the update below.
     */
    private void changeDataSending(TypeViewHolderEnum typeViewHolderEnum, ActivityEntity sendActivityEntity, Long serverId) {

        try {
            for (ActivityEntity activityEntity : MyApplication.getActivitySendings()) {
                if (activityEntity.getTimeStamp().equals(sendActivityEntity.getTimeStamp())) {
                    MyApplication.getActivitySendings().remove(activityEntity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A top-level row with no children is compared itself; a row with children is not
        // compared, only its children are. Each match takes the new state and server id and only
        // that row is redrawn.
        for (int i = 0; i < data.size(); i++) {
            ActivityEntity activityEntity = data.get(i);
            if (activityEntity.getListChildActivityEntities().size() == 0) {//single
                if (activityEntity.getTimeStamp() != null && activityEntity.getTimeStamp().equals(sendActivityEntity.getTimeStamp())) {
                    activityEntity.setTypeViewHolder(typeViewHolderEnum);
                    activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().setServerId(serverId);
                    mainView.notifyAdapter(i);

                }
            } else { //pedar
                for (int j = 0; j < activityEntity.getListChildActivityEntities().size(); j++) {
                    ActivityEntity activityChild = activityEntity.getListChildActivityEntities().get(j);
                    if (activityChild.getTimeStamp() != null && activityChild.getTimeStamp().equals(sendActivityEntity.getTimeStamp())) {
                        activityChild.setTypeViewHolder(typeViewHolderEnum);
                        activityChild.getObjectMarhaleSakht().getMarahelSakhtDB().setServerId(serverId);
                        mainView.notifyAdapterPedar(i, j);
                    }
                }
            }
        }
    }

    /**
     * Shows the typed title and opens the keyboard only on the row matching the pending target,
     * then clears the target so later rebinds of that row do not open it again. A top-level row
     * needs a null parent target; a child row needs the same parent and position.
     */
    void onBindAddTyping(int position, Integer parentPosition) {
        if (parentPosition == null) {
            addTypingView.setTitle(data.get(position).getObjectMarhaleSakht().getMarahelSakhtDB().getName());
            if (positionKeyboradUpParent == null) {
                if (positionKeyboardUp != null && positionKeyboardUp == position) {
                    addTypingView.KeyboardUp();
                    positionKeyboradUpParent = null;
                    positionKeyboardUp = null;
                }
            }
        } else {
            addTypingView.setTitle(data.get(parentPosition).getListChildActivityEntities().get(position).getObjectMarhaleSakht().getMarahelSakhtDB().getName());
            if (positionKeyboradUpParent != null && positionKeyboradUpParent.equals(parentPosition)) {
                if (positionKeyboardUp != null && positionKeyboardUp == position) {
                    addTypingView.KeyboardUp();
                    positionKeyboradUpParent = null;
                    positionKeyboardUp = null;
                }
            }
        }
    }

    void clickShowDetail() {
    }
}
