/*
 * Gives the image list's two row kinds int view-type codes, ITEM 0 and ADD 1; getType and getValue
 * return the same code.
 */
package com.symetix.projectmanagement.task_detail;

public enum TypeViewHolderImageEnum {
    ITEM(0), ADD(1);

    private int type;

    TypeViewHolderImageEnum(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    public int getValue() {
        return type;
    }
}
