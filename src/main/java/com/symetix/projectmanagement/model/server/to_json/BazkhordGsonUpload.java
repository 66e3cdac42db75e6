package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import common.BazkhordEntity;
import common.DeviceEntity;

public class BazkhordGsonUpload {
    @a_2
    private String uuid;
    @a_2
    private String text;
    @a_2
    private Long feedback_title_id;
    @a_2
    private String application_version;
    @a_2
    private String feedback_title_tag;
    @a_2
    private DeviceGsonUpload device_info;


    /**
     * The device must be non-null, because DeviceGsonUpload reads its getters immediately.
     */
    public BazkhordGsonUpload(BazkhordEntity bazkhord, String version, DeviceEntity device, String uuid) {
        this.uuid = uuid;
        text = bazkhord.getText();

        // A zero or negative title id is sent as null, so only a positive id reaches
        // feedback_title_id.
        if (bazkhord.getFeedbackTitleId()>0) feedback_title_id = bazkhord.getFeedbackTitleId();
        else feedback_title_id = null;

        application_version = version;
        feedback_title_tag = bazkhord.getFeedbackTitleTag();
        device_info = new DeviceGsonUpload(device);
    }
}
