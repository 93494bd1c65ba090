/*
 * Configures the momentary manual mode: a selected string and id, a record id, and four optional
 * targets, each its own model class: select scene, scene toggle, zone level and zone toggle. The
 * fields are independent and unchecked, so any mix of targets may be set. Unset targets read back
 * null and the ints read back 0.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManualActionMomentary implements Serializable {
    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public int getSelectedObjectId() {
        return selectedObjectId;
    }

    public void setSelectedObjectId(int selectedObjectId) {
        this.selectedObjectId = selectedObjectId;
    }

    private String selected;
    private int selectedObjectId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    /**
     * Accessor names match field names except for selectedScene. Its annotation also accepts the
     * selectScene key on read, while writes always use selectedScene.
     */
    public MomentarySelectScene getSelectedScene() {
        return selectedScene;
    }

    public void setSelectedScene(MomentarySelectScene selectedScene) {
        this.selectedScene = selectedScene;
    }

    public MomentarySceneToggle getSceneToggle() {
        return sceneToggle;
    }

    public void setSceneToggle(MomentarySceneToggle sceneToggle) {
        this.sceneToggle = sceneToggle;
    }

    public MomentaryZoneLevel getZoneLevel() {
        return zoneLevel;
    }

    public void setZoneLevel(MomentaryZoneLevel zoneLevel) {
        this.zoneLevel = zoneLevel;
    }

    public MomentaryZoneToggle getZoneToggle() {
        return zoneToggle;
    }

    public void setZoneToggle(MomentaryZoneToggle zoneToggle) {
        this.zoneToggle = zoneToggle;
    }

    /** Stored in the device document under DBConstant.CCI_SELECT_SCENE. */
    @SerializedName(value = "selectedScene", alternate = "selectScene")
    private MomentarySelectScene selectedScene;
    /**
     * The other three targets carry no annotation, so their JSON keys are exactly sceneToggle,
     * zoneLevel and zoneToggle.
     */
    private MomentarySceneToggle sceneToggle;
    private MomentaryZoneLevel zoneLevel;
    private MomentaryZoneToggle zoneToggle;
}
