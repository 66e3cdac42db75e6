/*
 * Defines cost categories, each with an integer code and a display label read from the app's
 * string resources when the enum class first loads. toItemList builds the picker options,
 * fromValue turns a stored code back into a category, and NULL stands for a missing code.
 */
package app.enums;

import com.symetix.projectmanagement.base.MyApplication;

import app.resids.StringRes;
import com.symetix.projectmanagement.model.entity.OptionItem;

import java.util.ArrayList;
import java.util.List;

public enum CostCategory {
    /**
     * Labels are fetched during class initialisation, so the application context must already be
     * available when this enum is first used.
     */
    DASTMOZDI(Integer.valueOf(1), MyApplication.getAppContext().getString(StringRes.dastmozdi)),
    MAVAD_VA_MASALEH(Integer.valueOf(2), MyApplication.getAppContext().getString(StringRes.mavad_va_masaleh)),
    DASTMOZD_BA_MASLEH(Integer.valueOf(4), MyApplication.getAppContext().getString(StringRes.dastmozd_ba_masleh)),
    /**
     * Codes do not follow declaration order (SAIER is 3, DASTMOZD_BA_MASLEH is 4), so ordinal()
     * cannot stand in for the code.
     */
    SAIER(Integer.valueOf(3), MyApplication.getAppContext().getString(StringRes.saier)),
    /**
     * Carries a null code and null label; it is left out of toItemList.
     */
    NULL(null, null);
    private Integer value;
    private String label;

    CostCategory(Integer value, String label) {
        this.value = value;
        this.label = label;
    }

    public static List toItemList() {
        List list = new ArrayList();
        list.add(new OptionItem(DASTMOZDI, DASTMOZDI.getLabel()));
        list.add(new OptionItem(MAVAD_VA_MASALEH, MAVAD_VA_MASALEH.getLabel()));
        list.add(new OptionItem(DASTMOZD_BA_MASLEH, DASTMOZD_BA_MASLEH.getLabel()));
        list.add(new OptionItem(SAIER, SAIER.getLabel()));
        return list;
    }

    /**
     * Any non-null code other than 1, 2 or 4 falls through to SAIER, so 7 yields SAIER, not NULL.
     */
    public static CostCategory fromValue(Integer colorId) {
        if (colorId == null) {
            return NULL;
        } else if (colorId.equals(DASTMOZDI.value)) {
            return DASTMOZDI;
        } else if (colorId.equals(MAVAD_VA_MASALEH.value)) {
            return MAVAD_VA_MASALEH;
        } else if (colorId.equals(DASTMOZD_BA_MASLEH.value)) {
            return DASTMOZD_BA_MASLEH;
        } else {
            return SAIER;
        }
    }

    public String getLabel() {
        if (this == NULL) {
            return "";
        }
        return label;
    }

    public Integer getValue() {
        return value;
    }

}
