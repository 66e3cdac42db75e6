/*
 * Gives seven view-holder kinds fixed int codes 0 through 6 in declaration order, read back
 * through getType.
 */
package com.symetix.projectmanagement.main.list_activity;

public enum  TypeViewHolderEnum {

    PEDAR(0),
    JOZIAAT(1),
    SAADE_SABT_SHODE(2),
    SAADE_DAR_HAL_SABT(3),
    SAADE_ERROR(4),
    ADD_NORMAL(5),
    ADD_TYPING(6);

    private int type;

    TypeViewHolderEnum(int type){
        this.type = type;
    }


    public int getType(){
        return type;
    }

}
