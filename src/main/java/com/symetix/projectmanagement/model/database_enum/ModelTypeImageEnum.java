package com.symetix.projectmanagement.model.database_enum;

/***
 * 1 => parakht , 2 => daryaft , 3 => enterghal , 4 => marhale_sakht
 */
public enum ModelTypeImageEnum {
    /**
     * Codes start at 1, unlike ModelTypeCodingEnum, which starts at 0.
     */
    PARDAKHT(1),
    DARYAFT(2),
    ENTEGHALI(3),
    MARHALE_SAKHT(4);

    private int modelType;

    ModelTypeImageEnum(int modelType) {
        this.modelType = modelType;
    }

    public int getModelType() {
        return modelType;
    }
}
