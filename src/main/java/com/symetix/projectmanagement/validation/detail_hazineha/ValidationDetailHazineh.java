/*
 * Checks rows of cost details and reports through a listener, which must be set first. It reports
 * INSERT_MABLAGH for the first row whose value is zero or below, otherwise onSuccess. validation
 * tests getMablagh on database rows, and validate tests getDuration on ScheduleRecord items.
 */
package com.symetix.projectmanagement.validation.detail_hazineha;

import com.symetix.projectmanagement.model.database.DetailHazinehMarhaleSakhtDB;

import java.util.List;

import app.data.ScheduleRecord;

public class ValidationDetailHazineh {

    private OnValidationDetailHazinehInterface onValidationDetailHazinehInterface;

    public void setOnValidationDetailHazinehInterface(OnValidationDetailHazinehInterface onValidationDetailHazinehInterface) {
        this.onValidationDetailHazinehInterface = onValidationDetailHazinehInterface;
    }
    /**
     * An empty list has no row that can fail, so it reports success.
     */
    public void validation(List<DetailHazinehMarhaleSakhtDB> detailHazineh) {
        for (DetailHazinehMarhaleSakhtDB item : detailHazineh){
            // Stops at the first row at or below zero, so at most one error is sent, e.g. amounts
            // 500, 0, -3 report once, at the 0 row.
            if(item.getMablagh() <=0){
                this.onValidationDetailHazinehInterface.onErrorCodeInvite(ValidationErrorCodeDetailHazinehEnum.INSERT_MABLAGH);
                return;
            }
        }

        onValidationDetailHazinehInterface.onSuccess();

    }

    public void setListener(OnValidationDetailHazinehInterface onValidationDetailHazinehInterface) {
        setOnValidationDetailHazinehInterface(onValidationDetailHazinehInterface);
    }

    /**
     * The same rule on the cost rows: every amount (duration) must be above zero.
     */
    public void validate(List<ScheduleRecord> detailHazineh) {
        // As in validation, an empty list goes straight to onSuccess.
        for (ScheduleRecord item : detailHazineh) {
            if (item.getDuration() <= 0) {
                this.onValidationDetailHazinehInterface.onErrorCodeInvite(ValidationErrorCodeDetailHazinehEnum.INSERT_MABLAGH);
                return;
            }
        }
        onValidationDetailHazinehInterface.onSuccess();
    }
}
