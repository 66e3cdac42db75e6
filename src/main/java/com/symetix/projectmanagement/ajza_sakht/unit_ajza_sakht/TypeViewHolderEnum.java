/*
 * Maps each recycler view holder kind to the int view type code it is reported as; ITEM is 0.
 */
package com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht;

public enum TypeViewHolderEnum {
    ITEM(0);

    private int type;

    TypeViewHolderEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
