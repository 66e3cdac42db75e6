/*
 * File types, each with a numeric id and a lowercase string. A raw extension string maps to one of
 * the types.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

public enum TypeFileEnum {
    EXCEL(1, "excel"),
    PDF(2, "pdf"),
    NORMAL_EXCEL(3, "normal_excel");

    public long getId() {
        return id;
    }

    private String type;
    private long id;

    TypeFileEnum(long id, String type) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    /**
     * The input is lowercased first, so "XLS" gives EXCEL. "pdf" gives PDF, "xlsx" or "xls" gives
     * EXCEL, and anything else gives NORMAL_EXCEL. A null input throws on toLowerCase.
     */
    public static TypeFileEnum getTypeFileEnum(String typeFileString) {
        typeFileString = typeFileString.toLowerCase();
        if (typeFileString.equals(PDF.type))
            return PDF;
        else if (typeFileString.equals("xlsx") || typeFileString.equals("xls"))
            return EXCEL;
        else
            return NORMAL_EXCEL;
    }

    public String getValue() {
        return type;
    }
}
