/*
 * Holds the answered feedback entries and feeds both views: the fragment, through MainView, for
 * whole-list state, and the adapter's current ItemView for one row's fields. loadItems takes the
 * related items from BazkhordPresenter, refreshes the list and toggles the empty state. Row
 * binding depends on setItemView being called just before bindItem for the same row.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhordPresenter;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.utils.NumberFormatter;

public class PasokhDadeShodePresenter {

    private PasokhDadeShodeInterface.MainView view;
    private PasokhDadeShodeInterface.ItemView itemView;
    /**
     * Replaced as a whole by loadItems; its elements are cast to BazkhordEntity on use.
     */
    private List items = new ArrayList();

    public void refreshAdapter() {
        view.notifyAdapter();
    }

    public void onItemClicked(int position) {
        view.startKholaseBazkhord((BazkhordEntity) items.get(position));
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Only one row type exists, so the position is ignored.
     */
    public int getItemViewType(int position) {
        return PasokhDadeShodeViewType.ITEM.getValue();
    }

    public void bindItem(int position) {
        BazkhordEntity bazkhordEntity = (BazkhordEntity) items.get(position);
        // An entry whose answer is read hides the unread indicator; an unread one shows it.
        if(bazkhordEntity.getPasokh().isRead())
            itemView.hideIsRead();
        else
            itemView.showIsRead();

        itemView.setSharh(bazkhordEntity.getSharh());
        itemView.setMozo(bazkhordEntity.getMozo());
        // Both dates go through NumberFormatter.formatDate before display.
        itemView.setTarikhSabt(NumberFormatter.formatDate(bazkhordEntity.getSabtDate()));
        itemView.setTarikhPasokh(NumberFormatter.formatDate(bazkhordEntity.getPasokh().getDate()));
    }

    public void onScrolled(int dy) {
        // dy of zero counts as scrolling up, so any non-positive delta calls scrollUp.
        if (dy > 0)
            view.scrollDown();
        else
            view.scrollUp();
    }

    public void setItemView(PasokhDadeShodeInterface.ItemView view) {
        this.itemView = view;
    }

    public void attachView(PasokhDadeShodeInterface.MainView view) {
        this.view = view;
    }

    public void loadItems() {
        items = BazkhordPresenter.getRelatedItems();
        // The adapter is refreshed before the empty state is chosen, so an empty list clears any
        // old rows and then shows the empty layout.
        view.notifyAdapter();
        if (items.size() == 0)
            view.showViewEmptyState();
        else
            view.hideViewEmptyState();
    }

}
