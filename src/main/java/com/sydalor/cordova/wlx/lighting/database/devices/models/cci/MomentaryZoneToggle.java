/*
 * Toggles one zone, named by UUID string, between a dominant and a non-dominant integer level with
 * a float fade rate, under a record id.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MomentaryZoneToggle implements Serializable {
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

    public int getDominantZoneLevel() {
        return dominantZoneLevel;
    }

    public void setDominantZoneLevel(int dominantZoneLevel) {
        this.dominantZoneLevel = dominantZoneLevel;
    }

    public int getNonDominantZoneLevel() {
        return nonDominantZoneLevel;
    }

    public void setNonDominantZoneLevel(int nonDominantZoneLevel) {
        this.nonDominantZoneLevel = nonDominantZoneLevel;
    }

    public float getFadeRate() {
        return fadeRate;
    }

    public void setFadeRate(float fadeRate) {
        this.fadeRate = fadeRate;
    }

    private int id;
    /** Stored in the device document under DBConstant.CCI_ZONE_UUID. */
    @SerializedName(value = "zoneUUID", alternate = "zoneUuid")
    private String zoneUUID;
    /**
     * Neither level has an annotation, so their keys are dominantZoneLevel and
     * nonDominantZoneLevel. Nothing orders the two levels or checks their range, and both default
     * to 0.
     */
    private int dominantZoneLevel;
    private int nonDominantZoneLevel;
    private float fadeRate;
}
