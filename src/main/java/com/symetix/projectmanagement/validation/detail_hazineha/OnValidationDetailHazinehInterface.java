package com.symetix.projectmanagement.validation.detail_hazineha;

import com.symetix.projectmanagement.validation.detail_hazineha.ValidationErrorCodeDetailHazinehEnum;

/**
 * Receives a validation outcome: onSuccess, or a ValidationErrorCodeDetailHazinehEnum through onErrorCodeInvite.
 */
public interface OnValidationDetailHazinehInterface {
    void onErrorCodeInvite(ValidationErrorCodeDetailHazinehEnum code);
    void onSuccess();

}
