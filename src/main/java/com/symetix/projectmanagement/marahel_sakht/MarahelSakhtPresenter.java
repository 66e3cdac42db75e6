/*
 * Drives a selectable, searchable list that runs in one of two modes: a flat list of root
 * attachments, or a list of ItemWithParent wrappers that also show a parent name. loadData fills
 * allItems and allWrappers, sorts both by name, and starts in wrapper mode whenever at least one
 * wrapper exists. Each mode keeps its own all/selected/visible lists, and isItemMode decides which
 * set every method reads or changes. filter rebuilds the visible list, toggleSelection and
 * selectAll change the selected list, and bindRow writes one visible row into itemView, which must
 * be set through setItemView before any row is bound. submitSelection sends the chosen attachments
 * to ConverToActivityService and reports the outcome through mainView.
 */
package com.symetix.projectmanagement.marahel_sakht;

import com.symetix.projectmanagement.marahel_sakht.MarahelSakhtInterface.ItemView;
import com.symetix.projectmanagement.marahel_sakht.MarahelSakhtInterface.MainView;
import com.symetix.projectmanagement.model.server.upload.ConverToActivityService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.data.ProjectAttachment;
import app.project.StageRepository;
import app.project.UserSession;

public class MarahelSakhtPresenter {

    /**
     * Item-mode lists: allItems is replaced in loadData and sorted by name, visibleItems is the
     * part of it that passes the current filter and is indexed by row position, and selectedItems
     * holds the checked entries.
     */
    private List<ProjectAttachment> allItems = new ArrayList<>();
    private List<ProjectAttachment> selectedItems = new ArrayList<>();
    private List<ProjectAttachment> visibleItems = new ArrayList<>();

    /**
     * Wrapper-mode lists, kept the same way as the item lists; only the set that matches
     * isItemMode is read or changed at any time.
     */
    private List<ItemWithParent> allWrappers = new ArrayList<>();
    private List<ItemWithParent> selectedWrappers = new ArrayList<>();
    private List<ItemWithParent> visibleWrappers = new ArrayList<>();

    /**
     * Chooses which set of lists is active; loadData resets it from the wrapper count, and
     * toggleMode flips it.
     */
    private boolean isItemMode = true;
    /**
     * Last text passed to filter, reused by the bind methods to mark the match; cleared on every
     * mode switch.
     */
    private String searchText = "";
    private ItemView itemView;
    private MainView mainView;

    MarahelSakhtPresenter(MainView mainView) {
        this.mainView = mainView;
    }

    /**
     * Binds one item-mode row: the checkbox shows membership in selectedItems (List.contains uses
     * equals), the parent name is blank, and the divider is hidden on the last row.
     */
    private void bindItemRow(int position) {
        ProjectAttachment item = visibleItems.get(position);
        if (selectedItems.contains(item)) {
            itemView.setCheckBoxValue(true);
        } else {
            itemView.setCheckBoxValue(false);
        }
        if (searchText != null && !searchText.equals("")) {
            // Marks the first, case-sensitive match: name "Wall base" with search "base" gives
            // start 5 and end 9; with no search text the range is 0..0.
            int start = item.getName().indexOf(searchText);
            int end = start + searchText.length();
            itemView.setName(start,end,item.getName());
        } else {
            itemView.setName(0,0,item.getName());
        }
        itemView.setParentName("");
        // The dash view is a separator between rows, so the last visible row gets none.
        if (position == visibleItems.size() - 1) {
            itemView.hideDashView();
        } else {
            itemView.showDashView();
        }
    }

    /**
     * Same binding as bindItemRow, but reads the wrapper's item name and also fills the parent
     * name.
     */
    private void bindWrapperRow(int position) {
        ItemWithParent wrapper = visibleWrappers.get(position);
        if (selectedWrappers.contains(wrapper)) {
            itemView.setCheckBoxValue(true);
        } else {
            itemView.setCheckBoxValue(false);
        }
        if (searchText != null && !searchText.equals("")) {
            int start = wrapper.getItem().getName().indexOf(searchText);
            int end = start + searchText.length();
            itemView.setName(start,end,wrapper.getItem().getName());
        } else {
            itemView.setName(0,0,wrapper.getItem().getName());
        }
        itemView.setParentName(wrapper.getParentName());
        if (position == visibleWrappers.size() - 1) {
            itemView.hideDashView();
        } else {
            itemView.showDashView();
        }
    }

    /**
     * Shows the progress dialog, builds the upload for the current server id and the given
     * attachments, and attaches the result listener before send() is called.
     */
    private void sendToServer(List<ProjectAttachment> select) {
        mainView.showDialogSendToServer();
        SendDataHandeler sendDataHandeler = new ConverToActivityService(
                UserSession.getCurrentServerId(), select);
        sendDataHandeler.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List stateSendDataToServers) {
            }

            @Override
            public void onFinish(String messageString, StateSendDataToServerEnum
                    stateSendDataToServerEnum) {
                // The dialog is closed on every final callback. Only FINAL_SUCCESS reports the
                // change and closes the screen; FINAL_ERROR shows the server message, and any
                // other state only closes the dialog.
                mainView.hideDialogSendToServer();
                if (stateSendDataToServerEnum == StateSendDataToServerEnum
                        .FINAL_SUCCESS) {
                    mainView.showMessageSuccess(messageString);
                    mainView.onChangeData();
                    mainView.finishActivity();
                } else if (stateSendDataToServerEnum == StateSendDataToServerEnum
                        .FINAL_ERROR) {
                    mainView.showErrorMessage(messageString);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                mainView.hideDialogSendToServer();
                mainView.showErrorCode(onErrorCodeEnum);
            }
        });
        sendDataHandeler.send();
    }

    /**
     * Pushes the current mode to the switch control and redraws the whole list, because the active
     * lists change along with the mode.
     */
    private void refreshSwitch() {
        mainView.setValueSwitch(isItemMode);
        mainView.notifyChangeAdapter();
    }

    /**
     * Orders by String.compareTo, which compares UTF-16 code units and is case-sensitive, so
     * "Zone" sorts before "area".
     */
    private void sortItems() {
        Collections.sort(allItems, new Comparator<ProjectAttachment>() {
            @Override
            public int compare(ProjectAttachment item1, ProjectAttachment item2) {
                return item1.getName().compareTo(item2.getName());
            }
        });
    }

    /**
     * Sorts only by the wrapped item's name; Collections.sort is stable, so equal names keep the
     * order in which loadData added them.
     */
    private void sortWrappers() {
        Collections.sort(allWrappers, new Comparator<ItemWithParent>() {
            @Override
            public int compare(ItemWithParent wrapper1, ItemWithParent wrapper2) {
                return wrapper1.getItem().getName().compareTo(wrapper2.getItem
                        ().getName());
            }
        });
    }

    /**
     * Rebuilds only the active mode's visible list. Matching is a case-sensitive substring test,
     * and null or empty text shows everything. Selections are not touched, so a selected entry
     * hidden by the filter stays selected and will still be submitted.
     */
    void filter(String text) {
        searchText = text;
        if (isItemMode) {
            visibleItems.clear();
            if (text == null || text.equals("")) {
                visibleItems.addAll(allItems);
            } else {
                for (ProjectAttachment item : allItems) {
                    if (item.getName().contains(text)) {
                        visibleItems.add(item);
                    }
                }
            }
        } else {
            visibleWrappers.clear();
            if (text == null || text.equals("")) {
                visibleWrappers.addAll(allWrappers);
            } else {
                for (ItemWithParent wrapper : allWrappers) {
                    if (wrapper.getItem().getName().contains(text)) {
                        visibleWrappers.add(wrapper);
                    }
                }
            }
        }
        mainView.notifyChangeAdapter();
    }

    /**
     * The back key uses the same rule as any other back request.
     */
    void onBackPressed() {
        handleBack();
    }

    /**
     * With nothing selected in the active mode the screen closes at once; otherwise the user is
     * asked to confirm before the selection is lost.
     */
    void handleBack() {
        if ((isItemMode && selectedItems.size() == 0)
                || (!isItemMode && selectedWrappers.size() == 0)) {
            mainView.finishActivity();
        } else {
            mainView.showCancelDialog();
        }
    }

    /**
     * Switching modes drops the old mode's selection and filter, then shows and selects every
     * entry of the new mode. The lists being filled were cleared when that mode was last left, or
     * never filled, so addAll does not duplicate entries.
     */
    void toggleMode() {
        isItemMode = !isItemMode;
        searchText = "";
        if (isItemMode) {
            selectedWrappers.clear();
            visibleWrappers.clear();
            selectedItems.addAll(allItems);
            visibleItems.addAll(allItems);
        } else {
            selectedItems.clear();
            visibleItems.clear();
            selectedWrappers.addAll(allWrappers);
            visibleWrappers.addAll(allWrappers);
        }
        // The search box is cleared to match the reset searchText; the visible list now holds
        // everything.
        mainView.setTextSearch("");
        refreshSwitch();
    }

    /**
     * position indexes the visible (filtered) list, not the full list; a second tap on the same
     * row undoes the first.
     */
    void toggleSelection(int position) {
        if (isItemMode) {
            ProjectAttachment item = visibleItems.get(position);
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
        } else {
            ItemWithParent wrapper = visibleWrappers.get(position);
            if (selectedWrappers.contains(wrapper)) {
                selectedWrappers.remove(wrapper);
            } else {
                selectedWrappers.add(wrapper);
            }
        }
        // Only the tapped row is redrawn.
        mainView.notifyChangeAdapter(position);
    }

    /**
     * Selects every entry of the active mode, including entries hidden by the current filter.
     */
    void selectAll() {
        if (isItemMode) {
            selectedItems.clear();
            selectedItems.addAll(allItems);
        } else {
            selectedWrappers.clear();
            selectedWrappers.addAll(allWrappers);
        }
        mainView.notifyChangeAdapter();
    }

    /**
     * Refuses an empty selection. In item mode the live selectedItems list is passed on; in
     * wrapper mode the wrapped attachments are collected in selection order.
     */
    public void submitSelection() {
        if (isItemMode) {
            if (selectedItems.size() == 0) {
                mainView.showErrorMessageNoSelect();
            } else {
                sendToServer(selectedItems);
            }
        } else {
            if (selectedWrappers.size() == 0) {
                mainView.showErrorMessageNoSelect();
            } else {
                List<ProjectAttachment> select = new ArrayList<>();
                for (ItemWithParent wrapper : selectedWrappers) {
                    select.add(wrapper.getItem());
                }
                sendToServer(select);
            }
        }
    }

    /**
     * Clears only the active mode's selection; the other mode's selection is already empty.
     */
    void clearSelection() {
        if (isItemMode) {
            selectedItems.clear();
        } else {
            selectedWrappers.clear();
        }
        mainView.notifyChangeAdapter();
    }

    void showFooterView() {
        mainView.showFooter();
    }

    /**
     * Row count for the adapter; it follows the filter, not the full data.
     */
    int getCount() {
        if (isItemMode) {
            return visibleItems.size();
        } else {
            return visibleWrappers.size();
        }
    }

    /**
     * Both modes use one row layout, because bindRow fills the parent-name field in either mode.
     */
    int getViewTypeCount() {
        return 1;
    }

    public void bindRow(int position) {
        if (isItemMode) {
            bindItemRow(position);
        } else {
            bindWrapperRow(position);
        }
    }

    /**
     * The keyboard is hidden once the first visible row is past the top of the list.
     */
    void onScroll(int firstVisibleItem) {
        if (firstVisibleItem > 0) {
            mainView.hideKeyboard();
        }
    }

    void setItemView(ItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * Loads root attachments into allItems, then builds wrappers from the children of three parent
     * sources, each tagged with its parent's name. A child listed under more than one parent gets
     * one wrapper per parent. Sorting happens before the visible and selected lists are filled, so
     * the list first appears in name order.
     */
    public void loadData() {
        allItems = StageRepository.loadNotActivityRoots(UserSession
                .getCurrentServerId());
        List<ProjectAttachment> items = StageRepository
                .loadDependentActivities(UserSession.getCurrentServerId());
        List<ProjectAttachment> acs = StageRepository.loadActivities
                (UserSession.getCurrentServerId());
        // Children of the root items.
        for (ProjectAttachment item : allItems) {
            List<ProjectAttachment> wrappers = StageRepository
                    .loadNotActivitiesByParent(UserSession.getCurrentServerId(),
                            item.getId());
            for (ProjectAttachment wrapper : wrappers) {

                allWrappers.add(new ItemWithParent(wrapper, item.getName()));
            }
        }

        // Children of the dependent activities.
        for (ProjectAttachment item : items) {
            List<ProjectAttachment> wrappers = StageRepository
                    .loadNotActivitiesByParent(UserSession.getCurrentServerId(),
                            item.getId());
            for (ProjectAttachment wrapper : wrappers) {
                allWrappers.add(new ItemWithParent(wrapper, item.getName()));
            }
        }

        // Children of the activities.
        for (ProjectAttachment item : acs) {
            List<ProjectAttachment> wrappers = StageRepository
                    .loadNotActivitiesByParent(UserSession.getCurrentServerId(),
                            item.getId());
            for (ProjectAttachment wrapper : wrappers) {
                allWrappers.add(new ItemWithParent(wrapper, item.getName()));
            }
        }

        sortItems();
        sortWrappers();

        mainView.setTitle();

        // With no wrappers the switch is hidden and the screen stays in item mode; otherwise it
        // opens in wrapper mode. In both cases everything starts selected.
        if (allWrappers.size() == 0) {
            mainView.hideSwitchLayout();
            isItemMode = true;
            selectedItems.addAll(allItems);
            visibleItems.addAll(allItems);
        } else {
            mainView.showSwitchLayout();
            isItemMode = false;
            selectedWrappers.addAll(allWrappers);
            visibleWrappers.addAll(allWrappers);
        }
        // Shows the chosen mode on the switch and draws the first list.
        refreshSwitch();
    }

    void hideFooter() {
        mainView.hideFooter();
    }


}
