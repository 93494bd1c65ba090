/*
 * Gson target for the firmware manifest. The fw_packages array becomes a list of
 * FirmwareProperties, and verifyManifestContent compares that list's size with the file count. The
 * list stays null if the key is absent.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirmwareManifestModel {
    @SerializedName("fw_packages")
    private List<FirmwareProperties> fw_packages;

    public List<FirmwareProperties> getFw_packages() {
        return fw_packages;
    }

    public void setFw_packages(List<FirmwareProperties> fw_packages) {
        this.fw_packages = fw_packages;
    }
}
