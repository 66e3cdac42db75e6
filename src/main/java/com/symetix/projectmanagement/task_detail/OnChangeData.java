/*
 * Single-method callback for signalling that some data has changed.
 */
package com.symetix.projectmanagement.task_detail;

public interface OnChangeData {
    void onChange();
}
