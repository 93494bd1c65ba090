/*
 * Holds a device's group id, group name and tag in package-private fields, and turns itself into
 * JSON through Utility.objectToJSONObject.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devices;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class DeviceZone {

    String groupId;
    String groupName;
    String tag;

    public DeviceZone(String groupId,
                      String groupName,
                      String tag) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.tag = tag;
    }

    /**
     * Passes this whole instance to the converter, so the JSON follows whatever fields the class
     * has.
     */
    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
