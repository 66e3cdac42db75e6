/*
 * Declares three constants, EMROOZ, FARDA and ALL, with no fields or methods.
 */
package com.symetix.projectmanagement.main.list_activity;

public enum TypeFilter {
    EMROOZ,
    FARDA,
    ALL
}
