package com.symetix.projectmanagement.validation.edit_user;

import edituser.EditUserErrorCode;

/**
 * Receives a validation outcome: onSuccess, or an EditUserErrorCode through onErrorCodeEditUser.
 */
public interface OnValidationEditUserInterface {
    void onSuccess();
    void onErrorCodeEditUser(EditUserErrorCode code);
}
