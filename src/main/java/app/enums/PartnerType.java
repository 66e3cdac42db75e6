/*
 * Defines partner types, each with an integer code and a label read from string resources when the
 * enum loads. toItemList supplies picker options and fromValue maps a stored code back to a type.
 */
package app.enums;

import com.symetix.projectmanagement.base.MyApplication;

import app.resids.StringRes;
import com.symetix.projectmanagement.model.entity.OptionItem;

import java.util.ArrayList;
import java.util.List;

public enum PartnerType {
    KARMAND(1, MyApplication.getAppContext().getString(StringRes.karmand)),
    TAMIN_KONANADE(2, MyApplication.getAppContext().getString(StringRes.tamin_konanade)),
    PAYMANKARAN(3, MyApplication.getAppContext().getString(StringRes.paymankaran)),
    SAIER(4, MyApplication.getAppContext().getString(StringRes.saier));
    private int value;
    private String label;

    PartnerType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static List toItemList() {
        List list = new ArrayList();
        list.add(new OptionItem(KARMAND, KARMAND.getLabel()));
        // The list order differs from code order: PAYMANKARAN (3) comes before TAMIN_KONANADE (2).
        list.add(new OptionItem(PAYMANKARAN, PAYMANKARAN.getLabel()));
        list.add(new OptionItem(TAMIN_KONANADE, TAMIN_KONANADE.getLabel()));
        list.add(new OptionItem(SAIER, SAIER.getLabel()));
        return list;
    }
    /**
     * Every int other than 1, 2 or 3 maps to SAIER, so 0, 4 or 99 all yield SAIER; there is no
     * null or error result.
     */
    public static PartnerType fromValue(int value) {
        if (value == KARMAND.getValue()) {
            return KARMAND;
        } else if (value == PAYMANKARAN.getValue()) {
            return PAYMANKARAN;
        } else if (value == TAMIN_KONANADE.getValue()) {
            return TAMIN_KONANADE;
        } else {
            return SAIER;
        }
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
