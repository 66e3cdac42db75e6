/*
 * Loads the item list from the server with GetMozoBazkhord, keeps it in memory and drives the
 * screen through MainView. start sets the title and calls refresh, which shows the progress view
 * and sends the request. The success callback swaps in the returned entities and asks the adapter
 * to redraw, while the error callback shows the error view. Rows are filled by bindItem through
 * the ItemView last passed to setItemView, and a click returns the chosen item's id and title.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

import com.symetix.projectmanagement.model.server.get_data.GetMozoBazkhord;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.MozoBazkhordEntity;
import com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp.TypeViewHolderEnum;

public class MozoBazkhordPresenter{

    private MozoBazkhordInterface.MainView view;

    private MozoBazkhordInterface.ItemView itemView;

    private List<MozoBazkhordEntity> items = new ArrayList<>();

    MozoBazkhordPresenter(MozoBazkhordInterface.MainView view) {
        this.view = view;
    }

    private void loadData() {
        //load data from server

        GetMozoBazkhord request = new GetMozoBazkhord();

        // Only error and success change the screen; the page callbacks take no action.
        request.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void error() {

                view.hideNormalView();
                view.hideSendingView();
                view.showErrorView();

            }

            @Override
            public void success() {

                view.hideErrorView();
                view.hideSendingView();
                view.showNormalView();

                // Clearing first means a successful refresh replaces the old rows instead of
                // adding to them.
                items.clear();
                items.addAll(request.getEntities());
                view.notifyAdapter();

            }

            @Override
            public void errorCodePage(int pageIndex, int pageCount, OnErrorCodeEnum code) {

            }

            @Override
            public void errorPage(int pageIndex, int pageCount) {

            }

            @Override
            public void successPage(int pageIndex, int pageCount) {

            }

            @Override
            public void totalPage(int totalPage) {

            }
        });

        request.requestNextPage();
    }

    public void onItemClick(int position) {
        MozoBazkhordEntity mozoItem = items.get(position);
        // The choice is handed out before finishActivity closes the screen.
        view.setOutput(mozoItem.getId(), mozoItem.getTitle());
        view.finishActivity();
    }

    public void refresh() {
        view.hideNormalView();
        view.hideErrorView();
        view.showSendingView();
        loadData();
    }

    public int getItemCount() {
        return items.size();
    }

    public int getViewType() {
        return TypeViewHolderEnum.ITEM.getValue();
    }

    public void bindItem(int position) {
        // This relies on setItemView having been called for this row just before; the adapter does
        // that in bindView.
        MozoBazkhordEntity mozoItem = items.get(position);
        itemView.setTitleMozo(mozoItem.getTitle());
        itemView.setIcMozo(mozoItem.getIconUrl());
    }

    public void setItemView(MozoBazkhordInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    public void start(){
        view.setTitle();
        refresh();
    }
}
