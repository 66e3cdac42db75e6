/*
 * Pairs each project-membership action with a fixed integer code, read through getAction.
 */
package com.symetix.projectmanagement.model.entity_enum;

public enum ActionChangeUserEnum {
    COME_BACK_TO_PROJECT(1),
    DELETE_FROM_PROJECT(0);

    private int action;

    ActionChangeUserEnum(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
