/*
 * The four choices of the bottom menu, one for each tab.
 */
package com.symetix.projectmanagement.main.main;

public enum TypeBottomMenuEnum {
    LIST_ACTIVITY,
    TRELLO,
    REPORT,
    SETTING
}
