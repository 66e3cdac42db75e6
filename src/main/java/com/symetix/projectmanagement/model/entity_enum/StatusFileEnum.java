/*
 * Pairs two file status constants with integer codes, and getStatusEnum, with its alias fromValue,
 * maps a code back to a constant.
 */
package com.symetix.projectmanagement.model.entity_enum;

public enum StatusFileEnum {

    CREATED(1),
    UNDER_CONSTRUCTION(2);

    private int status;

    StatusFileEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only code 1 gives CREATED; every other code, such as 0 or 99, gives UNDER_CONSTRUCTION.
     */
    public static StatusFileEnum getStatusEnum(int status) {
        if (status == CREATED.status) {
            return CREATED;
        } else {
            return UNDER_CONSTRUCTION;
        }
    }

    public int getValue() {
        return status;
    }

    public static StatusFileEnum fromValue(int status) {
        return getStatusEnum(status);
    }
}
