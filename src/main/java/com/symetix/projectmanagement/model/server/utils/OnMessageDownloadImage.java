package com.symetix.projectmanagement.model.server.utils;

/**
 * Listener of an image download. On success message is the local file path.
 */
public interface OnMessageDownloadImage {
    void onMessage(OnErrorCodeEnum code, String message, StateSendDataToServerEnum state);
}
