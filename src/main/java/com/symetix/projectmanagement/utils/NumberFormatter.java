package com.symetix.projectmanagement.utils;

/**
 * Numbers and digit strings as the screens show them: Persian digits, and amounts with a comma
 * every three digits (built on ShowNumberUtils).
 */
public class NumberFormatter {

    /**
     * Latin digits become Persian digits; other characters pass through; null gives "".
     */
    public static String format(String input) {
        return ShowNumberUtils.persianNumber(input);
    }

    public static String format(int number) {
        return ShowNumberUtils.persianNumber(number);
    }

    public static String formatNumber(int number) {
        return ShowNumberUtils.persianNumber(number);
    }

    public static String formatNumber(long number) {
        return ShowNumberUtils.persianNumber(number);
    }

    public static String formatDigits(String input) {
        return format(input);
    }

    /**
     * A date string such as 1402/05/09, in Persian digits.
     */
    public static String formatDate(String date) {
        return format(date);
    }

    public static String formatPhone(String phone) {
        return format(phone);
    }

    public static String formatPhoneNumber(String phone) {
        return format(phone);
    }

    /**
     * An amount with thousands separators; a negative one is shown without its sign, inside
     * parentheses.
     */
    public static String formatMoney(long amount) {
        return ShowNumberUtils.showMablaghMosbatManfiWithDefultMosbat(amount);
    }

    public static String formatAmount(long amount) {
        return formatMoney(amount);
    }
}
