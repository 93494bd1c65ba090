/*
 * Mutable data holder for one OTA session reply: a nested ServerStatusResponse, endpoint and node
 * ids, a State enum, a separate int stateValue, a slot and an upload offset. Each setter writes
 * only its own field, so state and stateValue are never synchronized here. asJSONObject hands the
 * whole instance to Utility.objectToJSONObject for conversion.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model;

import com.norrovio.macaroon.OtaSessionStatus;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class OtaSessionResponse {

    /**
     * Null until setServerStatusResponse is called; the int fields start at 0.
     */
    private ServerStatusResponse serverStatusResponse;
    private int endpointId;
    private int nodeId;
    private OtaSessionStatus.State state;
    /**
     * Independent of state; setting one leaves the other unchanged.
     */
    private int stateValue;
    private int slot;
    private int uploadOffset;

    public ServerStatusResponse getServerStatusResponse() {
        return serverStatusResponse;
    }

    public void setServerStatusResponse(ServerStatusResponse serverStatusResponse) {
        this.serverStatusResponse = serverStatusResponse;
    }

    public int getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    public OtaSessionStatus.State getState() {
        return state;
    }

    public void setState(OtaSessionStatus.State state) {
        this.state = state;
    }

    public int getStateValue() {
        return stateValue;
    }

    public void setStateValue(int stateValue) {
        this.stateValue = stateValue;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getUploadOffset() {
        return uploadOffset;
    }

    public void setUploadOffset(int uploadOffset) {
        this.uploadOffset = uploadOffset;
    }

    public JSONObject asJSONObject() {
        // OtaSessionResponse.this is the same as plain this, since the class is not an inner
        // class.
        return Utility.objectToJSONObject(OtaSessionResponse.this);
    }
}
