package com.sydalor.cordova.wlx.lighting.actions.silabs.ota;

/**
 * A firmware update request: the image file and the OTA slot to write it to.
 */
public class UpdateFirmwareRequest {
    private String filePath;
    private int slot;

    public String getFilePath() {
        return filePath;
    }

    public int getSlot() {
        return slot;
    }
}
