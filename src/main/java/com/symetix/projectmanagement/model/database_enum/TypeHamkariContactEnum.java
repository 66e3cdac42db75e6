/*
 * Gives each kind of contact cooperation a numeric code and a localized label. getTypeHamkari
 * rebuilds a constant from a stored code. getItemSelect turns the same constants into entries for
 * a selection dialog.
 */
package com.symetix.projectmanagement.model.database_enum;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.entity.ItemGeneralDialogEntity;

import java.util.ArrayList;
import java.util.List;

public enum  TypeHamkariContactEnum {
    /**
     * Labels are read from string resources once, when the enum class is loaded.
     */
    KARMAND(1,MyApplication.getContext().getString(R.string.karman)),
    TAMIN_KONANADE(2,MyApplication.getContext().getString(R.string.tamin_konande)),
    PAYMANKARAN(3,MyApplication.getContext().getString(R.string.payman_karan)),
    SAIER(4,MyApplication.getContext().getString(R.string.saier));

    private int type;
    /**
     * getName returns this localized label, not the constant's identifier, which still comes from
     * Enum.name().
     */
    private String name;

    TypeHamkariContactEnum(int type, String name) {
        this.type=type;
        this.name=name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Items are listed as KARMAND, PAYMANKARAN, TAMIN_KONANADE, SAIER, which is codes 1, 3, 2, 4
     * rather than declaration order.
     */
    public static List<ItemGeneralDialogEntity> getItemSelect(){
        List<ItemGeneralDialogEntity> list = new ArrayList<>();
        list.add(new ItemGeneralDialogEntity(KARMAND,KARMAND.getName()));
        list.add(new ItemGeneralDialogEntity(PAYMANKARAN,PAYMANKARAN.getName()));
        list.add(new ItemGeneralDialogEntity(TAMIN_KONANADE,TAMIN_KONANADE.getName()));
        list.add(new ItemGeneralDialogEntity(SAIER,SAIER.getName()));
        return list;
    }

    /**
     * Codes 1 to 3 match their constants; every other value, including 4 and also 0 or 7, returns
     * SAIER.
     */
    public static TypeHamkariContactEnum getTypeHamkari(int type){
        if(type==KARMAND.getType()){
            return KARMAND;
        }else if(type==PAYMANKARAN.getType()){
            return PAYMANKARAN;
        }else if(type==TAMIN_KONANADE.getType()){
            return TAMIN_KONANADE;
        }else {
            return SAIER;
        }
    }
}
