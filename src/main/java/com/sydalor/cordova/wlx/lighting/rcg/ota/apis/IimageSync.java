/*
 * Declares the image-slot operations on an OTA server: query the server and slot status, write a
 * block of data at an offset into a slot, and validate a slot. Each reports its typed result or an
 * error string asynchronously through OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.ServerStatusResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.SlotDetails;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.ValidateOtaSlotResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.WriteToOtaSlotResponse;
import com.google.protobuf.ByteString;

public interface IimageSync {

    void queryServerStatus(OnCallback<ServerStatusResponse, String> onCallback);

    void queryOTASlotStatus(OnCallback<SlotDetails, String> onCallback);

    void writeTo(int slot, int offset, ByteString data, OnCallback<WriteToOtaSlotResponse, String> onCallback);

    void validateOTASlot(int slot, OnCallback<ValidateOtaSlotResponse, String> onCallback);
}
