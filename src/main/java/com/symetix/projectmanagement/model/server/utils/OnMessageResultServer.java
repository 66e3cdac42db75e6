package com.symetix.projectmanagement.model.server.utils;

import java.util.List;

/**
 * Listener of SendDataHandeler. Each send ends in exactly one onFinish (FINAL_SUCCESS or
 * FINAL_ERROR) or one onFinishErrorCode.
 */
public interface OnMessageResultServer {
    /**
     * Row 0 is the JSON body, row i the image i-1.
     */
    void onChangeStateSendData(List<StateSendDataToServerEnum> list);

    void onFinish(String message, StateSendDataToServerEnum state);

    void onFinishErrorCode(OnErrorCodeEnum code);
}
