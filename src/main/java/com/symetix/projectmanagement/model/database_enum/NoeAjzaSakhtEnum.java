/*
 * Pairs each kind of construction component with a numeric code and a localized label, plus a NULL
 * constant for an absent code. getNoeAjzaSakht(Integer) turns a stored code back into a constant,
 * and getTextType gives the label to show. The no-argument getNoeAjzaSakht builds the choices for
 * a selection dialog from the same constants, so codes, labels and dialog items stay in step.
 */
package com.symetix.projectmanagement.model.database_enum;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.entity.ItemGeneralDialogEntity;

import java.util.ArrayList;
import java.util.List;

public enum NoeAjzaSakhtEnum {

    /**
     * Each label is read from string resources once, when the enum class is first loaded, and kept
     * in the field from then on.
     */
    DASTMOZDI(1, MyApplication.getContext().getString(R.string.dastmozdi)),
    MAVAD_VA_MASALEH(2, MyApplication.getContext().getString(R.string.mavad_va_masaleh)),
    /**
     * Codes do not follow declaration order: DASTMOZD_BA_MASLEH is 4 and SAIER is 3.
     */
    DASTMOZD_BA_MASLEH(4, MyApplication.getContext().getString(R.string.dastmozd_ba_masaleh)),
    SAIER(3, MyApplication.getContext().getString(R.string.saier)),
    /**
     * NULL stands for a missing code, so its type and text are both null.
     */
    NULL(null, null);

    private Integer type;
    private String textType;

    NoeAjzaSakhtEnum(Integer type, String textType) {
        this.type = type;
        this.textType = textType;
    }

    public Integer getType() {
        return type;
    }

    /**
     * For NULL this returns an empty string instead of the null field, so callers can display the
     * result directly.
     */
    public String getTextType() {
        if (this == NULL)
            return "";
        else
            return textType;
    }

    /**
     * Null maps to NULL; 1, 2 and 4 map to their constants; any other value, such as 3 or 99,
     * falls through to SAIER.
     */
    public static NoeAjzaSakhtEnum getNoeAjzaSakht(Integer integer) {
        if(integer == null) {
            return NULL;
        } else if (integer.equals(DASTMOZDI.type)) {
            return DASTMOZDI;
        } else if (integer.equals(MAVAD_VA_MASALEH.type)) {
            return MAVAD_VA_MASALEH;
        } else if (integer.equals(DASTMOZD_BA_MASLEH.type)) {
            return DASTMOZD_BA_MASLEH;
        } else {
            return SAIER;
        }
    }

    /**
     * NULL is left out, so a dialog offers only the four real component kinds, in declaration
     * order.
     */
    public static List<ItemGeneralDialogEntity> getNoeAjzaSakht() {
        List<ItemGeneralDialogEntity> list = new ArrayList<>();
        list.add(new ItemGeneralDialogEntity(DASTMOZDI, DASTMOZDI.getTextType()));
        list.add(new ItemGeneralDialogEntity(MAVAD_VA_MASALEH, MAVAD_VA_MASALEH.getTextType()));
        list.add(new ItemGeneralDialogEntity(DASTMOZD_BA_MASLEH, DASTMOZD_BA_MASLEH.getTextType()));
        list.add(new ItemGeneralDialogEntity(SAIER, SAIER.getTextType()));
        return list;
    }
}
