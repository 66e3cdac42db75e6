/*
 * Builds the body that sends a feedback text with the app version, a uuid supplied by the caller
 * and a nested device description.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;

public class BazkhordGsonUpload {
    @Expose
    private String uuid;
    @Expose
    private String text;
    @Expose
    private Long feedback_title_id;
    @Expose
    private String application_version;
    @Expose
    private String feedback_title_tag;
    @Expose
    private DeviceGsonUpload device_info;


    public BazkhordGsonUpload(BazkhordEntity bazkhord, String version, DeviceEntity device, String uuid) {
        this.uuid = uuid;
        text = bazkhord.getText();

        // A title id of zero or less is stored as null, and Gson leaves null fields out by
        // default, so only positive ids reach the JSON.
        if (bazkhord.getFeedbackTitleId()>0) feedback_title_id = bazkhord.getFeedbackTitleId();
        else feedback_title_id = null;

        application_version = version;
        feedback_title_tag = bazkhord.getFeedbackTitleTag();
        // Converting the device here means a null device entity throws while this body is being
        // built.
        device_info = new DeviceGsonUpload(device);
    }
}
