/*
 * Fetches a list of MozoBazkhordEntity from the server with GetMozoBazkhord and shows it in the
 * main view's list. start sets the title, then follows the clickRefresh path: show the sending
 * view, send the request, and let the success or error callback switch to the list or the error
 * view. The adapter reads the shared list through getItemCount and onBintItem, and clickData
 * returns the picked item and closes the screen.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

import com.symetix.projectmanagement.model.entity.MozoBazkhordEntity;
import com.symetix.projectmanagement.model.server.get_data.GetMozoBazkhord;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

public class MozoBazkhordActivityPresenter {

    //---------------------------------------------------------------------------INTERFACE
    private MozoBazkhordInterface.MainView mainView;

    MozoBazkhordActivityPresenter(MozoBazkhordInterface.MainView mainView) {
        this.mainView = mainView;
    }

    public void setItemView(MozoBazkhordInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * Must be set through setItemView before onBintItem runs, since that method writes to it
     * without a check.
     */
    private MozoBazkhordInterface.ItemView itemView;
    //---------------------------------------------------------------------------INTERFACE

    private List<MozoBazkhordEntity> mozoBazkhordEntities = new ArrayList<>();

    public void start() {
        mainView.setTitle();
        clickRefresh();
    }

    public void clickRefresh() {
        mainView.hideNormalView();
        mainView.hideErrorView();
        mainView.showSendingView();
        getData();
    }

    /**
     * Each call builds a fresh request and registers the listener before sendData, so the
     * callbacks are in place when results arrive.
     */
    private void getData() {
        GetMozoBazkhord getMozoBazkhord = new GetMozoBazkhord();
        getMozoBazkhord.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void error() {
                //error
                mainView.hideNormalView();
                mainView.hideSendingView();
                mainView.showErrorView();
            }

            @Override
            public void success() {
                //success
                mainView.hideErrorView();
                mainView.hideSendingView();
                mainView.showNormalView();
                // Clearing first makes a refresh replace the list instead of appending to it, and
                // notifyAdapter comes last so the adapter sees the new size.
                mozoBazkhordEntities.clear();
                mozoBazkhordEntities.addAll(getMozoBazkhord.getMozoBazkhordEntities());
                mainView.notifyAdapter();
            }

            // The paging callbacks do nothing here; only error and success change the screen.
            @Override
            public void totalPage(int totalPage) {
                //total page
            }

            @Override
            public void successPage(int successPage, int totalPage) {
                //successPage
            }

            @Override
            public void errorPage(int errorPage, int totalPage) {
                //error page
            }

            @Override
            public void errorCodePage(int pageNumber, int errorCode, OnErrorCodeEnum onErrorCodeEnum) {
                //errorCode
            }
        });
        getMozoBazkhord.sendData();
    }

    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getType();
    }

    public int getItemCount() {
        return mozoBazkhordEntities.size();
    }

    /**
     * position must lie between 0 and getItemCount() - 1; the id and title of that entry go back
     * through setOutput before the screen finishes.
     */
    public void clickData(int position) {
        MozoBazkhordEntity mozoBazkhordEntity = mozoBazkhordEntities.get(position);
        mainView.setOutput(mozoBazkhordEntity.getIdTitle(), mozoBazkhordEntity.getTitle());
        mainView.finishActivity();
    }

    public void onBintItem(int position) {
        MozoBazkhordEntity mozoBazkhordEntity = mozoBazkhordEntities.get(position);

        itemView.setTitleMozo(mozoBazkhordEntity.getTitle());
        itemView.setIcMozo(mozoBazkhordEntity.getLinkIc());
    }
}
