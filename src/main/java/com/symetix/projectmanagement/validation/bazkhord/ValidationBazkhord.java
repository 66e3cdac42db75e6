/*
 * Checks a BazkhordEntity and reports one outcome through a listener, which must be set before
 * validation runs. The outcome is the first failing rule's error code, or onSuccess when every
 * rule passes.
 */
package com.symetix.projectmanagement.validation.bazkhord;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

public class ValidationBazkhord {

    private OnValidationBazkhordInterface onValidationBazkhordInterface;

    public void setOnValidationBazkhordInterface(OnValidationBazkhordInterface onValidationBazkhordInterface) {
        this.onValidationBazkhordInterface = onValidationBazkhordInterface;
    }

    /**
     * Rules run in order and stop at the first failure. A topic above zero or a non-empty tag is
     * enough for the first rule, e.g. topic 0 with tag "a" passes it.
     */
    public void validation(BazkhordEntity bazkhordEntity) {

        if(bazkhordEntity.getTopic() <=0 && (bazkhordEntity.getTag()==null || bazkhordEntity.getTag().equals(""))){
            onValidationBazkhordInterface.onErrorCodeBazkhord(ValidationErrorCodeBazkhordEnum.NO_SELECT_TOPIC);
            return;
        }

        // A null or empty Sharh fails. Whitespace alone passes, since only an exact empty string
        // is tested.
        if(bazkhordEntity.getSharh()==null || bazkhordEntity.getSharh().equals("")){
            onValidationBazkhordInterface.onErrorCodeBazkhord(ValidationErrorCodeBazkhordEnum.NO_SHARH);
            return;
        }

        onValidationBazkhordInterface.onSuccess();

    }

    public void setListener(OnValidationBazkhordInterface onValidationBazkhordInterface) {
        setOnValidationBazkhordInterface(onValidationBazkhordInterface);
    }

    public void validate(BazkhordEntity bazkhordEntity) {
        validation(bazkhordEntity);
    }
}
