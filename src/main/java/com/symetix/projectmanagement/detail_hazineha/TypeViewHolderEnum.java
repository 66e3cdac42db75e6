/*
 * Enum giving five constants fixed integer codes, returned identically by getType and getValue.
 */
package com.symetix.projectmanagement.detail_hazineha;

public enum TypeViewHolderEnum {
    /**
     * Codes 0 to 4 follow declaration order, so each equals its ordinal().
     */
    ITEM(0), MEGHDAR(1), NERKH(2), MABLAGH(3), ADD(4);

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
