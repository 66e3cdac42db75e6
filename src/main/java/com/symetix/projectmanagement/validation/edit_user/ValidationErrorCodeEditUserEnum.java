/*
 * Error codes from ValidationEditUser, each turned into a localized message string through a
 * Context.
 */
package com.symetix.projectmanagement.validation.edit_user;

import android.content.Context;

import com.symetix.projectmanagement.R;

public enum ValidationErrorCodeEditUserEnum {

    INSERT_NAAM,
    INSERT_NAAM_KHANVADEGI;

    public String getString(Context context){
        switch (this){
            case INSERT_NAAM:
                return context.getString(R.string.vard_kardane_name_elzami_ast);
            case INSERT_NAAM_KHANVADEGI:
                return context.getString(R.string.vard_kardane_famili_elzami_ast);
            // Unreachable with the two current constants; a new constant without a case would
            // yield an empty string.
            default:
                return "";
        }
    }

    public String getErrorMessage(Context context) {
        return getString(context);
    }
}
