/*
 * Holds short fixed string codes, one per tracked screen or user action, as public constants so
 * every caller uses the same value for an event.
 */
package com.symetix.projectmanagement.utils;

public class ConstantEventMetrix {

    public static final String WELCOM = "efxuf";
    public static final String SIGN_UP = "xgqbb";
    public static final String MAIN_PAGE = "sgzee";
    public static final String CREATE_ACTIVITY = "zumgp";
    public static final String FEEDBACK = "uhyqn";
    public static final String LONG_CLICK = "fjquc";
    public static final String GAUNT_CHART = "muwrh";
    public static final String BTN_SIGNUP_AND_INTER = "cefxz";
    public static final String SIGN_UP_PAGE = "mtjnp";


}
