/*
 * Pairs a ProjectAttachment with the name of the item it was loaded under, so one list row can
 * show both; both values are set only by the constructor.
 */
package com.symetix.projectmanagement.marahel_sakht;

import app.data.ProjectAttachment;

public class ItemWithParent {
    private ProjectAttachment item;
    private String parentName;

    ItemWithParent(ProjectAttachment item, String parentName) {
        this.item = item;
        this.parentName = parentName;
    }

    public ProjectAttachment getItem() {
        return item;
    }

    String getParentName() {
        return parentName;
    }
}
