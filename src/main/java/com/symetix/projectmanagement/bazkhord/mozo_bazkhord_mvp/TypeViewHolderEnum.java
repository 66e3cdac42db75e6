/*
 * Maps the single ITEM row type to the integer 0; getType and getValue both return it.
 */
package com.symetix.projectmanagement.bazkhord.mozo_bazkhord_mvp;

public enum TypeViewHolderEnum {
    ITEM(0);

    private int type;

    public int getType() {
        return type;
    }

    TypeViewHolderEnum(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
