/*
 * Contracts between MozoBazkhordPresenter and its screen. MainView toggles the list, error and
 * progress views and returns the chosen item, while ItemView receives one row's title and icon
 * URL.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

public interface MozoBazkhordInterface {
    interface MainView{
        void finishActivity();
        void hideErrorView();
        void hideNormalView();
        void hideSendingView();
        void notifyAdapter();
        void setOutput(long id, String title);
        void setTitle();
        void showErrorView();
        void showNormalView();
        void showSendingView();
    }

    interface ItemView{
        void setIcMozo(String ToolTypeSrc);

        void setTitleMozo(String titleMozo);
    }
}
