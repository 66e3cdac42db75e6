/*
 * Gives each view-holder kind a fixed int code that differs from its declaration order:
 * HINT.ordinal() is 0, but getType() returns 2.
 */
package com.symetix.projectmanagement.faaliat_pishniaz;

public enum TypeViewHolderEnum {

    HINT(2),ITEM(0), ADD(1);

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
