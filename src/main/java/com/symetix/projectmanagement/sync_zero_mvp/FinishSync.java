/*
 * Callback contract with two hooks, one to finish and one to exit.
 */
package com.symetix.projectmanagement.sync_zero_mvp;

public interface FinishSync {

    void onFinish();
    void onExit();

}
