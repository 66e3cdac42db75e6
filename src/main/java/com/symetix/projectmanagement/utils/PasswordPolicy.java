/*
 * Checks a password against one rule, a minimum length of five characters. validPassword and
 * validate return MESSAGE_SUCCESS or a localized policy message. minLengthPassword, isStrongEnough
 * and isValid return the same test as a boolean.
 */
package com.symetix.projectmanagement.utils;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;

public class PasswordPolicy {

    public static final String MESSAGE_SUCCESS = "SUCCESS";
    private static final int MIN_LENGTH_PASSWORD = 5;

    /**
     * password must not be null, since length() is called on it; e.g. "abcd" (4) fails and "abcde"
     * (5) passes.
     */
    public static boolean minLengthPassword(String password){
        if(password.length()>=MIN_LENGTH_PASSWORD )return true;
        return false;
    }

    public static String validPassword(String password) {
        String message;

        // The message is loaded before the check, so it is read even when the password passes.
        message = MyApplication.getAppContext().getString(R.string.policy_ramze_obor);

        if (!minLengthPassword(password)) {
            return message;
        }
        return MESSAGE_SUCCESS;
    }

    public static String validate(String password) {
        return validPassword(password);
    }

    public static boolean isStrongEnough(String password) {
        return minLengthPassword(password);
    }

    public static boolean isValid(String password) {
        return minLengthPassword(password);
    }
}
