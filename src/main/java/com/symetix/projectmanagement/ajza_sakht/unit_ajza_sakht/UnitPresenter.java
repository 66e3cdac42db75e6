/*
 * Holds the unit list and drives the unit screen through MainView. reload clears the list, shows
 * the loading layout and starts a GetUnitAjzaSakht request; the request's error or success
 * callback then updates the layouts and the adapter. The adapter reads the count and row text from
 * here, and a tap sends the entity at that index back to the view. Rows are filled through one
 * shared ItemView field, which the adapter replaces on every bind.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

import com.symetix.projectmanagement.model.server.get_data.GetUnitAjzaSakht;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

import model.ItemKind;

import com.symetix.projectmanagement.model.entity.UnitEntity;

public class UnitPresenter {

    private UnitInterface.MainView mainView;
    /**
     * Set by the adapter just before each bindItem call; only the last holder bound is kept.
     */
    private UnitInterface.ItemView itemView;
    /**
     * Starts empty, so getItemCount is 0 until a load succeeds; after that it refers to the
     * request's own list.
     */
    private List<UnitEntity> items = new ArrayList<>();

    UnitPresenter(UnitInterface.MainView mainView) {
        this.mainView = mainView;
    }

    void refresh() {
        reload();
    }

    /**
     * Empties the list, shows the loading layout and starts a new request. The adapter is notified
     * when the list is emptied and again after a successful load.
     */
    public void reload() {
        // The list is cleared and the adapter notified before the request starts, so old rows are
        // gone while the loading layout is showing.
        items.clear();
        mainView.notifyData();
        mainView.setTitle();
        mainView.hideLayoutError();
        mainView.showSendingToServer();
        loadItems();
    }

    private void loadItems() {
        final GetUnitAjzaSakht request = new GetUnitAjzaSakht();
        request.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void error() {
                // On failure the list stays empty and the error layout with its refresh button is
                // shown instead of the loader.
                mainView.hideSendingToServer();
                mainView.showLayoutError();
            }

            @Override
            public void success() {
                mainView.hideSendingToServer();
                mainView.hideLayoutError();
                items.clear();
                // Replaces the field with the list from the request; the clear just above empties
                // only the previous list.
                items = request.getEntities();
                mainView.notifyData();
            }

            // Only error and success are handled; the page callbacks do nothing.
            @Override
            public void totalPage(int totalPage) {

            }

            @Override
            public void errorCodePage(int code, int error, OnErrorCodeEnum errorCode) {

            }

            @Override
            public void errorPage(int currentPage, int totalPage) {

            }

            @Override
            public void successPage(int currentPage, int totalPage) {

            }
        });
        // Only the first page is requested; no other call for more pages is made here.
        request.requestNextPage();
    }

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType() {
        return ItemKind.ITEM.getValue();
    }

    /**
     * position comes from the adapter, so it must be within the list loaded most recently.
     */
    void onItemClick(int position) {
        UnitEntity u = items.get(position);
        mainView.setOutput(u);
        mainView.finishTask();
    }

    public void bindItem(int position) {
        UnitEntity u = items.get(position);
        // A code that is non-null and non-empty is added in brackets: name "Box" and code "B7"
        // give "Box(B7)"; a null or "" code gives just "Box".
        if (u.getCode() != null && !u.getCode().equals("")) {
            itemView.setNaam(u.getName() + "(" + u.getCode() + ")");
        } else {
            itemView.setNaam(u.getName());
        }
    }

    public void setItemView(UnitInterface.ItemView unitViewHolder) {
        itemView = unitViewHolder;
    }
}
