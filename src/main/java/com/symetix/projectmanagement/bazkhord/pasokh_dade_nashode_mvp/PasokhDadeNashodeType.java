/*
 * Row view types for the list adapter; ITEM, with value 0, is the only one.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

public enum PasokhDadeNashodeType {
    ITEM(0);

    private int value;

    PasokhDadeNashodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
