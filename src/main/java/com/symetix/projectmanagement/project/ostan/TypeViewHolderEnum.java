/*
 * Single view type constant ITEM, whose code 0 is returned by both getType and getValue.
 */
package com.symetix.projectmanagement.project.ostan;

public enum TypeViewHolderEnum {
    ITEM(0);;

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
