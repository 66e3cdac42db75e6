/*
 * Names the one row type, ITEM with code 0; getType and getValue both return that code.
 */
package com.symetix.projectmanagement.check_new_version;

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
