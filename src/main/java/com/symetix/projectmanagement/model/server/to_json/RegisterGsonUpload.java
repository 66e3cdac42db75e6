/*
 * Builds the registration body: the user's phone, name, family and password, the same client
 * fields a login sends, and the device as a nested DeviceGsonUpload.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import com.symetix.projectmanagement.model.entity.DeviceEntity;

public class RegisterGsonUpload {

    @Expose
    private String phone_number;
    @Expose
    private String name;
    @Expose
    private String family;
    @Expose
    private String password;
    @Expose
    private String grant_type;
    @Expose
    private Long client_id;
    @Expose
    private String client_secret;
    @Expose
    private String scope;
    @Expose
    private DeviceGsonUpload device_info;

    /**
     * Arguments are stored by position. Several String parameters sit side by side, so a swapped
     * pair still compiles and only shows up under the wrong keys. A null device throws when it is
     * converted.
     */
    public RegisterGsonUpload(String phone_number, String name, String family, String password, String grant_type, Long client_id, String client_secret, String scope, DeviceEntity device_info) {
        this.phone_number = phone_number;
        this.name = name;
        this.family = family;
        this.password = password;
        this.grant_type = grant_type;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.scope = scope;
        this.device_info = new DeviceGsonUpload(device_info);
    }

}
