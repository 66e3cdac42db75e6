/*
 * Holds the update data for the force-update screen and drives both the screen and its rows
 * through the ForceUpdateInterface callbacks. The model is static: whatever setModel stored before
 * the activity starts is what the screen shows, and all presenter instances share it. If setModel
 * was never called, the screen shows a freshly constructed CheckNewUpdateEntity.
 */
package com.symetix.projectmanagement.force_update_mvp;

import com.symetix.projectmanagement.model.entity.CheckNewUpdateEntity;

import com.symetix.projectmanagement.force_update_mvp.TypeViewHolderEnum;

import com.symetix.projectmanagement.utils.NumberFormatter;

public class ForceUpdatePresenter {

    private  ForceUpdateInterface.MainView view;

    /**
     * Static, so that other code can supply the entity before any presenter or activity exists.
     */
    private static CheckNewUpdateEntity model = new CheckNewUpdateEntity();

    /**
     * Set by the adapter just before each bindItem call; calling bindItem before any ViewItem has
     * been set throws NullPointerException.
     */
    private ForceUpdateInterface.ViewItem viewItem;


    ForceUpdatePresenter(ForceUpdateInterface.MainView view) {
        this.view = view;
    }

    public static void setModel(CheckNewUpdateEntity noticeEntity) {
        model = noticeEntity;
    }


    public void openPrimaryUrl() {
        view.startUrl(model.getPrimaryUrl());
    }

    public void openSecondaryUrl() {
        view.startUrl(model.getSecondaryUrl());
    }

    public void openTertiaryUrl() {
        view.startUrl(model.getTertiaryUrl());
    }

    /*
     * Update Version Screen
     * */
    public int getItemCount() {
        return model.getChanges().size();
    }
    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getType();
    }
    public void bindItem(int position) {
        // Each entry of the changes list is cast to String, so the list must hold strings.
        viewItem.setText((String) model.getChanges().get(position));
    }

    public void setViewItem(ForceUpdateInterface.ViewItem viewItem) {
        this.viewItem = viewItem;
    }

    public void showUpdateScreen() {

        view.setStatusBarBlue();
        // The version name passes through NumberFormatter before it is shown.
        view.setTextVersionNameAkharViewNotUpdate(NumberFormatter.format(model.getVersionName()));
        view.refreshAdapterProperty();
    }
}
