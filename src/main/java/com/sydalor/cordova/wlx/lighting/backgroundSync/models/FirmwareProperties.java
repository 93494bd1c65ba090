/*
 * One entry of the manifest's fw_packages array, with every value held as a String.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

import com.google.gson.annotations.SerializedName;

public class FirmwareProperties {
    /**
     * The no-argument constructor gives Gson a plain way to instantiate entries while parsing.
     */
    public FirmwareProperties() {
    }

    /**
     * Copied into the "deviceType" field of each matched file's description.
     */
    @SerializedName("device_type")
    private String device_type;

    /**
     * Matched as a substring of the unpacked file name, not by exact equality.
     */
    @SerializedName("filename")
    private String filename;

    @SerializedName("checksum")
    private String checksum;

    @SerializedName("incompatible_versions")
    private String incompatible_versions;

    /**
     * Also matched as a substring of the file name, together with filename; a null value makes
     * that match throw, and the package is skipped.
     */
    @SerializedName("fw_version")
    private String fw_version;

    @SerializedName("release")
    private String release;

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getFw_version() {
        return fw_version;
    }

    public void setFw_version(String fw_version) {
        this.fw_version = fw_version;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getIncompatible_versions() {
        return incompatible_versions;
    }

    public void setIncompatible_versions(String incompatible_versions) {
        this.incompatible_versions = incompatible_versions;
    }
}
