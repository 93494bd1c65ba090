/*
 * Demand-response settings kept per area. They hold a name, a test-mode flag, activation and
 * update times as strings, an integer reduction and the assigned zones. getAssignedZones returns
 * the live list, which DemandResponseDBHelper edits in place.
 */
package com.sydalor.cordova.wlx.lighting.database.demandResponse.models;

import java.util.ArrayList;
import java.util.List;

public class DemandResponse {
    private String name;
    private boolean isTestMode;
    private String activationTime;
    private int reduction;
    /**
     * Starts as an empty list, so a new instance accepts add at once; setAssignedZones can replace
     * it with any list.
     */
    private List<AssignedZone> assignedZones = new ArrayList<>();
    private String updatedTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTestMode() {
        return isTestMode;
    }

    public void setTestMode(boolean testMode) {
        isTestMode = testMode;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public int getReduction() {
        return reduction;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public List<AssignedZone> getAssignedZones() {
        return assignedZones;
    }

    public void setAssignedZones(List<AssignedZone> assignedZones) {
        this.assignedZones = assignedZones;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
