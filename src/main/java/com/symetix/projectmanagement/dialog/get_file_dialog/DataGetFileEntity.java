/*
 * A value object pairing a file type with its display text. getType and getTitle are aliases that
 * return the same two fields as getTypeFileEnum and getText.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

public class DataGetFileEntity {
    private TypeFileEnum typeFileEnum;
    private String text;

    public DataGetFileEntity(TypeFileEnum typeFileEnum, String text) {
        this.typeFileEnum = typeFileEnum;
        this.text = text;
    }

    public TypeFileEnum getTypeFileEnum() {
        return typeFileEnum;
    }

    public void setTypeFileEnum(TypeFileEnum typeFileEnum) {
        this.typeFileEnum = typeFileEnum;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TypeFileEnum getType() {
        return typeFileEnum;
    }

    public String getTitle() {
        return text;
    }
}
