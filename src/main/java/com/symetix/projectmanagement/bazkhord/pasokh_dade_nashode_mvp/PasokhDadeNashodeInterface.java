/*
 * Declares what the presenter calls on its screen: MainView refreshes the list, opens a summary
 * for one BazkhordEntity, scrolls and toggles an empty state, and ItemView fills one row's texts.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

class PasokhDadeNashodeInterface {

    interface MainView {

        void notifyAdapter();

        void startKholaseBazkhord(BazkhordEntity bazkhordEntity);

        //for set scroll down and scroll up
        void scrollDown();

        void scrollUp();

        void showViewEmptyState();

        void hideViewEmptyState();
    }

    interface ItemView {

        void setSharh(String text);

        void setTarikh(String tarik);

        void setMozo(String text);
    }
}
