/*
 * Loads the list from the server via GetOstan and drives the screen through MainView. Before the
 * request, start clears the list, notifies the view, sets the title, hides the error layout and
 * shows progress. Success replaces the list and notifies again; error hides progress and shows the
 * error layout. selectOstan passes the picked entry's id and name to the view and finishes it, and
 * onBindItem writes a name through the ItemView the adapter registered last.
 */
package com.symetix.projectmanagement.project.ostan;

import com.symetix.projectmanagement.model.entity.OstanEntity;
import com.symetix.projectmanagement.model.server.get_data.GetOstan;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

public class OstanPresenter {

    private OstanInterface.MainView mainView;
    /**
     * Holds only the most recently set ItemView; onBindItem writes through it, so setItemView must
     * be called right before each bind.
     */
    private OstanInterface.ItemView itemView;
    private List<OstanEntity> ostanEntities = new ArrayList<>();

    OstanPresenter(OstanInterface.MainView mainView) {
        this.mainView = mainView;
    }

    public void setItemView(OstanInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    public void start() {
        // Clearing and notifying first empties the visible list while the request runs.
        ostanEntities.clear();
        mainView.notifyData();
        mainView.setTitle();
        mainView.hideLayoutError();
        mainView.showSendingToServer();
        getDataFromServer();
    }

    private void getDataFromServer() {
        final GetOstan getOstan = new GetOstan();
        getOstan.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void error() {
                mainView.hideSendingToServer();
                mainView.showLayoutError();
            }

            @Override
            public void success() {
                mainView.hideSendingToServer();
                mainView.hideLayoutError();
                ostanEntities.clear();
                // The list field is replaced by the loader's list rather than filled in place.
                ostanEntities = getOstan.getOstanEntities();
                mainView.notifyData();
            }

            @Override
            public void errorCodePage(int i, int i1, OnErrorCodeEnum onErrorCodeEnum) {

            }

            @Override
            public void errorPage(int i, int i1) {

            }

            @Override
            public void successPage(int i, int i1) {

            }

            @Override
            public void totalPage(int i) {

            }
        });
        getOstan.sendData();
    }

    public void refreshData() {
        start();
    }

    public int getItemCount() {
        return ostanEntities.size();
    }

    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getType();
    }

    /**
     * position indexes the current list, so it must be below getItemCount.
     */
    public void selectOstan(int position) {
        OstanEntity ostanEntity = ostanEntities.get(position);
        mainView.setOutput(ostanEntity.getId(), ostanEntity.getNaam());
        mainView.finishTask();
    }

    public void onBindItem(int position) {
        OstanEntity ostanEntity = ostanEntities.get(position);
        itemView.setNaam(ostanEntity.getNaam());
    }
}
