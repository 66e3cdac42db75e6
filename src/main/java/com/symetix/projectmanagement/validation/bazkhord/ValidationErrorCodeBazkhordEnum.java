/*
 * Lists the error codes ValidationBazkhord reports. getString maps each one to a localized
 * message, and getMessage returns the same result.
 */
package com.symetix.projectmanagement.validation.bazkhord;

import android.content.Context;

import com.symetix.projectmanagement.R;

public enum ValidationErrorCodeBazkhordEnum {
    NO_SELECT_TOPIC,
    NO_SHARH,


    ;

    public String getString(Context context) {
        String msg="";

        // A constant with no case here yields an empty string.
        switch (this){
            case NO_SELECT_TOPIC:msg =context.getString(R.string.select_topic_nessesry);break;
            case NO_SHARH:msg =context.getString(R.string.insert_tozihat_nessesry);break;

        }
        return  msg;
    }

    public String getMessage(Context context) {
        return getString(context);
    }
}
