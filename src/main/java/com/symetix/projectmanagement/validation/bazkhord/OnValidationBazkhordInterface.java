package com.symetix.projectmanagement.validation.bazkhord;

import com.symetix.projectmanagement.validation.bazkhord.ValidationErrorCodeBazkhordEnum;

/**
 * Receives a validation outcome: onSuccess, or a ValidationErrorCodeBazkhordEnum through onErrorCodeBazkhord.
 */
public interface OnValidationBazkhordInterface {

    void onSuccess();
    void onErrorCodeBazkhord(ValidationErrorCodeBazkhordEnum code);
}
