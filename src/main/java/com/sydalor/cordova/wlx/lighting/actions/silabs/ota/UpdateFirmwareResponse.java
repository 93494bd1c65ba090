/*
 * Result of writing and validating one firmware slot. deviceType holds the slot number as text,
 * and isImageTransferSuccess is true only when the validation result was OK. asJSONObject hands
 * the object to Utility for conversion.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.ota;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class UpdateFirmwareResponse {
    private  String deviceType ;
    private  boolean isImageTransferSuccess;

    public UpdateFirmwareResponse() {
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isImageTransferSuccess() {
        return isImageTransferSuccess;
    }

    public void setImageTransferSuccess(boolean imageTransferSuccess) {
        isImageTransferSuccess = imageTransferSuccess;
    }


    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
