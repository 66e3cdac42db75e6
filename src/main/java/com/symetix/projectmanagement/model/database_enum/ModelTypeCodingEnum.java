package com.symetix.projectmanagement.model.database_enum;

/**
 * Dar in clas modhele keik az classha baraye coding vojod darad.
 * 0 => TanzimatTankhahDar
 * 1 => TanzimatProjectDarJaryan
 */

public enum ModelTypeCodingEnum {
    /**
     * Codes are fixed numbers, not ordinal(), so reordering constants leaves getModelType
     * unchanged.
     */
    TANZIMAT_TANKHAH_DAR(0),
    TANZIMAT_PROJECT_DAR_JARYAN(1),
    AMVAL(2),
    CONTACT(3);

    private int modelType;

    ModelTypeCodingEnum(int modelType) {
        this.modelType = modelType;
    }

    public int getModelType() {
        return modelType;
    }
}
