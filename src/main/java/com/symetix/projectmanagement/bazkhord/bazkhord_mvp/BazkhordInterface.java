/*
 * Declares the screen commands the presenter issues: showing or hiding the normal, error, sending
 * and add-button views, styling the two tab labels and their green or gray dashes, moving the
 * pager, and reporting which page is current.
 */
package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

public interface BazkhordInterface {

    interface MainView {

        void hideAddButton();

        void hideErrorView();

        void hideGrayDashPasokhDadeNashode();

        void hideGrayDashPasokhDadeShode();

        void hideGreenDashPasokhDadeNashode();

        void hideGreenDashPasokhDadeShode();

        void hideNormalView();

        void hideSendingView();

        void notifyViewPager();

        void setGrayTextPasokhDadeNashode();

        void setGrayTextPasokhDadeShode();

        void setGreenTextPasokhDadeNashode();

        void setGreenTextPasokhDadeShode();

        void setPageViewPager(int pageNum);

        void setTitle();

        void showAddButton();

        void showErrorView();

        void showGrayDashPasokhDadeNashode();

        void showGrayDashPasokhDadeShode();

        void showGreeenDashPasokhDadeNashode();

        void showGreeenDashPasokhDadeShode();

        void showNormalView();

        void showSendingView();

        void startAddBazkhord();

        /**
         * Read by the tab-click handlers so that clicking the tab of the page already shown causes
         * no restyling.
         */
        int getCurrentPositionViewPager();
    }
}
