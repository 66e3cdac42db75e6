package com.symetix.projectmanagement.model.entity;

/**
 * One choice of the choose-one dialog: the value (an enum constant) and the label shown for it.
 */
public class OptionItem {

    private Object value;
    private String label;

    public OptionItem(Object value, String label) {
        this.value = value;
        this.label = label;
    }

    public Object getValue() {
        return value;
    }

    public Object getItem() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return label;
    }
}
