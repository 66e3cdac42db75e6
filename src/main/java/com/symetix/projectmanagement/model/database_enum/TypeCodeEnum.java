/*
 * Gives each of five code kinds a fixed integer, returned by getType; no lookup from code back to
 * constant exists.
 */
package com.symetix.projectmanagement.model.database_enum;

public enum TypeCodeEnum {
    SABET(1),
    AJZA_SAKHT_1(21),
    AJZA_SAKHT_2(22),
    MARAHEL_SAKHT_1(31),
    MARAHEL_SAKHT_2(32);

    private int type;
    TypeCodeEnum(int type) {
        this.type=type;
    }

    public int getType() {
        return type;
    }
}
