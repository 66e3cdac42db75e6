/*
 * Keeps the ShahrEntity rows for one idOstan and drives the list screen through MainView. start
 * stores the id and calls refreshData, which empties the list, shows the loading state and sends a
 * GetShahr request. On success, the list is taken from the request and the view is told to redraw;
 * on error, the error layout is shown. The adapter reads the count and the rows by position, and a
 * tapped row reports its entity's id and name before the screen finishes.
 */
package com.symetix.projectmanagement.project.shahr;

import com.symetix.projectmanagement.model.entity.ShahrEntity;
import com.symetix.projectmanagement.model.server.get_data.GetShahr;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

public class ShahrPresenter{

    private List<ShahrEntity> shahrEntities = new ArrayList<>();
    private ShahrInterface.MainView mainView;
    /**
     * Set by the adapter just before each onBindItem, so onBindItem always writes through the
     * holder bound most recently.
     */
    private ShahrInterface.ItemView itemView;
    /**
     * Kept so that refreshData can repeat the request for the same id.
     */
    private long idOstan;

    ShahrPresenter(ShahrInterface.MainView mainViewImpl) {
        this.mainView = mainViewImpl;
    }

    public void setItemView(ShahrInterface.ItemView itemViewImpl){
        this.itemView = itemViewImpl;
    }

    public void start(long idOstan) {
        this.idOstan = idOstan;
        refreshData();
    }

    private void getDataFromServer(){
        final GetShahr getShahr = new GetShahr(this.idOstan);
        getShahr.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void totalPage(int totalPage) {

            }

            @Override
            public void successPage(int recordCount, int allRecord) {

            }

            @Override
            public void success() {
                mainView.hideSendingToServer();
                mainView.hideLayoutError();
                shahrEntities.clear();
                // The field now points at the list returned by the request, so later clear calls
                // act on that list.
                shahrEntities = getShahr.getShahrEntities();
                mainView.notifyData();
            }

            @Override
            public void error() {
                mainView.hideSendingToServer();
                mainView.showLayoutError();
            }

            @Override
            public void errorCodePage(int recordCount, int allRecord, OnErrorCodeEnum onErrorCode) {

            }

            @Override
            public void errorPage(int codeError, int recordCount) {

            }
        });
        getShahr.sendData();
    }

    public void refreshData(){
        // The list is emptied and the view notified before sending, so old rows vanish while the
        // request runs.
        shahrEntities.clear();
        mainView.notifyData();
        mainView.setTitle();
        mainView.hideLayoutError();
        mainView.showSendingToServer();
        getDataFromServer();
    }

    public int getItemCount() {
        return shahrEntities.size();
    }

    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getType();
    }

    /**
     * Uses the position captured when the row was bound; setOutput gets the id and name before
     * finishTask is called.
     */
    public void selectOstan(int position) {
        ShahrEntity shahrEntity = shahrEntities.get(position);
        mainView.setOutput(shahrEntity.getId(), shahrEntity.getNaam());
        mainView.finishTask();
    }

    public void onBindItem(int position) {
        ShahrEntity shahrEntity = shahrEntities.get(position);
        itemView.setNaam(shahrEntity.getNaam());
    }
}
