/*
 * Names the adapter's row view types; ITEM maps to 0, and getType and getValue both return it.
 */
package com.symetix.projectmanagement.project.shahr;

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
