/*
 * Holds fixed values shared across the app as static constants. These cover timing values, dialog
 * dim amounts, image and calendar limits, and identifier strings. MIN_SIZE_KEYBOARD is read by
 * UpDownKeyboardUtils.
 */
package com.symetix.projectmanagement.utils;

public class ConfigConstant {
    public static final String HELP_URL = "";
    /**
     * PERSENT_SYNC_BASE and PERSENT_SYNC_DETAIL add up to 100 (10 + 90).
     */
    public static final int PERSENT_SYNC_BASE = 10;
    public static final int PERSENT_SYNC_DETAIL = 90;
    public static final int APPLICATION_TYPE_CHECK_NEW_VERSION = 2;


    public static final String URL_GHAVANIN = "https://company.example/terms/";

    /**
     * Equals this code's base package name followed by ".fileprovider".
     */
    public static final String PROVIDER_FILE = "com.symetix.projectmanagement.fileprovider";

    public static final int TIME_DATA_SEND_TO_SERVER=60000;
    public static final int TIME_IMAGE_SEND_TO_SERVER=120000;
    public static final int TIME_IMAGE_DOWNLOAD_FROM_SERVER=120000;
    public static final int TIME_SHOW_CALCULATING_LAYOUT=150;

    /**
     * Package-private. UpDownKeyboardUtils converts this value from dp to pixels and treats a
     * larger height gap as an open keyboard.
     */
    static final float MIN_SIZE_KEYBOARD = 200.0f;

    public static final int TIME_BACK_MAIN =2000;

    public static final float DIM_AMOUNT_DIALOG_DARK = 0.8F;
    public static final float DIM_AMOUNT_DIALOG_LIGHT = 0.3F;

    public static final String FIRST = "FIRST";

    public static final int MAX_IMAGE_TO_SEND = 4;
    public static final int SIZE_BACKGROUND_PROJECT = 4;

    public static final int LENGTH_MONTH_CALENDAR_PAST = 120;
    /**
     * Negative, unlike LENGTH_MONTH_CALENDAR_PAST.
     */
    public static final int LENGTH_MONTH_CALENDAR_FUTURE = -25;

    public static final int MAX_LAG = 999;

    public static final int MAX_SCORE_BAZKHORD=5;

}
