/*
 * Defines project sectors, each with an integer code from 1 to 10 and a display label read from
 * the app's string resources when the enum class first loads. toItemList builds the picker options
 * in declaration order, fromValue maps a stored code back to a sector, and NULL stands for a
 * missing code. getLabel and getValue are the two ways back out to storage or display.
 */
package app.enums;

import com.symetix.projectmanagement.base.MyApplication;

import app.resids.StringRes;
import com.symetix.projectmanagement.model.entity.OptionItem;

import java.util.ArrayList;
import java.util.List;

public enum ProjectSector {
    /**
     * The application context must exist before this enum is first touched, because every label is
     * resolved during class initialisation.
     */
    SAKHTEMANI(Integer.valueOf(1), MyApplication.getAppContext().getString(StringRes.sakhtemani)),
    NAFT_VA_GAZ(Integer.valueOf(2), MyApplication.getAppContext().getString(StringRes.naft_va_gaz)),
    AB_VA_FAZELAB(Integer.valueOf(3), MyApplication.getAppContext().getString(StringRes.ab_va_fazelab)),
    RAH_VA_TARABARI(Integer.valueOf(4), MyApplication.getAppContext().getString(StringRes.rah_va_tarabari)),
    TASISAT_VA_TAJHIZAT(Integer.valueOf(5), MyApplication.getAppContext().getString(StringRes.tasisat_va_tajhizat)),
    NIRO(Integer.valueOf(6), MyApplication.getAppContext().getString(StringRes.niro)),
    KESHAVARZI(Integer.valueOf(7), MyApplication.getAppContext().getString(StringRes.keshavarzi)),
    SANAT_VA_MADAN(Integer.valueOf(8), MyApplication.getAppContext().getString(StringRes.sanat_va_madan)),
    ERTEBATAT(Integer.valueOf(9), MyApplication.getAppContext().getString(StringRes.ertebatat)),
    SAIER(Integer.valueOf(10), MyApplication.getAppContext().getString(StringRes.saier)),
    /**
     * Carries a null code and null label, so getValue returns null for it; it is never offered in
     * toItemList.
     */
    NULL(null, null);
    private Integer value;
    private String label;

    ProjectSector(Integer value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Each call builds a new list of ten options, one per sector except NULL.
     */
    public static List toItemList() {
        List list = new ArrayList();
        list.add(new OptionItem(SAKHTEMANI, SAKHTEMANI.getLabel()));
        list.add(new OptionItem(NAFT_VA_GAZ, NAFT_VA_GAZ.getLabel()));
        list.add(new OptionItem(AB_VA_FAZELAB, AB_VA_FAZELAB.getLabel()));
        list.add(new OptionItem(RAH_VA_TARABARI, RAH_VA_TARABARI.getLabel()));
        list.add(new OptionItem(TASISAT_VA_TAJHIZAT, TASISAT_VA_TAJHIZAT.getLabel()));
        list.add(new OptionItem(NIRO, NIRO.getLabel()));
        list.add(new OptionItem(KESHAVARZI, KESHAVARZI.getLabel()));
        list.add(new OptionItem(SANAT_VA_MADAN, SANAT_VA_MADAN.getLabel()));
        list.add(new OptionItem(ERTEBATAT, ERTEBATAT.getLabel()));
        list.add(new OptionItem(SAIER, SAIER.getLabel()));
        return list;
    }

    /**
     * A null argument yields NULL; codes 1 to 10 each yield their own sector; any other value,
     * such as 0 or 11, falls back to SAKHTEMANI rather than SAIER or NULL.
     */
    public static ProjectSector fromValue(Integer colorId) {
        if (colorId == null) {
            return NULL;
        } else if (colorId.equals(SAKHTEMANI.value)) {
            return SAKHTEMANI;
        } else if (colorId.equals(NAFT_VA_GAZ.value)) {
            return NAFT_VA_GAZ;
        } else if (colorId.equals(AB_VA_FAZELAB.value)) {
            return AB_VA_FAZELAB;
        } else if (colorId.equals(RAH_VA_TARABARI.value)) {
            return RAH_VA_TARABARI;
        } else if (colorId.equals(TASISAT_VA_TAJHIZAT.value)) {
            return TASISAT_VA_TAJHIZAT;
        } else if (colorId.equals(NIRO.value)) {
            return NIRO;
        } else if (colorId.equals(KESHAVARZI.value)) {
            return KESHAVARZI;
        } else if (colorId.equals(SANAT_VA_MADAN.value)) {
            return SANAT_VA_MADAN;
        } else if (colorId.equals(ERTEBATAT.value)) {
            return ERTEBATAT;
        } else if (colorId.equals(SAIER.value)) {
            return SAIER;
        } else {
            return SAKHTEMANI;
        }
    }

    /**
     * Returns an empty string for NULL so callers can show it without a null check.
     */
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
