/*
 * Holds three strings: a device UUID, a site id and an app id. Gson maps them under the JSON keys
 * named in each SerializedName annotation.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

import com.google.gson.annotations.SerializedName;

public class BlobCustomAttributes {
    /**
     * Each key matches its field name, so renaming a field without changing its annotation keeps
     * the JSON key unchanged.
     */
    @SerializedName("deviceUUID")
    private String deviceUUID;

    @SerializedName("siteId")
    private String siteId;

    @SerializedName("appId")
    private String appId;

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getAppId() {
        return appId;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
