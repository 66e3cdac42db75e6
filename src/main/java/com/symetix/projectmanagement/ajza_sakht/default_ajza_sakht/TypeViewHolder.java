/*
 * Enum of row view types; its one constant carries code 0, which getType and getValue both return.
 */
package com.symetix.projectmanagement.ajza_sakht.default_ajza_sakht;

public enum TypeViewHolder {
    ITEM(0);

    private int type;

    TypeViewHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return type;
    }
}
