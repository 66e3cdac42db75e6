package com.symetix.projectmanagement.model.server.utils;

/**
 * States of one send. The _TEXT and _IMAGE values are the rows of the progress list (row 0 the
 * JSON body, row i the image i-1); FINAL_ values end a send; DOWNLOAD_IMAGE_ values end an image
 * download.
 */
public enum StateSendDataToServerEnum {
    DAR_ENTEZAR_ERSAL_TEXT,
    DAR_HAL_ERSAL_TEXT,
    ERSAL_DOBARE_TEXT,
    ERROR_ERSAL_TEXT,
    SUCCESS_ERSAL_TEXT,

    DAR_ENTEZAR_ERSAL_IMAGE,
    DAR_HAL_ERSAL_IMAGE,
    GHABLAN_ERSAL_SHODE_IMAGE,
    ERSAL_DOBARE_IMAGE,
    ERROR_ERSAL_IMAGE,
    SUCCESS_ERSAL_IMAGE,

    FINAL_SUCCESS,
    FINAL_ERROR,

    DOWNLOAD_IMAGE_SUCCESS,
    DOWNLOAD_IMAGE_ERROR
}
