/*
 * Sorts a file extension into PDF, EXCEL or OTHER, and getTypeFileEnum, with its alias
 * fromExtension, does the lookup.
 */
package com.symetix.projectmanagement.model.entity_enum;

public enum TypeFileEnum {

    PDF("pdf"),
    EXCEL(""),
    OTHER("");

    private String type;

    TypeFileEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static TypeFileEnum getTypeFileEnum(String type) {
        // Lower-casing first lets "PDF" and "XLSX" match too; "xls" and "xlsx" both give EXCEL,
        // and anything else gives OTHER.
        String type2 = type.toLowerCase();
        if (type2.equals(PDF.type))
            return PDF;
        else
            if (type2.equals("xlsx") || type2.equals("xls"))
            return EXCEL;
        else return OTHER;
    }

    public String getValue() {
        return type;
    }

    public static TypeFileEnum fromExtension(String extension) {
        return getTypeFileEnum(extension);
    }
}
