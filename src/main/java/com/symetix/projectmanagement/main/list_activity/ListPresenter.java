/*
 * Runs a list screen: it loads rows on a background thread, keeps them as a two-level tree, binds
 * each row to the view interface for its kind, and sends user changes to the server. Rows are
 * addressed by a position and a nullable group index: with no group the position is in rootItems,
 * otherwise it is in the children of root row pedar. Typed rows are saved one at a time through
 * ActivityService and tracked in the application's pending list. Batch actions on selectedItems or
 * selectedParent show a blocking dialog and reload the list when they succeed. init must run
 * first, because it sets todayDate and filterType, which loading and the filter switches read.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.os.CountDownTimer;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.upload.ActivityService;
import com.symetix.projectmanagement.model.server.upload.ConvertToNotActivityService;
import com.symetix.projectmanagement.model.server.upload.CreateGroupService;
import com.symetix.projectmanagement.model.server.upload.DeleteActivityService;
import com.symetix.projectmanagement.model.server.upload.DeleteParentService;
import com.symetix.projectmanagement.model.server.upload.ExtractChildService;
import com.symetix.projectmanagement.model.server.upload.RemoveGroupService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import java.util.ArrayList;
import java.util.List;

import adapter.DayFilter;
import adapter.SyncMode;
import app.data.ProjectAttachment;
import app.data.ProjectStep;
import app.data.ProjectUser;
import app.enums.ActivityType;
import com.symetix.projectmanagement.model.entity.ListItem;
import com.symetix.projectmanagement.model.entity.MarhaleSakht;
import app.project.ProjectUserHelper;
import app.project.UserSession;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.ThreadUtils;
import persian.DateFormatter;
import persian.PersianDate;
import persian.PersianDateUtils;

public class ListPresenter {
    /**
     * Set by each loadItems to a new instance. Background results are applied only while this
     * field still holds the builder that produced them, so a newer load makes older results be
     * ignored.
     */
    private ActivityListBuilder builder;
    private ListActivityInterface.MainView mainView;
    /**
     * Set by a long click on a root row and cleared by the three-dot menu path in onMenuClick.
     * While it is non-null, onDeleteClick and deleteSelectedActivities act on this one parent
     * instead of on selectedItems, and startTiming does nothing.
     */
    private ProjectAttachment selectedParent;
    /**
     * Stays null until init sets it to ALL. It is switched only through the three select methods,
     * which reload the list.
     */
    private DayFilter filterType;
    private boolean selectionMode;
    /**
     * Starts true, so filter switches are ignored until the first load finishes. It is cleared
     * only by subThreadFinish or by the failure branch of loadItems.
     */
    private boolean isLoading = true;
    /**
     * Formatted once in init. It is not refreshed afterwards, so loads keep passing the date
     * captured then.
     */
    private String todayDate;
    private ListActivityInterface.PerderView perderView;
    /**
     * Top-level rows. A row's getChildren list holds its nested rows. loadItems clears this list,
     * and subThreadFinish replaces it with the builder's list, so indexes held before a reload can
     * point to other rows or be out of range.
     */
    private List rootItems = new ArrayList<>();
    /**
     * Together with pendingIndex, this is the address of the row whose keyboard should rise the
     * next time onTypingFocusChanged binds it. Null here means a root row, not "nothing pending".
     */
    private Integer pendingGroup;
    private Integer pendingIndex;
    /**
     * ListItem objects picked in selection mode, in click order. Batch actions send their
     * attachments in this order. loadItems and exitSelectionMode empty the list.
     */
    private List selectedItems = new ArrayList<>();
    /**
     * Assigned only through setAddTypingView and read by onTypingFocusChanged. It must be set
     * before any typing row is bound.
     */
    private ListActivityInterface.AddTypingView addTypingView;
    /**
     * Used by bindSaadehItem; setSaadehView must be called before bindDetailItem, bindSaadehRow or
     * refreshRow.
     */
    private ListActivityInterface.SaadehView saadehView;
    /**
     * Used by every helper behind bindItem; setJoziatView must be called before bindItem.
     */
    private ListActivityInterface.JoziatView joziatView;

    /**
     * Only stores the main view. Nothing is loaded until init runs.
     */
    ListPresenter(ListActivityInterface.MainView mainView) {

        this.mainView = mainView;
    }

    // Builds a new activity attachment dated for the current filter.
    private ProjectAttachment getRequestParam() {
        // Builds a fresh attachment for a new row. Callers still set updatedBy and wrap it in a
        // MarhaleSakht.
        ProjectAttachment param = new ProjectAttachment();
        // Stays empty if filterType matches none of the three branches, for example before init
        // has set it.
        String date = "";
        param.setName("");

        // For ALL, the active project user's default date is used when it is present and not
        // empty; otherwise today is used. Both go through toDateString.
        if (filterType == DayFilter.ALL) {
            ProjectUser user = ProjectUserHelper.getActiveProjectUserByProject(UserSession.getCurrentUserId(), UserSession.getCurrentServerId());
            if (user.getDefaultDate() == null || user.getDefaultDate().equals("")) {
                date = toDateString(PersianDateUtils.today());
            } else {
                date = toDateString(PersianDateUtils.parseDate(user.getDefaultDate()));
            }

        } else if (filterType == DayFilter.EMROOZ) {
            date = toDateString(PersianDateUtils.today());
        } else if (filterType == DayFilter.FARDA) {
            // FARDA takes the day after today before toDateString, so the weekday rule in
            // toDateString can move it one day further.
            date = toDateString(DateFormatter.nextDay(PersianDateUtils.today()));
        }


        // The same string goes into fileName and path. bindEndDate shows path as the end date
        // while the row has no note.
        param.setFileName(date);
        param.setPath(date);
        // bindEndDate adds this count as work days to the note date, so a new row's end date is
        // one work day after its note date once a note is set.
        param.setCount(1);
        param.setProjectId(UserSession.getCurrentServerId());
        param.setStatus(ActivityType.ACTIVITY.getValue());
        return param;
    }

    /**
     * Ignored when ALL is already active, in selection mode, or while a load runs. The same guards
     * apply to selectTodayFilter and selectTomorrowFilter.
     */
    void selectAllFilter() {
        if (filterType != DayFilter.ALL && !selectionMode && !isLoading) {
            filterType = DayFilter.ALL;
            loadItems();
        }
    }

    /**
     * A click does the same as toggleSelection: it selects or unselects in selection mode and
     * opens the detail screen otherwise.
     */
    void onItemClick(int index, Integer parentIndex) {
        toggleSelection(index, parentIndex);
    }

    // Sends a request to delete the selected activities from the server.
    private void deleteSelection() {
        // Collects the attachment of every selected item, in selection order, into the delete
        // request.
        List<ProjectAttachment> list;
        list = new ArrayList<>();
        // Shown before the request starts. onFinish and onFinishErrorCode both dismiss it;
        // onChangeStateSendData does not.
        mainView.showDialogSendToServer();

        for (ListItem listItem : (List<ListItem>) selectedItems) {
            list.add(listItem.getMarhale().getAttachment());
        }

        SendDataHandeler service = new DeleteActivityService(UserSession.getCurrentServerId(), list);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum errorType) {
                mainView.dismissDialogSendToServer();
                // State values other than FINAL_ERROR and FINAL_SUCCESS only dismiss the dialog.
                // No message is shown and nothing is reloaded.
                if (errorType == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (errorType == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    // The list is rebuilt from scratch after success instead of removing rows
                    // locally. This also leaves selection mode and clears selectedItems.
                    loadItems();
                }

            }

            @Override
            public void onChangeStateSendData(List changedItems) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                mainView.dismissDialogSendToServer();
                // Error codes go to the view without a reload, so the rows stay as they were.
                mainView.showCodeError(code);

            }

        });
        // The result callback is registered by setOnMessageResultServer before send starts the request.
        service.send();

    }


    // Switches the filter to today.
    void selectTodayFilter() {
        // EMROOZ loads use the todayDate captured in init.
        if (filterType != DayFilter.EMROOZ && !selectionMode && !isLoading) {
            filterType = DayFilter.EMROOZ;
            loadItems();
        }
    }


    // Switches the filter to tomorrow.
    void selectTomorrowFilter() {
        // FARDA loads compute the next day at load time.
        if (filterType != DayFilter.FARDA && !selectionMode && !isLoading) {
            filterType = DayFilter.FARDA;
            loadItems();
        }
    }


    // Handles menu click actions depending on selection mode.
    void onMenuClick() {
        // The keyboard is hidden first, so a typing row's keyboard does not stay over the menu.
        mainView.hideKeyboard();

        if (!selectionMode) {
            mainView.startSideMenu();
        } else {
            // The three-dot menu opens only when something is selected. An empty selection shows
            // an error instead.
            if (selectedItems.size() != 0) {
                // Clearing the long-clicked parent makes the actions chosen from this menu act on
                // selectedItems.
                selectedParent = null;
                mainView.startMenuThreeDot(false, true, true, true, true, true);
            } else {
                mainView.showErrorNoSelectItem();
            }
        }

    }


    // Open search screen.
    void openSearch() {
        mainView.startSearchActivity();
    }


    // Restarts the app.
    void restartApp() {
        mainView.restartApp();
    }


    //  Removes an item from list by index and parent index.
    void removeItem(int position, Integer pedar) {
        // A root removal refreshes the whole adapter. A child removal refreshes only the group at
        // index pedar.
        if (pedar == null) {
            rootItems.remove(position);
            mainView.notifyAdapter();
        } else {
            ((ListItem) rootItems.get(pedar)).getChildren().remove(position);
            mainView.notifyAdapter(pedar);
        }
    }


    //  Removes the selected items from their groups, or extracts the children of the selected parent.
    void onDeleteClick() {
        // selectedParent is non-null only after a long click that was not followed by the
        // three-dot menu path.
        if (selectedParent == null) {
            removeGroups();
        } else {
            extractChild();
        }
    }


    // Saves item and refreshes row view.
    void saveItemAndNotify(int position, Integer pedar) {
        // saveItem first switches the row to the sending state, so this refresh draws the row as
        // sending.
        saveItem(position, pedar);
        if (pedar == null) {
            mainView.notifyAdapter(position);
        } else {
            mainView.notifyAdapterPedar(pedar, position);
        }
    }

    // Saves the typed row and appends a new typing row, or rejects a row without a title.
    void addTypingRow(int position, Integer pedar) {
        // The title check reads the name the typing row has collected through onTypingTextChanged.
        // A null or empty name blocks the save, and the root row stays in ADD_TYPING.
        if (pedar == null) {
            if (((ListItem) rootItems.get(position)).getMarhale().getAttachment().getName() == null || ((ListItem) rootItems.get(position)).getMarhale().getAttachment().getName().equals("")) {
                mainView.showMessageErrorNoTitle();
            } else {
                // The keyboard is requested for root position + 1. For example, saving a typing
                // row at 4 sets pendingIndex to 5, and the keyboard rises when row 5 is bound.
                pendingGroup = null;
                pendingIndex = position + 1;
                saveItem(position, null);
                ListItem newItem = new ListItem();
                ProjectAttachment attachment = getRequestParam();
                // Root rows carry no updatedBy. Child rows get the parent row's attachment id
                // there.
                attachment.setUpdatedBy(null);
                MarhaleSakht marhaleSakht = new MarhaleSakht();
                marhaleSakht.setAttachment(attachment);
                newItem.setMarhale((marhaleSakht));
                newItem.setSyncMode(SyncMode.ADD_TYPING);
                // The new typing row is appended at the end of rootItems. It gets its attachment
                // from getRequestParam, so it is dated by the current filter.
                rootItems.add(newItem);
                mainView.notifyAdapter();

            }

        } else {
            // Unlike the root branch, an untitled child row is dropped back to an empty ADD_NORMAL
            // row before the error is shown.
            if (((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).getMarhale().getAttachment().getName() == null || ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).getMarhale().getAttachment().getName().equals("")) {
                ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setMarhale(null);
                ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setSyncMode(SyncMode.ADD_NORMAL);
                mainView.showMessageErrorNoTitle();
            } else {
                // The keyboard target is the next child index inside the same group.
                pendingGroup = pedar;
                pendingIndex = position + 1;
                saveItem(position, pedar);
                ListItem newItem = new ListItem();
                ProjectAttachment attachment = getRequestParam();
                attachment.setUpdatedBy(((ListItem) rootItems.get(pedar)).getMarhale().getAttachment().getId());
                MarhaleSakht marhaleSakht = new MarhaleSakht();
                marhaleSakht.setAttachment(attachment);
                newItem.setMarhale((marhaleSakht));
                newItem.setSyncMode(SyncMode.ADD_TYPING);
                ((ListItem) rootItems.get(pedar)).getChildren().add(newItem);
                mainView.notifyAdapter();

            }
        }
    }

    // No-op callback.
    void onNoAction() {

    }


    //  Remembers the parent item and shows its menu.
    void onItemLongClick(int position) {
        // Only root rows can be long-clicked into selectedParent. Its attachment, not the
        // ListItem, is kept for the parent services.
        selectedParent = ((ListItem) rootItems.get(position)).getMarhale().getAttachment(); //انتخاب یک
        // The flag pattern differs from the one onMenuClick passes, so this menu offers a
        // different set of actions.
        mainView.startMenuThreeDot(false, false, true, false, true, false);

    }

    //  Starts timing screen with all selected items.
    void startTiming() {
        // startTiming does nothing while a long-clicked parent is remembered.
        if (selectedParent == null) {
            long[] list;
            list = new long[selectedItems.size()];
            for (int i = 0; i < selectedItems.size(); i++) {

                // Each selected row's attachment id is copied in selection order.
                list[i] = ((ListItem) selectedItems.get(i)).getMarhale().getAttachment().getId();
            }
            mainView.startTimingActivity(list);
        }
    }


    //  Reloads list items depending on filter type.
    private void loadItems() {
        // Each reload hides the keyboard, clears the application database object, and leaves
        // selection mode before any rows are fetched.
        mainView.hideKeyboard();
        MyApplication.getDatabase().clear();
        isLoading = true;
        mainView.hideViewEmpty();
        // selectionMode is reset before updateFilterMenuUI, so the menu is drawn in its normal
        // state during the load.
        selectionMode = false;
        updateFilterMenuUI();
        // The calculating layout is shown only if the load is still running when the 150 ms timer
        // finishes. A load that ends sooner never shows it.
        new CountDownTimer(150, 150){

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (isLoading){
                    mainView.showCalculatingLayout();
                }
            }
        }.start();

        // Selection and rows are emptied and the adapter refreshed right away, so nothing binds
        // stale rows while the background thread works.
        selectedItems.clear();
        rootItems.clear();
        mainView.notifyAdapter();
        // The local copy is what the thread fills. The field is what the main-thread callbacks
        // compare against. If a refresh and then a filter change start two loads, the first
        // thread's result fails the identity check and is dropped.
        final ActivityListBuilder currentBuilder = new ActivityListBuilder();
        builder = currentBuilder;
        Thread thread = new Thread() {
            @Override
            public void run() {

                try {

                    if (filterType == DayFilter.ALL) {
                        // Every branch passes the pending items, so rows still being saved are
                        // given to the builder during a reload.
                        currentBuilder.loadItems(MyApplication.getPendingItems(), todayDate);
                    } else if (filterType == DayFilter.EMROOZ) {
                        currentBuilder.loadItemsByDate(todayDate, MyApplication.getPendingItems(), todayDate);
                    } else if (filterType == DayFilter.FARDA) {
                        // The FARDA date is formatted directly here, without the weekday shift
                        // that toDateString applies in getRequestParam.
                        currentBuilder.loadItemsByDate(DateFormatter.format(DateFormatter.nextDay(PersianDateUtils.today())), MyApplication.getPendingItems(), todayDate);
                    }
                    // Results are applied on the main thread through ThreadUtils, and only by the
                    // load that is still current.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (builder == currentBuilder) {
                                subThreadFinish();
                            }
                        }
                    });


                } catch (Exception e) {
                    // On failure the list is left empty and loading ends. No empty-state view is
                    // chosen.
                    e.printStackTrace();
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (builder == currentBuilder) {
                                rootItems.clear();
                                isLoading = false;
                                mainView.hideVIewCalculating();
                                mainView.notifyAdapter();
                            }
                        }
                    });
                }

            }
        };
        thread.start();
    }

    // Shows the loaded items once the background load is done.
    private void subThreadFinish() {

        // Runs only when builder is the instance that just finished, so the getItems and flag
        // reads below belong to this load.
        isLoading = false;
        mainView.hideVIewCalculating();
        rootItems = builder.getItems();

        // When the builder reports a single item, one of two empty views is chosen by
        // isExpandable. Otherwise any empty view is hidden.
        if (builder.isSingleItem()) {
            if (builder.isExpandable()) {
                mainView.showViewEmptyActivity();
            } else {
                mainView.showViewEmptyMarhale();
            }
        } else {
            mainView.hideViewEmpty();
        }

        mainView.notifyAdapter();
    }

    // Saves the row still being typed, or turns it back into an add row when it has no title.
    private void removeNotSelected() {
        // Finds rows still in ADD_TYPING. Inside a PEDAR group, only the inner loop stops at the
        // first typing child, so other groups are still scanned. A typing root row ends the
        // method.
        for (int i = 0; i < rootItems.size(); i++) {
            if (((ListItem) rootItems.get(i)).getSyncMode() == SyncMode.PEDAR) {
                for (int k = 0; k < ((ListItem) rootItems.get(i)).getChildren().size(); k++) {
                    if (((ListItem) ((ListItem) rootItems.get(i)).getChildren().get(k)).getSyncMode() == SyncMode.ADD_TYPING) {

                        // An untitled child becomes an empty ADD_NORMAL row. A titled one is
                        // saved, and a fresh ADD_NORMAL row is appended to the same group.
                        if (((ListItem) ((ListItem) rootItems.get(i)).getChildren().get(k)).getMarhale().getAttachment().getName() == null || ((ListItem) ((ListItem) rootItems.get(i)).getChildren().get(k)).getMarhale().getAttachment().getName().equals("")) {
                            ((ListItem) ((ListItem) rootItems.get(i)).getChildren().get(k)).setMarhale(null);
                            ((ListItem) ((ListItem) rootItems.get(i)).getChildren().get(k)).setSyncMode(SyncMode.ADD_NORMAL);

                            break;
                        } else {
                            saveItem(k, i);
                            ListItem newItem = new ListItem();
                            // The appended row has no MarhaleSakht; startTyping gives it one.
                            newItem.setSyncMode(SyncMode.ADD_NORMAL);
                            ((ListItem) rootItems.get(i)).getChildren().add(newItem);
                            break;
                        }

                    }
                }

            } else if (((ListItem) rootItems.get(i)).getSyncMode() == SyncMode.ADD_TYPING) {
                // The same rule applies at root level: an untitled row is reset, and a titled row
                // is saved and followed by an empty add row at the end of rootItems.
                if (((ListItem) rootItems.get(i)).getMarhale().getAttachment().getName() == null || ((ListItem) rootItems.get(i)).getMarhale().getAttachment().getName().equals("")) {
                    ((ListItem) rootItems.get(i)).setMarhale(null);
                    ((ListItem) rootItems.get(i)).setSyncMode(SyncMode.ADD_NORMAL);

                    return;
                } else {
                    saveItem(i, null);
                    ListItem newItem = new ListItem();
                    newItem.setSyncMode(SyncMode.ADD_NORMAL);
                    rootItems.add(newItem);
                    return;
                }
            }
        }


    }


    //  Asks the server to extract the children of the selected parent.
    private void extractChild() {

        // The request carries selectedParent, which onDeleteClick has already checked is non-null.
        mainView.showDialogSendToServer();

        SendDataHandeler service = new ExtractChildService(UserSession.getCurrentServerId(), selectedParent);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum errorType) {
                mainView.dismissDialogSendToServer();
                if (errorType == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (errorType == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    loadItems();
                }

            }

            @Override
            public void onChangeStateSendData(List changedItems) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(code);

            }

        });
        service.send();

    }

    //  Sends parent group to server for deletion.
    //  Called when deleting an entire parent item.
    private void deleteParent() {

        // Same dialog, callback and reload pattern as deleteSelection, but for the one
        // long-clicked parent.
        mainView.showDialogSendToServer();

        SendDataHandeler service = new DeleteParentService(UserSession.getCurrentServerId(), selectedParent);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum errorType) {
                mainView.dismissDialogSendToServer();
                if (errorType == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (errorType == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    loadItems();
                }

            }

            @Override
            public void onChangeStateSendData(List changedItems) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(code);
            }

        });
        service.send();

    }


    /**
     * A pull to refresh and a return to the screen both reload from scratch. This also drops
     * selection mode.
     */
    void onRefresh() {
        loadItems();
    }

    void onResume() {
        loadItems();
    }


    //  Asks the server to remove the selected items from their groups.
    private void removeGroups() {
        // Sends the attachments of all selected items. onDeleteClick chooses this path only when
        // no long-clicked parent is remembered.
        List<ProjectAttachment> list = new ArrayList<>();
        mainView.showDialogSendToServer();

        for (ListItem listItem : (List<ListItem>) selectedItems) {
            list.add(listItem.getMarhale().getAttachment());
        }

        SendDataHandeler service = new RemoveGroupService(UserSession.getCurrentServerId(), list);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum errorType) {
                mainView.dismissDialogSendToServer();
                if (errorType == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (errorType == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    loadItems();
                }

            }

            @Override
            public void onChangeStateSendData(List changedItems) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(code);

            }

        });
        service.send();

    }

    // Converts PersianDate to string format.
    //  A date on day 7 of the week moves to the next day.
    private String toDateString(PersianDate persianDate) {

        // Only getRequestParam calls this, so the weekday rule affects the dates of new rows, not
        // the dates used for loading.
        if (persianDate.getWeekDay() == 7) {
            return DateFormatter.format(DateFormatter.nextDay(persianDate));
        } else {
            return DateFormatter.format(persianDate);
        }
    }

    // Marks the row as sending and queues it.
    //  Sends it through save-service.
    //  Updates UI depending on result.
    private void saveItem(int position, Integer pedar) {
        // The row is marked as sending and stamped with the current time. It is also added to the
        // application's pending items, so a reload during the request still hands it to the
        // builder.
        ListItem item;
        if (pedar == null) {
            ((ListItem) rootItems.get(position)).setSyncMode(SyncMode.SAADE_DAR_HAL_SABT);
            ((ListItem) rootItems.get(position)).setSavedDate(ActivityUtils.getCurrentTime());
            item = (ListItem) rootItems.get(position);
            MyApplication.getPendingItems().add((ListItem) rootItems.get(position));
        } else {
            ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setSyncMode(SyncMode.SAADE_DAR_HAL_SABT);
            ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setSavedDate(ActivityUtils.getCurrentTime());
            item = (ListItem) (((ListItem) rootItems.get(pedar)).getChildren().get(position));
            MyApplication.getPendingItems().add((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position));
        }
        // Sends the row's attachment with the STORE action.
        ActivityService service = new ActivityService(UserSession.getCurrentServerId(), TypeActionServerEnum.STORE, item.getMarhale().getAttachment());
        // The captured row is used only for its savedDate when the result arrives. It is not used
        // to update that row directly.
        ListItem finalItem = item;

        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum errorType) {
                // The service's attachment is read in every onFinish call, but its id is used only
                // on success.
                ProjectAttachment updateAttachment = service.getMarahelSakht();
                if (errorType == StateSendDataToServerEnum.FINAL_SUCCESS) {

                    // On success the matching row becomes SAADE_SABT_SHODE and takes the
                    // attachment id returned by the service.
                    applyItemState(SyncMode.SAADE_SABT_SHODE, finalItem, updateAttachment.getId());

                } else if (errorType == StateSendDataToServerEnum.FINAL_ERROR) {
                    // On failure the row becomes SAADE_ERROR, its id is set to null, and the
                    // message is shown.
                    applyItemState(SyncMode.SAADE_ERROR, finalItem, null);
                    mainView.showMessageError(message);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                // An error code is handled the same way as FINAL_ERROR, but the code is shown
                // instead of a message.
                applyItemState(SyncMode.SAADE_ERROR, finalItem, null);
                mainView.showCodeError(code);
            }

            @Override
            public void onChangeStateSendData(List changedItems) {

            }

        });
        service.send();
    }

    // Drops the item from the pending queue and updates the matching row with the new state and id.
    private void applyItemState(SyncMode syncMode, ListItem item, Long id) {
        // Pending entries are removed by savedDate match before the rows are updated. Any
        // exception from this loop is printed, and the row update below still runs.
        try {
            for (ListItem pendingItem : (List<ListItem>) MyApplication.getPendingItems()) {
                if (pendingItem.getSavedDate().equals(item.getSavedDate())) {
                    MyApplication.getPendingItems().remove(pendingItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Root rows without children are compared directly. For rows with children only the
        // children are compared, so a group row itself is never updated here.
        for (int i = 0; i < rootItems.size(); i++) {
            ListItem rootItem = (ListItem) rootItems.get(i);
            if (rootItem.getChildren().size() == 0) {
                if (rootItem.getSavedDate() != null && rootItem.getSavedDate().equals(item.getSavedDate())) {
                    rootItem.setSyncMode(syncMode);
                    // For example, with a success and id 42, the row's attachment id becomes 42.
                    // After an error it becomes null.
                    rootItem.getMarhale().getAttachment().setId(id);
                    // Each match refreshes only that row, or only that child through
                    // notifyAdapterPedar(i, k).
                    mainView.notifyAdapter(i);
                }
            } else {
                for (int k = 0; k < rootItem.getChildren().size(); k++) {
                    ListItem child = (ListItem) rootItem.getChildren().get(k);
                    if (child.getSavedDate() != null && child.getSavedDate().equals(item.getSavedDate())) {
                        child.setSyncMode(syncMode);
                        child.getMarhale().getAttachment().setId(id);
                        mainView.notifyAdapterPedar(i, k);
                    }
                }
            }
        }
    }

    // Returns number of children in the list.
    //  Parent null = root count.
    public int getChildCount(Integer pedar) {
        // A null group returns the number of root rows. Otherwise it returns the number of
        // children of root row pedar.
        if (pedar == null) {
            return rootItems.size();
        } else {
            return ((ListItem) rootItems.get(pedar)).getChildren().size();
        }
    }

    // Returns ID of view type used in adapter.
    public int getItemType(int position, Integer pedar) {
        if (pedar == null) {
            // The view type is the SyncMode code, so changing a row's mode, for example from
            // ADD_TYPING to SAADE_DAR_HAL_SABT, also changes the layout the adapter uses for it.
            return ((ListItem) rootItems.get(position)).getSyncMode().getCode();
        } else {
            return ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).getSyncMode().getCode();
        }
    }

    // Enables selection mode.
    //  Shows checkboxes.
    // Updates menu UI.
    void enterSelectionMode() {
        // Does nothing if selection mode is already on, so repeated calls do not redraw.
        if (selectionMode == false) {
            selectionMode = true;
            updateFilterMenuUI();
            mainView.notifyAdapter();
        }

    }

    // Same as entering selection mode.
    void enterSelectionModeFromMenu() {
        enterSelectionMode();
    }


    //  Binds a typing row and raises the keyboard on the row that was just added.
    void onTypingFocusChanged(int position, Integer pedar) {
        // The title is rebound from the attachment each time. The keyboard rises only once for the
        // pending address, after which both pending fields are cleared.
        if (pedar == null) {
            addTypingView.setTitle(((ListItem) rootItems.get(position)).getMarhale().getAttachment().getName());
            // A root match needs pendingGroup to be null. For example, pendingIndex 5 with
            // pendingGroup 2 raises the keyboard for child 5 of group 2, but not for root row 5.
            if (pendingGroup == null) {
                // Compares the Integer field to the int position by value, after the null check.
                if (pendingIndex != null && pendingIndex == position) {
                    addTypingView.KeyboardUp();
                    pendingGroup = null;
                    pendingIndex = null;
                }
            }
        } else {
            addTypingView.setTitle(((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).getMarhale().getAttachment().getName());
            if (pendingGroup != null && pendingGroup.equals(pedar)) {
                if (pendingIndex != null && pendingIndex == position) {
                    addTypingView.KeyboardUp();
                    pendingGroup = null;
                    pendingIndex = null;
                }
            }
        }
    }


    void setJoziatView(ListActivityInterface.JoziatView joziatView) {
        this.joziatView = joziatView;
    }


    /**
     * Child rows also pass their parent row, so the parent's name can be shown above them.
     */
    void bindItem(int position, Integer pedar) {
        if (pedar == null) {
            bindItemViews((ListItem) rootItems.get(position), null);
        } else {
            ListItem item = (ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position);
            ListItem parent = (ListItem) rootItems.get(pedar);
            bindItemViews(item, parent);
        }
    }


    // Fills parent header with name, counts and images.
    //  Counts children that are saved.
    void bindParentHeader(int position) {
        // Counts children whose mode is none of SAADE_DAR_HAL_SABT, SAADE_ERROR or ADD_NORMAL. For
        // example, children in SAADE_SABT_SHODE, SAADE_ERROR and ADD_NORMAL give 1.
        int i = 0;
        ListItem parent = (ListItem) rootItems.get(position);

        perderView.setTitle(parent.getMarhale().getAttachment().getName());

        for (ListItem child : (List<ListItem>) parent.getChildren()) {
            if (child.getSyncMode() != SyncMode.SAADE_DAR_HAL_SABT && child.getSyncMode() != SyncMode.SAADE_ERROR && child.getSyncMode() != SyncMode.ADD_NORMAL) {
                i++;
            }
        }

        // The counted number is shown against the parent's getTotal.
        perderView.setChandAzChand(i, parent.getTotal());
        // The image label is hidden when the parent has no images.
        int imageCount = parent.getMarhale().getImages().size();
        if (imageCount == 0) {
            perderView.hideTextTedadImage();
        } else {
            perderView.setTedadImage(imageCount);
        }
    }

    //  Binds a saadeh row.
    void bindDetailItem(int position, Integer pedar) {
        // Routes to the same binding as refreshRow; both go through bindSaadehRow.
        bindSaadehRow(position, pedar);
    }


    // Decides which saadeh item should be bound.
    void bindSaadehRow(int position, Integer pedar) {
        if (pedar == null) {
            bindSaadehItem((ListItem) rootItems.get(position), null);
        } else {
            ListItem item = (ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position);
            ListItem parent = (ListItem) rootItems.get(pedar);
            bindSaadehItem(item, parent);
        }
    }


    // Refreshes one saadeh row.
    void refreshRow(int position, Integer pedar) {
        bindSaadehRow(position, pedar);
    }

    // Creates group on server.
    void createGroup(ProjectAttachment group) {
        // Sends the attachments of all selected items together with the group attachment supplied
        // by the caller, then reloads on success.
        mainView.showDialogSendToServer();
        List<ProjectAttachment> list;
        list = new ArrayList<>();

        for (ListItem listItem : (List<ListItem>) selectedItems) {
            list.add(listItem.getMarhale().getAttachment());
        }

        SendDataHandeler service = new CreateGroupService(UserSession.getCurrentServerId(), list, group);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum errorType) {
                mainView.dismissDialogSendToServer();
                if (errorType == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (errorType == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    loadItems();
                }

            }

            @Override
            public void onChangeStateSendData(List changedItems) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(code);

            }

        });
        service.send();

    }

    void setAddTypingView(ListActivityInterface.AddTypingView addTypingView) {
        this.addTypingView = addTypingView;
    }


    void setPerderView(ListActivityInterface.PerderView perderView) {
        this.perderView = perderView;
    }

    // Stores the typed title on the row that is being typed.
    void onTypingTextChanged(int position, Integer pedar, String text, boolean changed) {
        // Text is stored only when changed is true and the addressed row is in ADD_TYPING.
        // Exceptions, such as a position no longer in rootItems after a reload, are printed and
        // ignored.
        if (changed) {
            try {
                if (pedar == null && ((ListItem) rootItems.get(position)).getSyncMode() == SyncMode.ADD_TYPING) {
                    ((ListItem) rootItems.get(position)).getMarhale().getAttachment().setName(text);
                } else if (pedar != null && ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).getSyncMode() == SyncMode.ADD_TYPING) {
                    ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).getMarhale().getAttachment().setName(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void setSaadehView(ListActivityInterface.SaadehView saadehView) {
        this.saadehView = saadehView;
    }


    void onFilterChanged() {
        loadItems();
    }

    void onRetry() {
        loadItems();
    }

    void onAddTypingClick(int position, Integer pedar) {
        addTypingRow(position, pedar);
    }

    void startTyping(int position, Integer pedar) {
        // Any other row still being typed is saved or reset first. Rows it appends go to the end
        // of their list, so position still addresses the same row.
        removeNotSelected();
        // The row about to become a typing row is the keyboard target for the next
        // onTypingFocusChanged.
        pendingGroup = pedar;
        pendingIndex = position;
        // The clicked add row gets a fresh attachment dated by the current filter. Child rows
        // carry the parent's attachment id in updatedBy.
        ProjectAttachment attachment = getRequestParam();
        if (pedar == null) {

            attachment.setUpdatedBy(null);
            MarhaleSakht sakht2 = new MarhaleSakht();
            sakht2.setAttachment(attachment);
            ((ListItem) rootItems.get(position)).setMarhale(sakht2);
            ((ListItem) rootItems.get(position)).setSyncMode(SyncMode.ADD_TYPING);
        } else {
            attachment.setUpdatedBy(((ListItem) rootItems.get(pedar)).getMarhale().getAttachment().getId());
            MarhaleSakht sakht2 = new MarhaleSakht();
            sakht2.setAttachment(attachment);
            ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setMarhale(sakht2);
            ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setSyncMode(SyncMode.ADD_TYPING);
        }
        mainView.notifyAdapter();
        // Hidden because a typing row now exists, even when the list was showing an empty view.
        mainView.hideViewEmpty();

    }

    void cancelTyping(int position, Integer pedar) {
        // The row goes back to an empty ADD_NORMAL row without a MarhaleSakht.
        if (pedar == null) {
            ((ListItem) rootItems.get(position)).setMarhale(null);
            ((ListItem) rootItems.get(position)).setSyncMode(SyncMode.ADD_NORMAL);
            mainView.notifyAdapter(position);
        } else {
            ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setMarhale(null);
            ((ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position)).setSyncMode(SyncMode.ADD_NORMAL);
            mainView.notifyAdapterPedar(pedar, position);
        }
        // With a single root row left, the empty view is chosen with the same builder checks as
        // subThreadFinish. This reads builder, so a load must have started first.
        if (rootItems.size() == 1) {
            if (builder.isSingleItem()) {
                if (builder.isExpandable()) {
                    mainView.showViewEmptyActivity();
                } else {
                    mainView.showViewEmptyMarhale();
                }
            } else {
                mainView.hideViewEmpty();
            }
        } else {
            mainView.hideViewEmpty();
        }

    }

    // Resets selection mode.
    //  Clears selected items.
    //  Refreshes the list and the menu.
    void exitSelectionMode() {
        // Selection is emptied before the redraw, so every row rebinds with its checkbox off.
        selectedItems.clear();
        selectionMode = false;
        mainView.notifyAdapter();
        updateFilterMenuUI();
    }


    //  Opens the convert to activity screen.
    void convertToActivity() {
        mainView.startActivityConvertToActivity();
    }

    // Sends selected items to server to convert into non-activity.
    void convertToNotActivity() {
        // Sends the attachments of all selected items to ConvertToNotActivityService and reloads
        // on success.
        List<ProjectAttachment> list;
        list = new ArrayList<>();
        mainView.showDialogSendToServer();

        for (ListItem listItem : (List<ListItem>) selectedItems) {
            list.add(listItem.getMarhale().getAttachment());
        }

        SendDataHandeler service = new ConvertToNotActivityService(UserSession.getCurrentServerId(), list);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum errorType) {
                mainView.dismissDialogSendToServer();
                if (errorType == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showMessageError(message);
                } else if (errorType == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showMessageSuccess(message);
                    loadItems();
                }

            }

            @Override
            public void onChangeStateSendData(List changedItems) {

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                mainView.dismissDialogSendToServer();
                mainView.showCodeError(code);

            }

        });
        service.send();

    }

    /**
     * Captures today's formatted date and starts on the ALL filter. The first loadItems then runs
     * with isLoading already true.
     */
    public void init() {
        todayDate = DateFormatter.format(PersianDateUtils.today());
        filterType = DayFilter.ALL;
        selectionMode = false;

        loadItems();
    }


    // Opens "Select One" screen.
    // Sends selected item IDs to next activity.
    void selectOne() {
        long[] list;
        // Copies the selected attachment ids in selection order. Unlike startTiming, it does not
        // check selectedParent.
        list = new long[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {

            list[i] = ((ListItem) selectedItems.get(i)).getMarhale().getAttachment().getId();
        }
        mainView.startSelectOneActivity(list);
    }

    // Either deletes selected items or one parent.
    void deleteSelectedActivities() {

        // A long-clicked parent takes priority over any selected items.
        if (selectedParent == null) {
            deleteSelection();
        } else {
            deleteParent();
        }

    }

    // Handles item click.
    // Toggles selection in selection mode, otherwise starts task detail.
    void toggleSelection(int position, Integer pedar) {
        // The clicked row is looked up at root level or inside group pedar, using the same
        // addressing as the other methods.
        ListItem clickedItem;
        if (pedar == null) {
            clickedItem = (ListItem) rootItems.get(position);

        } else {
            clickedItem = (ListItem) ((ListItem) rootItems.get(pedar)).getChildren().get(position);
        }

        if (selectionMode) {
            // Each click flips membership, using ListItem's equals through contains and remove.
            // Only that row is redrawn.
            if (selectedItems.contains(clickedItem)) {
                selectedItems.remove(clickedItem);
            } else {
                selectedItems.add(clickedItem);
            }
            if (pedar == null) {
                mainView.notifyAdapter(position);
            } else {
                mainView.notifyAdapterPedar(pedar, position);
            }
        } else {

            // Outside selection mode the click opens the detail screen with the row's attachment
            // id.
            mainView.startTaskDetail(clickedItem.getMarhale().getAttachment().getId());


        }

    }



    // Binds activity data into the activity UI.
    private void bindItemViews(ListItem listItem, ListItem pedar) {
        // Every helper writes to joziatView, so the binding for a row is complete only after all
        // six have run.
        ProjectAttachment attachment = listItem.getMarhale().getAttachment();

        bindCheckBox(attachment);

        bindTitleAndParent(pedar, attachment);

        bindEndDate(attachment);

        bindSteps(listItem);

        bindImages(listItem);

        bindProgress(listItem, attachment);

    }

    // Updates menu icons and filter UI states.
    private void updateFilterMenuUI() {
        // The first block switches the header between its normal and selection-mode layouts.
        if (selectionMode == false) {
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

        // The second block marks exactly one filter as selected, using the active set normally and
        // the inactive set in selection mode.
        if (!selectionMode) {
            switch (filterType) {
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
            switch (filterType) {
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

    private void bindProgress(ListItem listItem, ProjectAttachment attachment) {
        // The level is shown as the percent first. The state is then chosen by url, then by note,
        // then by the sign of the row's delay.
        joziatView.setPercent(attachment.getLevel());
        // Any non-null url gives the green state with the note as its label, whatever the delay.
        if (attachment.getUrl() != null) {
            joziatView.showGreenState();
            joziatView.showLabelGreen(attachment.getNote());
        } else {
            if (attachment.getNote() == null) {
                // With no note, a delay of zero or more is gray. A negative delay is red with the
                // count made positive; for example, a delay of -4 shows 4.
                if (listItem.getDelay() >= 0) {
                    joziatView.showGrayState();
                    joziatView.showLabelGray(listItem.getDelay());
                } else {
                    joziatView.showRedState(attachment.getLevel());
                    joziatView.showLableRed(listItem.getDelay() * -1);

                }
            } else {
                // With a note, a delay of zero or more is blue with the note. A negative delay is
                // red with no count.
                if (listItem.getDelay() >= 0) {
                    joziatView.showBlueState(attachment.getLevel());
                    joziatView.showLabelBlue(attachment.getNote());
                } else {
                    joziatView.showRedState(attachment.getLevel());
                    joziatView.showLableRed();
                }
            }
        }

    }

    private void bindCheckBox(ProjectAttachment attachment) {
        // Selection is matched by attachment id here. bindSaadehItem uses contains on the ListItem
        // instead.
        if (selectionMode == true) {
            boolean isSelected = false;
            for (ListItem item : (List<ListItem>) selectedItems) {
                if (item.getMarhale().getAttachment().getId().equals(attachment.getId())) {
                    isSelected = true;
                    break;
                }
            }
            joziatView.setChecked(isSelected);
            joziatView.showCheckBox();
        } else {
            joziatView.setChecked(false);
            joziatView.hideCheckBox();
        }
    }

    /**
     * Root rows hide the parent name. Child rows show the parent row's attachment name.
     */
    private void bindTitleAndParent(ListItem pedar, ProjectAttachment attachment) {
        joziatView.setTitle(attachment.getName());
        if (pedar == null) {
            joziatView.hideParentName();
        } else {
            joziatView.showParentName();
            joziatView.setParentName(pedar.getMarhale().getAttachment().getName());
        }
    }

    private void bindEndDate(ProjectAttachment attachment) {
        // With no note, attachment.getPath() is shown as the end date as it stands.
        if (attachment.getNote() == null) {

            joziatView.setTarikhPayan(attachment.getPath());
        } else {
            if (attachment.getUrl() == null) {
                PersianDate persianDate = PersianDateUtils.parseDate(attachment.getNote());
                if (persianDate != null) {
                    joziatView.setTarikhPayan(DateFormatter.format(DateFormatter.addWorkDays(persianDate, attachment.getCount())));
                }

            } else {
                joziatView.setTarikhPayan(attachment.getUrl());
            }
        }
    }

    private void bindSteps(ListItem item) {
        // Shows done steps out of all steps. For example, step progress values 100, 50 and 100
        // give 2 of 3. With no steps the step view is hidden.
        int stepCount = item.getMarhale().getSteps().size();
        if (stepCount == 0) {
            joziatView.hideViewStep();
        } else {
            joziatView.showViewStep();
            int stepDone = 0;
            for (ProjectStep step : (List<ProjectStep>) item.getMarhale().getSteps()) {
                if (step.getProgress() == 100) {
                    stepDone++;
                }
            }
            joziatView.setValueStep(stepDone, stepCount);
        }
    }

    private void bindImages(ListItem item) {
        // The image counter is shown only when the row has at least one image.
        int imageCount = item.getMarhale().getImages().size();

        if (imageCount == 0) {
            joziatView.hideViewImage();
        } else {
            joziatView.showViewImage();
            joziatView.setValueImage(imageCount);
        }
    }

    private void bindSaadehItem(ListItem listItem, ListItem pedar) {
        // Title and parent name are always set. The rest depends on the mode, and a row in any
        // other mode gets nothing more.
        saadehView.setTitle(listItem.getMarhale().getAttachment().getName());
        if (pedar == null) {
            saadehView.hideParentName();
        } else {
            saadehView.showParentName();
            saadehView.setNameParent(pedar.getMarhale().getAttachment().getName());
        }

        // Sending and failed rows never show a checkbox, even in selection mode. Only their icon
        // and error hint differ.
        if (listItem.getSyncMode() == SyncMode.SAADE_DAR_HAL_SABT) {
            saadehView.showIcSending();
            saadehView.hideLayoutVaziat();
            saadehView.hideLayoutHintError();
            saadehView.hideCheckBox();
            saadehView.setValueCheckBox(false);
        } else if (listItem.getSyncMode() == SyncMode.SAADE_ERROR) {
            saadehView.showIcReSend();
            saadehView.hideLayoutVaziat();
            saadehView.showLayoutHintError();
            saadehView.hideCheckBox();
            saadehView.setValueCheckBox(false);
        } else if (listItem.getSyncMode() == SyncMode.SAADE_SABT_SHODE) {
            saadehView.hideIcSendingResend();
            // Saved rows show the status layout only for a negative delay, with the days made
            // positive; for example, a delay of -2 shows 2.
            if (listItem.getDelay() < 0) {
                saadehView.showLayoutVaziat();
                saadehView.setTakhir(listItem.getDelay() * -1);
            } else {
                saadehView.hideLayoutVaziat();
            }
            saadehView.hideLayoutHintError();
            // A checkbox appears only for saved rows in selection mode, ticked when the ListItem
            // is in selectedItems.
            if (selectionMode) {
                saadehView.showCheckBox();

                if (selectedItems.contains(listItem)) {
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

}
