/*
 * Names the four kinds of dependency between construction stages, each with a numeric code and a
 * localized label. The label text comes from MyApplication.getAppContext when the class loads. The
 * static getName(int) turns a stored code straight into the label to display.
 */
package com.symetix.projectmanagement.model.database_enum;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;

public enum TypeRelationMarhaleSakht {
    FINISH_START(1, MyApplication.getAppContext().getString(R.string.finish_start)),
    START_FINISH(2,MyApplication.getAppContext().getString(R.string.start_finish)),
    START_START(3,MyApplication.getAppContext().getString(R.string.start_start)),
    FINISH_FINISH(4,MyApplication.getAppContext().getString(R.string.finish_finish));

    private int type;
    private String name;

    /**
     * The static getName(int) overload and the instance getName() share a name but differ in their
     * parameters.
     */
    TypeRelationMarhaleSakht(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Codes 1 to 4 give their constant's label; any other value, for example 0, gives the
     * FINISH_START label.
     */
    public static String getName(int type){
        if(type==FINISH_START.getType()){
            return FINISH_START.getName();
        }else if(type==START_FINISH.getType()){
            return START_FINISH.getName();
        }else if(type==START_START.getType()){
            return START_START.getName();
        }else if(type==FINISH_FINISH.getType()){
            return FINISH_FINISH.getName();
        }else
            return FINISH_START.getName();

    }
}
