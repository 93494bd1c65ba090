/*
 * Request body describing a backup image: nine string fields sent under the JSON keys given in
 * their SerializedName annotations.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

import com.google.gson.annotations.SerializedName;

/**
 * The class is left open for SiteBackUpUpdateRequest, and Gson includes these private superclass
 * fields when serializing the subclass.
 */
public class SiteBackUpRequest {

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("storageFolder")
    private String storageFolder;

    @SerializedName("imageDescription")
    private String imageDescription;

    /**
     * Stored as a plain String, so no date format is checked or enforced here.
     */
    @SerializedName("imageTimestamp")
    private String imageTimestamp;

    @SerializedName("imageVersion")
    private String imageVersion;

    /**
     * Kept as a String, not a boolean, so the JSON value is a string.
     */
    @SerializedName("isContentEmpty")
    private String isContentEmpty;

    @SerializedName("imageName")
    private String imageName;

    @SerializedName("imageType")
    private String imageType;

    @SerializedName("imageFormat")
    private String imageFormat;

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getStorageFolder() {
        return storageFolder;
    }

    public void setStorageFolder(String storageFolder) {
        this.storageFolder = storageFolder;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    public void setImageTimestamp(String imageTimestamp) {
        this.imageTimestamp = imageTimestamp;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    public String getIsContentEmpty() {
        return isContentEmpty;
    }

    public void setIsContentEmpty(String isContentEmpty) {
        this.isContentEmpty = isContentEmpty;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }
}
