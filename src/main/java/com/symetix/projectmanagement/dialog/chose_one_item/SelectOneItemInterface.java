package com.symetix.projectmanagement.dialog.chose_one_item;

import com.symetix.projectmanagement.model.entity.OptionItem;

public interface SelectOneItemInterface {

    /**
     * Receives the tapped OptionItem. The dialog calls it with no null check.
     */
    void onSelect(OptionItem item);
}
