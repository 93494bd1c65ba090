/*
 * Holds an acknowledgement's raw message bytes together with a source and a destination node
 * address, and renders them as a JSON object. The fields can be filled through the three-argument
 * constructor, or through the no-argument constructor followed by the setters. asJSONObject reads
 * whatever values are set at the moment it is called.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;

import org.json.JSONException;
import org.json.JSONObject;

public class AckMessage {
    private static String TAG = AckMessage.class.getCanonicalName();
    private byte[] message;
    private int sourceAddress;
    private int destinationAddress;

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public byte[] getMessage() {
        return message;
    }


    public void setSourceAddress(int nodeId) {
        this.sourceAddress = nodeId;
    }

    public int getSourceAddress() {
        return sourceAddress;
    }

    public void setdestinationAddress(int nodeId) {
        this.destinationAddress = nodeId;
    }

    public int getdestinationAddress() {
        return destinationAddress;
    }

    public AckMessage(byte[] message, int sourceAddress, int destinationAddress) {
        this.message = message;
        this.sourceAddress = sourceAddress;
        this.destinationAddress = destinationAddress;
    }

    public AckMessage() {

    }

    public JSONObject asJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The byte array is written as a hex string with no separators by
            // Converters.getHexValueNoSpace, and the two addresses are written as plain ints. If a
            // put throws JSONException, the message is logged as a warning under TAG and the
            // object built so far is still returned.
            jsonObject.put("message", Converters.getHexValueNoSpace(this.message));
            jsonObject.put("sourceAddress", this.sourceAddress);
            jsonObject.put("destinationAddress",this.destinationAddress);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonObject;
    }

}
