/*
 * Gives each list row kind an integer view type; ITEM, the only kind, is 0.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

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
