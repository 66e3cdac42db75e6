/*
 * Pairs each project sector with a numeric code from 1 to 10 and a localized label, plus a NULL
 * constant for a missing code. getNoeProject(Integer) maps a stored code back to a constant, and
 * getTextType supplies the text to display. The no-argument getNoeProject overload builds dialog
 * items from the ten real sectors, so a choice made in the dialog carries the constant whose
 * getType gives back the code. Labels are read from string resources once, when the enum class is
 * first loaded, so they keep the text resolved at that moment.
 */
package com.symetix.projectmanagement.model.database_enum;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.entity.ItemGeneralDialogEntity;

import java.util.ArrayList;
import java.util.List;

/*
  saakhtmani:1
  naft va gaz:2
  ab va fazelab:3
  rah va tarabari:4
  tasisat va tajhizat:5
  niro:6
  keshavarzi:7
  sanat va madan:8
  ertebatat:9
  saier:10
* */

public enum TypeProjecttEnum {
    SAKHTEMANI(1, MyApplication.getContext().getString(R.string.sakhteman_va_abnieh)),
    NAFT_VA_GAZ(2, MyApplication.getContext().getString(R.string.naft_va_gaz)),
    AB_VA_FAZELAB(3, MyApplication.getContext().getString(R.string.ab_va_fazelab)),
    RAH_VA_TARABARI(4, MyApplication.getContext().getString(R.string.rah_va_tarabari)),
    TASISAT_VA_TAJHIZAT(5, MyApplication.getContext().getString(R.string.tasisat_tajhizat)),
    NIRO(6, MyApplication.getContext().getString(R.string.niro)),
    KESHAVARZI(7, MyApplication.getContext().getString(R.string.keshavarzi)),
    SANAT_VA_MADAN(8, MyApplication.getContext().getString(R.string.sanat_va_madan)),
    ERTEBATAT(9, MyApplication.getContext().getString(R.string.ertebatate)),
    SAIER(10, MyApplication.getContext().getString(R.string.saier)),
    /**
     * NULL has both a null code and null text, which is why getTextType and getNoeProject treat it
     * separately.
     */
    NULL(null,null);

    private Integer type;
    private String textType;

    TypeProjecttEnum(Integer type, String textType) {
        this.type = type;
        this.textType = textType;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Gives an empty string for NULL instead of its null field, so display code never receives
     * null from here.
     */
    public String getTextType() {
        if (this == NULL)
            return "";
        else
            return textType;
    }

    /**
     * Uses equals on the boxed Integer values, so codes compare by value. Null returns NULL, and
     * codes 1 to 10 return their sector. Any other value, such as 0 or 11, returns SAKHTEMANI
     * rather than NULL, so an out-of-range code is shown as the first sector.
     */
    public static TypeProjecttEnum getNoeProject(Integer type) {
        if (type == null) {
            return NULL;
        } else
        if (type.equals(SAKHTEMANI.type)) {
            return SAKHTEMANI;
        } else if (type.equals(NAFT_VA_GAZ.type)) {
            return NAFT_VA_GAZ;
        } else if (type.equals(AB_VA_FAZELAB.type)) {
            return AB_VA_FAZELAB;
        } else if (type.equals(RAH_VA_TARABARI.type)) {
            return RAH_VA_TARABARI;
        } else if (type.equals(TASISAT_VA_TAJHIZAT.type)) {
            return TASISAT_VA_TAJHIZAT;
        } else if (type.equals(NIRO.type)) {
            return NIRO;
        } else if (type.equals(KESHAVARZI.type)) {
            return KESHAVARZI;
        } else if (type.equals(SANAT_VA_MADAN.type)) {
            return SANAT_VA_MADAN;
        } else if (type.equals(ERTEBATAT.type)) {
            return ERTEBATAT;
        } else if (type.equals(SAIER.type)) {
            return SAIER;
        } else {
            return SAKHTEMANI;
        }
    }

    /**
     * Lists the ten sectors in code order 1 to 10 and leaves NULL out, so the dialog cannot offer
     * an empty choice.
     */
    public static List<ItemGeneralDialogEntity> getNoeProject() {
        List<ItemGeneralDialogEntity> list = new ArrayList<>();
        list.add(new ItemGeneralDialogEntity(SAKHTEMANI, SAKHTEMANI.getTextType()));
        list.add(new ItemGeneralDialogEntity(NAFT_VA_GAZ, NAFT_VA_GAZ.getTextType()));
        list.add(new ItemGeneralDialogEntity(AB_VA_FAZELAB, AB_VA_FAZELAB.getTextType()));
        list.add(new ItemGeneralDialogEntity(RAH_VA_TARABARI, RAH_VA_TARABARI.getTextType()));
        list.add(new ItemGeneralDialogEntity(TASISAT_VA_TAJHIZAT, TASISAT_VA_TAJHIZAT.getTextType()));
        list.add(new ItemGeneralDialogEntity(NIRO, NIRO.getTextType()));
        list.add(new ItemGeneralDialogEntity(KESHAVARZI, KESHAVARZI.getTextType()));
        list.add(new ItemGeneralDialogEntity(SANAT_VA_MADAN, SANAT_VA_MADAN.getTextType()));
        list.add(new ItemGeneralDialogEntity(ERTEBATAT, ERTEBATAT.getTextType()));
        list.add(new ItemGeneralDialogEntity(SAIER, SAIER.getTextType()));
        return list;
    }

}
