/*
 * Describes one side of a maintained action: a selected string and id, plus both a zone-level and
 * a scene-level target, all held as plain settable fields.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import java.io.Serializable;

public class ManualActionMaintainedOpenCloseAction implements Serializable {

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

    public ManualActionMaintainedZoneLevel getZoneLevel() {
        return zoneLevel;
    }

    public void setZoneLevel(ManualActionMaintainedZoneLevel zoneLevel) {
        this.zoneLevel = zoneLevel;
    }

    public ManualActionMaintainedSceneLevel getSceneLevel() {
        return sceneLevel;
    }

    public void setSceneLevel(ManualActionMaintainedSceneLevel sceneLevel) {
        this.sceneLevel = sceneLevel;
    }

    /**
     * zoneLevel and sceneLevel may both be set at once. Nothing here uses selected to choose
     * between them or clears the other, so that choice rests with the caller.
     */
    private String selected;
    private int selectedObjectId;
    private ManualActionMaintainedZoneLevel zoneLevel;
    private ManualActionMaintainedSceneLevel sceneLevel;

}
