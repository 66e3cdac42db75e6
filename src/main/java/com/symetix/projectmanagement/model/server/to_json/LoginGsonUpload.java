package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import common.DeviceEntity;

public class LoginGsonUpload {
    @a_2
    private String phone_number;
    @a_2
    private String password;
    @a_2
    private String grant_type;
    @a_2
    private Long client_id;
    @a_2
    private String client_secret;
    @a_2
    private String scope;
    @a_2
    private DeviceGsonUpload device_info;

    /**
     * device_info is wrapped into a new DeviceGsonUpload, so a null DeviceEntity throws here. The
     * other six values are stored exactly as passed.
     */
    public LoginGsonUpload(String phone_number, String password, String grant_type, Long client_id, String client_secret, String scope, DeviceEntity device_info) {
        this.phone_number = phone_number;
        this.password = password;
        this.grant_type = grant_type;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.scope = scope;
        this.device_info = new DeviceGsonUpload(device_info);
    }


}
