/*
 * Row types for adapters. ITEM carries 0, which getType and getValue both return.
 */
package com.symetix.projectmanagement.main.main;

public enum TypeViewHolderEnum {
    ITEM(0);

    private int type;

    TypeViewHolderEnum(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return type;
    }
}
