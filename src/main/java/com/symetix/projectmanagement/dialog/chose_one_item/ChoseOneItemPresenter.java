/*
 * Owns the options and title of the item chooser and serves them to the dialog and its adapter,
 * casting each raw list element to OptionItem when it is shown or picked.
 */
package com.symetix.projectmanagement.dialog.chose_one_item;

import java.util.List;

import com.symetix.projectmanagement.model.entity.OptionItem;

class ChoseOneItemPresenter {

    private ChoseOneItemInterface.MainView view;
    /**
     * Points at the row the adapter bound last; bindItemText writes through it, so it is null
     * until the first setItemView.
     */
    private ChoseOneItemInterface.ItemView itemView;
    private List items;
    private String title;

    ChoseOneItemPresenter(ChoseOneItemInterface.MainView view,
                          List items, String title){

        this.view = view;
        this.items = items;
        this.title = title;
    }

    void selectItem(int position){

        view.setSelectItem((OptionItem)items.get(position));
        view.dismissDialog();
    }

    int getItemCount() {

        return items.size();
    }

    int getViewType() {

        return 1;
    }

    public void bindItemText(int position) {

        itemView.setText(((OptionItem)items.get(position)).getTitle());
    }

    public void setItemView(ChoseOneItemInterface.ItemView itemView) {

        this.itemView = itemView;
    }

    void refresh() {

        view.setTitle(title);
        view.notifyChangeAdapter();
    }
}
