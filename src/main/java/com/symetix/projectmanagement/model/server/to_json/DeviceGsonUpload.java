package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import common.DeviceEntity;

/**
 * Shared by the login, register and feedback uploads, so a change here affects all three.
 */
public class DeviceGsonUpload {
    @a_2
    private String serial;
    @a_2
    private String model;
    @a_2
    private int platform;
    @a_2
    private String os_version;

    public DeviceGsonUpload(DeviceEntity deviceEntity){
        serial = deviceEntity.getSerial();
        model = deviceEntity.getModel();
        platform = deviceEntity.getPlatform();
        os_version = deviceEntity.getOsVersion();
    }

}
