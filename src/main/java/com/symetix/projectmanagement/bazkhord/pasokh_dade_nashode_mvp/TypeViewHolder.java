/*
 * Lists the row view types for this list; only ITEM exists, with code 0.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

public enum TypeViewHolder {
    ITEM(0);

    private int type;

    public int getType() {
        return type;
    }

    TypeViewHolder(int type) {
        this.type = type;
    }
}
