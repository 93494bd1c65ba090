/*
 * Maps a daylight set identifier to a zone type string, and converts itself to JSON through
 * Utility.objectToJSONObject.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class DayLightZoneTypeSet {
    private String cldlId;

    public String getCldlId() {
        return cldlId;
    }

    public void setCldlId(String cldlId) {
        this.cldlId = cldlId;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    /**
     * Declared below its accessors, and null until setZoneType is called, like cldlId.
     */
    private String zoneType;

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
