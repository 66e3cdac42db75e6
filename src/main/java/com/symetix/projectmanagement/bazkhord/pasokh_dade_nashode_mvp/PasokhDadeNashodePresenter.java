/*
 * Holds the BazkhordEntity list for the fragment and answers the adapter's requests for count,
 * view type and row binding, formatting each date with NumberFormatter. loadData takes the list
 * from BazkhordPresenter and chooses between the empty-state view and the list. refresh only
 * redraws the current list.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhordPresenter;
import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.utils.NumberFormatter;

public class PasokhDadeNashodePresenter {

    private PasokhDadeNashodeInterface.MainView view;

    private PasokhDadeNashodeInterface.ItemView itemView;

    private List<BazkhordEntity> items = new ArrayList<>();

    public void refresh() {
        view.notifyAdapter();
    }

    public void onItemClick(int position) {
        view.startKholaseBazkhord(items.get(position));
    }

    public int getItemCount() {
        return items.size();
    }

    public int getViewType(int position) {
        return PasokhDadeNashodeType.ITEM.getValue();
    }

    public void bindItem(int position) {
        BazkhordEntity item = items.get(position);
        itemView.setSharh(item.getSharh());
        itemView.setMozo(item.getMozo());

        itemView.setTarikh(NumberFormatter.format(item.getTarikh()));
    }

    public void onScroll(int dy) {
        if (dy > 0) {
            // Only a positive dy counts as scrolling down; a dy of 0 or less, for example 0, calls
            // scrollUp.
            view.scrollDown();
        } else {
            view.scrollUp();
        }
    }

    public void setItemView(PasokhDadeNashodeInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    public void setView(PasokhDadeNashodeInterface.MainView view) {
        this.view = view;
    }

    public void loadData() {
        // Replaces items with the list that BazkhordPresenter returns rather than refilling the
        // old one. It then shows the empty state when that list's size is 0.
        items = BazkhordPresenter.getBazkhordItems();
       view.notifyAdapter();
       if(items.size() == 0){
           view.showViewEmptyState();
       }else{
           view.hideViewEmptyState();
       }
    }
}
