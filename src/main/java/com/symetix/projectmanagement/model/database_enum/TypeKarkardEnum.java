/*
 * Pairs hourly, daily and monthly work-rate kinds with numeric codes and localized labels. It
 * provides a code-to-constant lookup and a list of dialog items built from the same constants.
 */
package com.symetix.projectmanagement.model.database_enum;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.entity.ItemGeneralDialogEntity;

import java.util.ArrayList;
import java.util.List;

public enum TypeKarkardEnum {
    /**
     * Label text is read from string resources once, at class load.
     */
    SAATI(1, MyApplication.getContext().getString(R.string.saati)),
    ROOZANE(2, MyApplication.getContext().getString(R.string.rozane)),
    MAHANE(3, MyApplication.getContext().getString(R.string.mahane));

    private int type;
    private String text;

    TypeKarkardEnum(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    /**
     * Any unknown code, for example 0 or 5, falls back to SAATI.
     */
    public static TypeKarkardEnum getTypeKarkard(int type) {
       if(type==SAATI.type)
           return SAATI;
       else if(type==ROOZANE.type)
           return ROOZANE;
       else if(type==MAHANE.type)
           return MAHANE;
       else return SAATI;
    }

    /**
     * All three kinds are listed in declaration order, codes 1, 2, 3.
     */
    public static List<ItemGeneralDialogEntity> getItemSelect() {
        List<ItemGeneralDialogEntity> list = new ArrayList<>();
        list.add(new ItemGeneralDialogEntity(SAATI, SAATI.getText()));
        list.add(new ItemGeneralDialogEntity(ROOZANE, ROOZANE.getText()));
        list.add(new ItemGeneralDialogEntity(MAHANE, MAHANE.getText()));
        return list;
    }

}
