/*
 * Defines one view type, ITEM with value 0, for select_one_activity; getType and getValue return
 * the same number.
 */
package com.symetix.projectmanagement.select_one_activity;

public enum TypeViewHolderEnum {

    ITEM(0);

    private int type;

    TypeViewHolderEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return type;
    }
}
