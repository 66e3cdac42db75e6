package com.symetix.projectmanagement.faaliat_pishniaz;

import java.util.List;

import app.data.AssignmentRecord;

/**
 * Receives the edited prerequisite list.
 */
public interface OnChangeData {
    /**
     * Called with the edited list.
     *
     * @param assignments list of assignments.
     */
    void onChange(List<AssignmentRecord> assignments);
}
