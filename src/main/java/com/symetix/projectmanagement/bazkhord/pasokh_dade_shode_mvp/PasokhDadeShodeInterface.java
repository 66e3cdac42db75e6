/*
 * Declares the view contracts of one MVP screen: MainView refreshes the list, scrolls, shows or
 * hides an empty state and receives a chosen BazkhordEntity.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

class PasokhDadeShodeInterface {

    interface MainView {
        void notifyAdapter();

        void startKholaseBazkhord(BazkhordEntity bazkhordEntity);

        void scrollDown();

        void scrollUp();

        void showViewEmptyState();

        void hideViewEmptyState();
    }

    /**
     * Each row receives its fields as ready strings and can show or hide a read marker.
     */
    interface ItemView {
        void setMozo(String mozo);

        void setSharh(String sharh);

        void setTarikhSabt(String tarikhSabt);

        void showIsRead();

        void hideIsRead();

        void setTarikhPasokh(String tarikhPasokh);
    }
}
