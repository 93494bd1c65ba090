/*
 * Groups a selected string and id with six per-mode configuration objects, three of them sharing
 * the OpenCloseAction type, behind plain getters and setters. No method checks or links the
 * fields, so nothing keeps selected, selectedObjectId and the filled-in mode objects in step.
 * Every object field starts null and selectedObjectId starts at 0 until it is set or read from
 * JSON.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CCIActions implements Serializable{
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

    public OpenCloseAction getAfterHours() {
        return afterHoursOCS;
    }

    public void setAfterHours(OpenCloseAction afterHoursOCS) {
        this.afterHoursOCS = afterHoursOCS;
    }

    public OpenCloseAction getAlertMode() {
        return alertMode;
    }

    public void setAlertMode(OpenCloseAction alertMode) {
        this.alertMode = alertMode;
    }

    public OpenCloseAction getDemandResponseMode() {
        return demandResponse;
    }

    public void setDemandResponseMode(OpenCloseAction demandResponse) {
        this.demandResponse = demandResponse;
    }

    public NoConfiguration getNoConfigMode() {
        return noConfiguration;
    }

    public void setNoConfigMode(NoConfiguration noConfigMode) {
        this.noConfiguration = noConfigMode;
    }

    public ManualActionMaintained getManualActionMaintainedMode() {
        return manualActionMaintained;
    }

    public void setManualActionMaintainedMode(ManualActionMaintained manualActionMaintained) {
        this.manualActionMaintained = manualActionMaintained;
    }

    public ManualActionMomentary getManualMomentaryMode() {
        return manualMomentary;
    }

    public void setManualMomentaryMode(ManualActionMomentary manualMomentaryMode) {
        this.manualMomentary = manualMomentaryMode;
    }

    /**
     * Accessor names differ from these field names: getAfterHours returns afterHoursOCS,
     * getDemandResponseMode returns demandResponse, and getNoConfigMode returns noConfiguration.
     * Gson keys JSON by field name, not accessor name, so the stored keys are afterHoursOCS,
     * demandResponse and the like, and renaming a field changes the stored key unless a
     * SerializedName keeps the old one.
     */
    private OpenCloseAction afterHoursOCS;
    private OpenCloseAction alertMode;
    private OpenCloseAction demandResponse;
    private NoConfiguration noConfiguration;
    private ManualActionMaintained manualActionMaintained;
    /** Stored in the device document under DBConstant.CCI_MANUAL_ACTION_MOMENTARY. */
    @SerializedName(value = "manualMomentary", alternate = "manualActionMomentary")
    private ManualActionMomentary manualMomentary;
}
