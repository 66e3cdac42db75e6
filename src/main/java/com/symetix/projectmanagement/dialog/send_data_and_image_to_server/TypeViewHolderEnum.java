/*
 * The single row type of the progress list; getType and getValue both return the same number, 0
 * for ITEM.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

public enum TypeViewHolderEnum {
    ITEM(0);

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
