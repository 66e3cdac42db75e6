package com.symetix.projectmanagement.validation.detail_hazineha;

import hazineh.DetailHazinehErrorCode;

/**
 * Receives a validation outcome: onSuccess, or a DetailHazinehErrorCode through onErrorCodeInvite.
 */
public interface OnValidationDetailHazinehInterface {
    void onErrorCodeInvite(DetailHazinehErrorCode code);
    void onSuccess();

}
