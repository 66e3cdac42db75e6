/*
 * Pairs each sort constant with an integer index and an "asc" or "desc" string, and getSortShow
 * turns a stored index back into a constant.
 */
package com.symetix.projectmanagement.model.entity_enum;

public enum SortTypeEnum {

    SOODI(0,"asc"),
    NOZOLI(1,"desc");

    private int index;
    private String naam;

    SortTypeEnum(int index, String naam) {
        this.index = index;
        this.naam = naam;
    }

    public String getNaam() {
        return naam;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Any index other than 0 or 1, for example 7, falls through to SOODI.
     */
    public static SortTypeEnum getSortShow(int index) {
        switch (index) {
            case 0:
                return SOODI;
            case 1:
                return NOZOLI;
        }
        return SOODI;
    }
}
