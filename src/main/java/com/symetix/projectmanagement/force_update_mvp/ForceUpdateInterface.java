/*
 * Contracts between ForceUpdatePresenter and its views: MainView covers the whole screen, and
 * ViewItem covers one row's text.
 */
package com.symetix.projectmanagement.force_update_mvp;

public interface ForceUpdateInterface {

    interface MainView {
        void setStatusBarBlue();

        void setTextVersionNameAkharViewNotUpdate(String version);

        void refreshAdapterProperty();

        void startUrl(String url);
    }
    public interface ViewItem {
        void setText(String text);
    }

}
