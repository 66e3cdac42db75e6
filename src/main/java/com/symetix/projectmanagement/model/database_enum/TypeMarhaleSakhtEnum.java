/*
 * Gives each of three construction-stage activity kinds a fixed integer code, returned by getType.
 */
package com.symetix.projectmanagement.model.database_enum;

public enum TypeMarhaleSakhtEnum {
    NOT_ACTIVITY(1),
    DEPENDENT_ACTIVITY(2),
    ACTIVITY(3);


    private int type;

    TypeMarhaleSakhtEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


}
