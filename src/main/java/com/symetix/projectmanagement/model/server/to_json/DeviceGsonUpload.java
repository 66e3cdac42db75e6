/*
 * Copies the serial, model, platform code and OS version from a device entity. The login, register
 * and feedback bodies nest it as device_info, so each of those constructors needs a non-null
 * device.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import com.symetix.projectmanagement.model.entity.DeviceEntity;

public class DeviceGsonUpload {
    @Expose
    private String serial;
    @Expose
    private String model;
    @Expose
    private int platform;
    @Expose
    private String os_version;

    public DeviceGsonUpload(DeviceEntity deviceEntity){
        serial = deviceEntity.getSerial();
        model = deviceEntity.getModel();
        platform = deviceEntity.getPlatform();
        os_version = deviceEntity.getOsVersion();
    }

}
