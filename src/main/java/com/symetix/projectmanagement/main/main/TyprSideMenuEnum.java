/*
 * Ten side menu choices: NOT_CALL plus nine CALL_ values, one for each menu action.
 */
package com.symetix.projectmanagement.main.main;

public enum TyprSideMenuEnum {
    NOT_CALL,
    CALL_ASHKHAS,
    CALL_AJZA_SAKHT,
    CALL_MARAHEL_SAKHT,
    CALL_HELP,
    CALL_BAZKHORD,
    CALL_ERTEBAT_BA_MA,
    CALL_EXIT,
    CALL_MODIRIATE_Poroject,
    CALL_CHANGE_PROJECT
}
