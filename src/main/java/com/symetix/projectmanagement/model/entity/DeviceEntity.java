/*
 * Captures the device's SDK level as a string, its brand and its Settings.Secure.ANDROID_ID at
 * construction, with platform set to 1. No setters exist, so the values are read-only afterward.
 * For example, SDK_INT 34 is stored as "34".
 */
package com.symetix.projectmanagement.model.entity;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceEntity {
    private String verionAndroid;
    private int platform;
    private String brand;
    private String serialId;

    public DeviceEntity(Context context){
        // The steps run in order. A failure while reading ANDROID_ID, such as a null context, is
        // caught after the version, platform and brand are already set, which leaves serialId
        // null.
        try {
            this.verionAndroid = String.valueOf(Build.VERSION.SDK_INT);
            this.platform = 1;
            this.brand = Build.BRAND;
            this.serialId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVerionAndroid() {
        return verionAndroid;
    }

    public int getPlatform() {
        return platform;
    }

    public String getBrand() {
        return brand;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerial() {
        return serialId;
    }

    public String getModel() {
        return brand;
    }

    public String getOsVersion() {
        return verionAndroid;
    }
}
