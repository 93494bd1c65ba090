package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import java.io.Serializable;

/**
 * Picks a single scene by UUID string, with a float fade rate and a record id, for a momentary
 * action.
 */
public class MomentarySelectScene implements Serializable {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSceneUUID() {
        return sceneUUID;
    }

    public void setSceneUUID(String sceneUUID) {
        this.sceneUUID = sceneUUID;
    }

    public float getFadeRate() {
        return fadeRate;
    }

    public void setFadeRate(float fadeRate) {
        this.fadeRate = fadeRate;
    }

    private int id;
    /**
     * This field is unannotated, so its only key is sceneUUID. A sceneUuid key, which
     * ManualActionMaintainedSceneLevel accepts, is skipped here by Gson's default handling of
     * unknown keys.
     */
    private String sceneUUID;
    private float fadeRate;
}
