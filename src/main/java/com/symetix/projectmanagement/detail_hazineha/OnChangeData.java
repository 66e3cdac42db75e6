/*
 * Receives the record list after the detail screen's validation passes.
 */
package com.symetix.projectmanagement.detail_hazineha;

import java.util.List;

import app.data.ScheduleRecord;

public interface OnChangeData {
    void onChange(List<ScheduleRecord> newItems);
}
