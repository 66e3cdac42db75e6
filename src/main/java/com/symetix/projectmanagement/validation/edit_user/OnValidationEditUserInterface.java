package com.symetix.projectmanagement.validation.edit_user;

import com.symetix.projectmanagement.validation.edit_user.ValidationErrorCodeEditUserEnum;

/**
 * Receives a validation outcome: onSuccess, or an ValidationErrorCodeEditUserEnum through onErrorCodeEditUser.
 */
public interface OnValidationEditUserInterface {
    void onSuccess();
    void onErrorCodeEditUser(ValidationErrorCodeEditUserEnum code);
}
