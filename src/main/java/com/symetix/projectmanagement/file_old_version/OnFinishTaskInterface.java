/*
 * Declares a single callback method, with no arguments and no result, that signals completion.
 */
package com.symetix.projectmanagement.file_old_version;

public interface OnFinishTaskInterface {
    void onFinish();
}
