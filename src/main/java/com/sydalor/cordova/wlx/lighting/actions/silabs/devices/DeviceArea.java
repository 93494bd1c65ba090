/*
 * Holds a device's network name and id and its site id and name in package-private fields, and
 * hands itself to Utility.objectToJSONObject when a JSON form is needed.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devices;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class DeviceArea {

    String networkName;
    String networkId;
    String siteId;
    String siteName;

    public DeviceArea(String networkName,
                      String networkId,
                      String siteId,
                      String siteName) {
        this.networkName = networkName;
        this.networkId = networkId;
        this.siteId = siteId;
        this.siteName = siteName;
    }

    /**
     * Builds the JSON from this whole instance, so a field added to the class may also show up in
     * the output.
     */
    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
