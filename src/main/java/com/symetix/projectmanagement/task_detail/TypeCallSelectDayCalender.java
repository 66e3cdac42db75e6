/*
 * Declares four plain constants pairing start or end with actual or estimation.
 */
package com.symetix.projectmanagement.task_detail;

public enum TypeCallSelectDayCalender {

    START_ACTUAL, START_ESTIMATION, END_ACTAUL, END_ESTIMATION
}
