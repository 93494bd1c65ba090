/*
 * Carries a demand-response record made of an activation time string, an int reduction, a
 * test-signal flag, and two DRZone lists for assigned and available zones. getDRZoneDetails turns
 * AssignedZone entries into DRZone objects. It looks up each zone through ZoneDBHelper to fill in
 * the name and keeps only the zones the helper returns.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse;

import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.AssignedZone;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;

import java.util.ArrayList;
import java.util.List;

public class DemandResponseDetails {
    private String activationTime;
    private int reduction;
    private boolean isTestSignal;
    /**
     * Both lists start empty rather than null, but the setters accept any list, including null.
     */
    private List<DRZone> assignedZones = new ArrayList<>();
    private List<DRZone> availableZones = new ArrayList<>();

    public boolean isTestSignal() {
        return isTestSignal;
    }

    public void setTestSignal(boolean testSignal) {
        isTestSignal = testSignal;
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

    public List<DRZone> getAssignedZones() {
        return assignedZones;
    }

    public void setAssignedZones(List<DRZone> assignedZones) {
        this.assignedZones = assignedZones;
    }

    public List<DRZone> getAvailableZones() {
        return availableZones;
    }

    public void setAvailableZones(List<DRZone> availableZones) {
        this.availableZones = availableZones;
    }

    /**
     * Builds a new list in input order. An empty argument yields an empty list, and a null
     * argument throws NullPointerException at forEach.
     */
    public List<DRZone> getDRZoneDetails(List<AssignedZone> list) {
        List<DRZone> drZones = new ArrayList<>();
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        list.forEach(z -> {
            // getZone is called once here to test for null and again below to read the name. An
            // entry whose zone is not found is dropped, so three entries with the second zone
            // missing yield two DRZone objects.
            if (zoneDBHelper.getZone(z.getZoneId()) != null) {
                DRZone drZone = new DRZone();
                drZone.setZoneId(z.getZoneId());
                drZone.setZoneName(zoneDBHelper.getZone(z.getZoneId()).getName());
                // The type and address are copied from the AssignedZone entry and not from the
                // ZoneDBHelper result.
                drZone.setZoneType(z.getZoneType());
                drZone.setZoneAddress(z.getZoneAddress());
                drZones.add(drZone);
            }
        });
        return drZones;
    }
}
