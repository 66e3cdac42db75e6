/*
 * Holds the screen's state and logic: it loads the item list from the server, tracks which entries
 * are selected, and uploads the selection. Loaded entries go into both items and selectedItems, so
 * everything starts checked. Taps toggle membership of selectedItems, and sending passes that list
 * to DefaultAjzaSakhtService. Results come back through listeners that switch the MainView between
 * the loading, normal and error views or show toasts. Row binding works through the single
 * ItemView the adapter registers just before each bindItem call.
 */
package com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht;

import com.symetix.projectmanagement.model.server.get_data.GetDefaultAjzaSakht;
import com.symetix.projectmanagement.model.server.upload.DefaultAjzaSakhtService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.ComponentEntity;

import com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht.TypeViewHolder;

public class AjzaSakhtPishFarzPresenter {
    private AjzaSakhtPishFarzInterface.MainView mainView;
    /**
     * After a load both lists hold the same entity objects and selectedItems is a subset of items;
     * membership is tested with List.contains, so it follows ComponentEntity's equals.
     */
    private List<ComponentEntity> items = new ArrayList<>();
    private List<ComponentEntity> selectedItems = new ArrayList<>();
    private AjzaSakhtPishFarzInterface.ItemView itemViewCallback;
    AjzaSakhtPishFarzPresenter(AjzaSakhtPishFarzInterface.MainView mainView) {
        this.mainView = mainView;
    }
    static List<ComponentEntity> getItems(AjzaSakhtPishFarzPresenter ajzaSakhtPishFarzPresenter) {
        return ajzaSakhtPishFarzPresenter.items;
    }

    static List<ComponentEntity> getSelectedItems(AjzaSakhtPishFarzPresenter ajzaSakhtPishFarzPresenter) {
        return ajzaSakhtPishFarzPresenter.selectedItems;
    }

    static AjzaSakhtPishFarzInterface.MainView getMainView(AjzaSakhtPishFarzPresenter ajzaSakhtPishFarzPresenter) {
        return ajzaSakhtPishFarzPresenter.mainView;
    }

    /**
     * With nothing selected it shows a toast and sends nothing. Otherwise it shows the progress
     * dialog, passes selectedItems to the service and waits for a final callback. Each final
     * callback dismisses the dialog, and only FINAL_SUCCESS also runs the caller's finish callback
     * and closes the screen.
     */
    void sendDataToServer() {
        if (selectedItems.size() == 0) {
            mainView.showErrorNoSelectItem();
        } else {
            mainView.showDialogSendToServer();
            SendDataHandeler sendDataHandeler = new DefaultAjzaSakhtService(selectedItems);
            sendDataHandeler.setOnMessageResultServer(new OnMessageResultServer() {
                @Override
                public void onChangeStateSendData(List<StateSendDataToServerEnum> lstEnum) {
                }
                @Override
                public void onFinish(String message, StateSendDataToServerEnum finalState) {
                    getMainView(AjzaSakhtPishFarzPresenter.this).dismissDialogSendToServer();
                    if (finalState == StateSendDataToServerEnum.FINAL_ERROR) {
                        getMainView(AjzaSakhtPishFarzPresenter.this).showErrorMessage(message);
                    } else if (finalState == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        getMainView(AjzaSakhtPishFarzPresenter.this).showSuccessMessage(message);
                        // The caller's callback is invoked before the activity finishes itself.
                        getMainView(AjzaSakhtPishFarzPresenter.this).setOnFinishAddDefault();
                        getMainView(AjzaSakhtPishFarzPresenter.this).finishActivity();
                    }

                }

                @Override
                public void onFinishErrorCode(OnErrorCodeEnum codeEnum) {
                    getMainView(AjzaSakhtPishFarzPresenter.this).dismissDialogSendToServer();
                    getMainView(AjzaSakhtPishFarzPresenter.this).showErrorCode(codeEnum);
                }
            });
            sendDataHandeler.send();
        }
    }

    /**
     * Example: after loading three entries all are selected. Tapping position 1 removes that
     * entry, leaving two to send; tapping it again adds it back at the end of selectedItems. Only
     * that row is redrawn.
     */
    void toggleSelection(int position) {
        if (selectedItems.contains(items.get(position))) {
            selectedItems.remove(items.get(position));
        } else {
            selectedItems.add(items.get(position));
        }
        mainView.notifyAdapter(position);
    }

    /**
     * Switches to the loading view, then requests one page. Each error callback leaves only the
     * error view showing, with a toast added for an error code, and success shows the list.
     */
    void loadData() {
        mainView.hideNormalView();
        mainView.hideErrorView();
        mainView.showSendingView();
        final GetDefaultAjzaSakht getDefaultAjzaSakht = new GetDefaultAjzaSakht();
        getDefaultAjzaSakht.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void error() {
                getMainView(AjzaSakhtPishFarzPresenter.this).hideNormalView();
                getMainView(AjzaSakhtPishFarzPresenter.this).hideSendingView();
                getMainView(AjzaSakhtPishFarzPresenter.this).showErrorView();
            }

            @Override
            public void errorCodePage(int lastPageSuccess, int totalPage, OnErrorCodeEnum codeEnum) {
                getMainView(AjzaSakhtPishFarzPresenter.this).hideNormalView();
                getMainView(AjzaSakhtPishFarzPresenter.this).hideSendingView();
                getMainView(AjzaSakhtPishFarzPresenter.this).showErrorView();
                getMainView(AjzaSakhtPishFarzPresenter.this).showErrorCode(codeEnum);
            }

            @Override
            public void errorPage(int lastPageSuccess, int totalPage) {
                getMainView(AjzaSakhtPishFarzPresenter.this).hideNormalView();
                getMainView(AjzaSakhtPishFarzPresenter.this).hideSendingView();
                getMainView(AjzaSakhtPishFarzPresenter.this).showErrorView();
            }

            @Override
            public void success() {
                getMainView(AjzaSakhtPishFarzPresenter.this).showNormalView();
                getMainView(AjzaSakhtPishFarzPresenter.this).hideSendingView();
                getMainView(AjzaSakhtPishFarzPresenter.this).hideErrorView();
                // Clearing first makes a reload replace the list instead of appending to it.
                getItems(AjzaSakhtPishFarzPresenter.this).clear();
                getItems(AjzaSakhtPishFarzPresenter.this).addAll(getDefaultAjzaSakht.getEntities());
                // All loaded items start out selected.
                getSelectedItems(AjzaSakhtPishFarzPresenter.this).clear();
                getSelectedItems(AjzaSakhtPishFarzPresenter.this).addAll(getDefaultAjzaSakht.getEntities());
                getMainView(AjzaSakhtPishFarzPresenter.this).notifyAdapter();

            }

            // Page progress callbacks change nothing on this screen.
            @Override
            public void successPage(int lastPageSuccess, int totalPage) {
            }

            @Override
            public void totalPage(int totalPage) {
            }

        });
        getDefaultAjzaSakht.requestNextPage();
    }

    public int getItemCount() {
        return items.size();
    }

     public int getItemViewType() {
        return TypeViewHolder.ITEM.getValue();
    }

    /**
     * Writes the row at position through itemViewCallback, which must be the holder the adapter
     * registered just before; the checkbox is checked when the entry is in selectedItems.
     */
    void bindItem(int position  ){
        if (selectedItems.contains(items.get(position))){
            itemViewCallback.showCheckCheckBox();
            itemViewCallback.setTextName(items.get(position).getName());
        }else {
            itemViewCallback.showUncheckCheckBox();
            itemViewCallback.setTextName(items.get(position).getName());
        }
    }

    public void setItemView(AjzaSakhtPishFarzInterface.ItemView itemViewCallback) {
        this.itemViewCallback = itemViewCallback;
    }

    /**
     * Called from onCreate after the views are bound: sets the title, then starts the first load.
     */
    public void initialize() {
        mainView.setTitle();
        loadData();
    }
}
