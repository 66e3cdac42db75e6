/*
 * The two states of the side menu: the normal menu or the project list.
 */
package com.symetix.projectmanagement.main.main;

public enum ModeSideMenuEnum {
    NORMAL_MENU,
    LIST_PROJECT
}
