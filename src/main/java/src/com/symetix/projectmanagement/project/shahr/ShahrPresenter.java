/*
 * Loads the shahr list for one ostan from the server and keeps it as the single source for the
 * adapter and the screen. start stores the ostan id and calls load. load clears the list, sets the
 * title, hides the error overlay, shows the loading overlay and sends one GetShahr page request
 * built with that id. On success the request's entities replace the list and the adapter is
 * notified; on error the error overlay is shown. A row click reports the item's id and name, then
 * closes the screen.
 */
package com.symetix.projectmanagement.project.shahr;

import com.symetix.projectmanagement.model.server.get_data.GetShahr;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.ShahrEntity;
import com.symetix.projectmanagement.project.shahr.TypeViewHolderEnum;

public class ShahrPresenter {

    private ShahrInterface.MainView view;
    /**
     * Replaced by the adapter before each bind; bindItem writes into whichever instance is
     * current.
     */
    private ShahrInterface.ItemView itemView;

    private List<ShahrEntity> items = new ArrayList<>();

    /**
     * Kept between loads so that a refresh queries the same ostan as the first request.
     */
    private long ostanId;

    ShahrPresenter(ShahrInterface.MainView view) {
        this.view = view;
    }

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getValue();
    }

    public void bindItem(int position) {
        ShahrEntity item = items.get(position);
        itemView.setNaam(item.getNaam());
    }

    public void load() {
        items.clear();
        view.setTitle();
        view.hideLayoutError();
        view.showSendingToServer();
        fetchData();
    }

    public void onItemClick(int position) {
        ShahrEntity item = items.get(position);
        view.setOutput(item.getId(), item.getNaam());
        view.finishTask();
    }

    public void setItemView(ShahrInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    public void start(long ostanId) {
        this.ostanId = ostanId;

        load();
    }

    private void fetchData() {
        // The request is built with the stored ostanId, so the list always matches the id last
        // passed to start.
        final GetShahr request = new GetShahr(ostanId);

        request.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void totalPage(int count) {

            }

            @Override
            public void successPage(int pagesLeft, int totalPages) {

            }

            @Override
            public void error() {
                view.hideSendingToServer();
                view.showLayoutError();
            }

            @Override
            public void errorCodePage(int code, int totalPages, OnErrorCodeEnum onErrorCodeEnum) {

            }

            @Override
            public void errorPage(int pagesLeft, int totalPages) {

            }

            @Override
            public void success() {
                view.hideSendingToServer();
                view.hideLayoutError();
                items.clear();
                items = request.getEntities();

                view.notifyData();
            }
        });

        request.requestNextPage();
    }
}
