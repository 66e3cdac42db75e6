/*
 * Holds the error code ValidationDetailHazineh reports. getString maps it to a localized message,
 * and getMessage returns the same.
 */
package com.symetix.projectmanagement.validation.detail_hazineha;

import android.content.Context;

import com.symetix.projectmanagement.R;

public enum ValidationErrorCodeDetailHazinehEnum {
    INSERT_MABLAGH,
    ;

    public String getString(Context context) {
        String msg="";

        // A constant with no case here returns an empty string.
        switch (this){
            case INSERT_MABLAGH:msg =context.getString(R.string.insert_mablagh_elzami);break;
        }
        return  msg;
    }

    public String getMessage(Context context) {
        return getString(context);
    }
}
