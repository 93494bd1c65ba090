/*
 * Sets one zone, named by UUID string, to an integer dominant level with a float fade rate, under
 * a record id, for a momentary action.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MomentaryZoneLevel implements Serializable{
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZoneUUID() {
        return zoneUUID;
    }

    public void setZoneUUID(String zoneUUID) {
        this.zoneUUID = zoneUUID;
    }

    public int getDominantLevel() {
        return dominantLevel;
    }

    public void setDominantLevel(int dominantLevel) {
        this.dominantLevel = dominantLevel;
    }

    public float getFadeRate() {
        return fadeRate;
    }

    public void setFadeRate(float fadeRate) {
        this.fadeRate = fadeRate;
    }

    private int id;
    /** Both stored in the device document under DBConstant.CCI_MOMENTARY_ZONE_UUID and CCI_DOMINANT_ZONE_LEVEL. */
    @SerializedName(value = "zoneUUID", alternate = "zoneUuid")
    private String zoneUUID;
    /**
     * Reads accept dominantZoneLevel as well as dominantLevel; dominantZoneLevel is the field name
     * in MomentaryZoneToggle. Writes always use dominantLevel.
     */
    @SerializedName(value = "dominantLevel", alternate = "dominantZoneLevel")
    private int dominantLevel;
    /**
     * No range is checked on the level or the fade rate.
     */
    private float fadeRate;

}
