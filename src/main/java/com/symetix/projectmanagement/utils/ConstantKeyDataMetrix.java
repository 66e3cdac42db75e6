/*
 * Holds the key string "phone_number" as one shared constant.
 */
package com.symetix.projectmanagement.utils;

public class ConstantKeyDataMetrix {

    public static final String PHONE_NUMBER="phone_number";
}
