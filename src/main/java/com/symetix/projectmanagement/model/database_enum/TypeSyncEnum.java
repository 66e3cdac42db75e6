/*
 * Assigns the two sync kinds fixed integer codes 0 and 1, returned by getType.
 */
package com.symetix.projectmanagement.model.database_enum;

public enum TypeSyncEnum {
    BASE(0),
    DETAIL(1);

    private int type;

    TypeSyncEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
