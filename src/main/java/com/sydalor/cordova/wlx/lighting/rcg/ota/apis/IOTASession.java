/*
 * Declares the OTA session operations: start a session for a node, endpoint and slot, then prune,
 * query or abort it, each answering through an OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.OtaSessionResponse;

public interface IOTASession {

    void startOtaSession(int nodeId, int EndPointId, int slotId, OnCallback<OtaSessionResponse, String> onCallback);

    void pruneOtaSession(OnCallback onCallback);

    void queryOtaSession(OnCallback onCallback);

    void abort(OnCallback onCallback);

}
