package com.symetix.projectmanagement.validation.bazkhord;

import bazkhord.BazkhordErrorCode;

/**
 * Receives a validation outcome: onSuccess, or a BazkhordErrorCode through onErrorCodeBazkhord.
 */
public interface OnValidationBazkhordInterface {

    void onSuccess();
    void onErrorCodeBazkhord(BazkhordErrorCode code);
}
