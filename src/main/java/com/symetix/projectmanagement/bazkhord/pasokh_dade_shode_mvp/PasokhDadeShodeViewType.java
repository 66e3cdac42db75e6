/*
 * Lists the row types the adapter can create; ITEM maps to view type 0.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

public enum PasokhDadeShodeViewType {
    ITEM(0);

    private int value;

    PasokhDadeShodeViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
