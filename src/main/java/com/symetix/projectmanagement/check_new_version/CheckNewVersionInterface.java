/*
 * Contracts between the version-check presenter and its Android views. MainView is implemented by
 * the screen and driven entirely by the presenter, which toggles four panels (sending, error,
 * not-update, updated), fills their version and date texts, recolours the bars and opens links.
 */
package com.symetix.projectmanagement.check_new_version;

public interface CheckNewVersionInterface {

    /**
     * Implemented per bound row by the adapter; the presenter pushes one row's text through
     * whichever instance it received last.
     */
    public interface ViewItem{
        public void setText(String title);
    }

    public interface MainView{

        void setTitle();

        void setTextVersionNameFeliViewNotUpdate(String s);

        void setTextVersionNameAkharViewNotUpdate(String s);

        void setTarikhEntesharAkharinNoskheViewNotUpdate(String s);

        void setTarikhEntesharAkharinNoskheViewUpdated(String s);

        void setTextVersionNameFeliViewSendinToServer(String s);

        void setTextVersionNameFeliViewErrorServer(String s);

        void startUrl(String url);

        void refreshAdapterProperty();

        void hideViewSendingToServer();

        void showViewNotUpdate();

        void hideViewErrorSendToServer();

        void hideViewUpdated();

        void showViewUpdated();

        void setStatusBarGreen();

        void setBackgroundToolbarGreen();

        void setTextVersionNameFeliViewUpdated(String s);

        void setTextVersionNameTitleViewUpdated(String s);

        void showViewSendingToServer();

        void hideViewNotUpdate();

        void showViewErrorSendToServer();

        void setStatusBarBlue();
    }
}
