/*
 * Holds a zone UUID, an integer level and fade rate, and a record id for a maintained zone-level
 * action.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import java.io.Serializable;

public class ManualActionMaintainedZoneLevel implements Serializable {

    public String getZoneUUID() {
        return zoneUuid;
    }

    public void setZoneUUID(String zoneUuid) {
        this.zoneUuid = zoneUuid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFadeRate() {
        return fadeRate;
    }

    public void setFadeRate(int fadeRate) {
        this.fadeRate = fadeRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * There is no SerializedName here, so Gson's default key is zoneUuid, unlike the zoneUUID key
     * used by the momentary zone classes. Level and fadeRate are kept exactly as given, with no
     * range check.
     */
    private String zoneUuid;
    private int level;
    private int fadeRate;
    private int id;
}
