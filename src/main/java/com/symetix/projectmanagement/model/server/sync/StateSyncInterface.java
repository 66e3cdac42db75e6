/*
 * Methods through which sync progress and results are reported. Errors arrive in two forms: an
 * OnErrorCodeEnum for failures with no server text, or a plain message string.
 */
package com.symetix.projectmanagement.model.server.sync;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

/**
 * Listener of SyncBase and SyncDetail.
 */
public interface StateSyncInterface {
    void onSuccess(String message);

    void onAllData(int allData);

    void onErrorCode(OnErrorCodeEnum onErrorCodeEnum);

    void onErrorMessage(String message);

    void onChangeSizeData(int sizeData, int allData);
}
