/*
 * Loads the ostan list from the server and keeps it as the single source for the adapter and the
 * screen. start clears the list, sets the title, hides the error overlay, shows the loading
 * overlay and issues one GetOstan page request. Only the error and success callbacks act, and on
 * success the request's entities replace the list. Row binding and clicks are resolved by position
 * against this list, and a click reports the item's id and name before closing the screen.
 */
package com.symetix.projectmanagement.project.ostan;

import com.symetix.projectmanagement.model.server.get_data.GetOstan;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.OstanEntity;
import com.symetix.projectmanagement.project.ostan.TypeViewHolderEnum;

public class OstanPresenter {

    private OstanInterface.MainView view;
    /**
     * Replaced by the adapter before each bind; bindItem writes into whichever instance is
     * current.
     */
    private OstanInterface.ItemView itemView;

    /**
     * Starts empty so the adapter can ask for a count before the first response; on success the
     * request's own list replaces this one.
     */
    private List<OstanEntity> items = new ArrayList<>();

    OstanPresenter(OstanInterface.MainView view) {
        this.view = view;
    }

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getValue();
    }

    public void bindItem(int position) {
        OstanEntity item = items.get(position);
        itemView.setNaam(item.getNaam());
    }

    public void onRefresh() {
        start();
    }

    public void onItemClick(int position) {
        OstanEntity item = items.get(position);
        view.setOutput(item.getId(), item.getNaam());
        view.finishTask();
    }

    public void setItemView(OstanInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    public void start() {
        // The list is cleared and the adapter notified first, so old rows disappear while the new
        // request runs.
        items.clear();
        view.notifyData();
        view.setTitle();
        view.hideLayoutError();
        view.showSendingToServer();
        fetchData();
    }

    private void fetchData() {
        final GetOstan request = new GetOstan();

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
