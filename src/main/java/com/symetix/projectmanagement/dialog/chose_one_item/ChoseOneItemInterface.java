/*
 * Two callback sets for the item chooser: MainView for the dialog as a whole and ItemView for
 * writing one row's text.
 */
package com.symetix.projectmanagement.dialog.chose_one_item;

import com.symetix.projectmanagement.model.entity.OptionItem;

public interface ChoseOneItemInterface {


    public interface MainView{

        void dismissDialog();

        void setSelectItem(OptionItem item);

        void notifyChangeAdapter();

        void setTitle(String title);
    }

    public interface ItemView{

        void setText(String text);
    }
}
