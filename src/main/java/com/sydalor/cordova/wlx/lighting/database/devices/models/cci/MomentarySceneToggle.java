/*
 * Describes a toggle between a dominant and a non-dominant scene, each named by UUID string, with
 * a float fade rate and a record id.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MomentarySceneToggle implements Serializable {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDominantSceneUUID() {
        return dominantSceneUUID;
    }

    public void setDominantSceneUUID(String dominantSceneUUID) {
        this.dominantSceneUUID = dominantSceneUUID;
    }

    public String getNonDominantSceneUUID() {
        return nonDominantSceneUUID;
    }

    public void setNonDominantSceneUUID(String nonDominantSceneUUID) {
        this.nonDominantSceneUUID = nonDominantSceneUUID;
    }

    public float getFadeRate() {
        return fadeRate;
    }

    public void setFadeRate(float fadeRate) {
        this.fadeRate = fadeRate;
    }

    private int id;
    /** Both stored in the device document under their DBConstant.CCI_SCENE_*_SCENE_UUID names. */
    @SerializedName(value = "dominantSceneUUID", alternate = "dominantSceneUuid")
    private String dominantSceneUUID;
    /**
     * As with dominantSceneUUID, Gson writes the all-caps UUID key and also accepts the Uuid
     * spelling on read. If a document holds both spellings, the one read last wins.
     */
    @SerializedName(value = "nonDominantSceneUUID", alternate = "nonDominantSceneUuid")
    private String nonDominantSceneUUID;
    /**
     * This fade rate is a float, unlike the int fadeRate in ManualActionMaintainedZoneLevel.
     */
    private float fadeRate;

}
