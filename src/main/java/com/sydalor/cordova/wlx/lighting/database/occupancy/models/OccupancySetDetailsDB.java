/*
 * Mutable model of one occupancy set as it is held in the database, extending BaseModel. It
 * carries a name, an area, several boolean flags, two hold times, an address and a list of
 * AssignedGroup entries. Getters and setters read and write the fields directly, with no
 * validation. Until they are set, the booleans are false, the ints are 0, and energyHoldTime, the
 * strings and the list are null.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;

import java.util.ArrayList;

public class OccupancySetDetailsDB extends BaseModel {

    private String id;
    private String name;
    private String documentType;
    private String occ_area;
    private boolean isDefault;
    private boolean isOccupancyMode;
    private int holdTime;
    /**
     * Boxed, unlike holdTime, so it can be null when no value has been set; callers that unbox it
     * must check for null first.
     */
    private Integer energyHoldTime;
    private boolean isOccupied;
    private boolean isAutoHoldTime;
    private boolean isOccupancySetEnabled;
    private boolean testMode;
    private boolean isEsmEnabled;
    private int occSetAddress;

    /**
     * Stays null until setAssignedZones is called; no empty list is created on construction.
     */
    private ArrayList<AssignedGroup> assignedZones;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isOccupancyMode() {
        return isOccupancyMode;
    }

    public void setOccupancyMode(boolean occupancyMode) {
        isOccupancyMode = occupancyMode;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public Integer getEnergyHoldTime() {
        return energyHoldTime;
    }

    public void setEnergyHoldTime(Integer energyHoldTime) {
        this.energyHoldTime = energyHoldTime;
    }

    public boolean isOccupied() {
        return isOccupied;
    }

    public void setOccupied(boolean occupied) {
        isOccupied = occupied;
    }

    public boolean isAutoHoldTime() {
        return isAutoHoldTime;
    }

    public void setAutoHoldTime(boolean autoHoldTime) {
        isAutoHoldTime = autoHoldTime;
    }

    public String getOcc_area() {
        return occ_area;
    }

    public void setOcc_area(String occ_area) {
        this.occ_area = occ_area;
    }

    public int getOccSetAddress() {
        return occSetAddress;
    }

    public void setOccSetAddress(int occSetAddress) {
        this.occSetAddress = occSetAddress;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made by the caller show up in
     * this object.
     */
    public ArrayList<AssignedGroup> getAssignedZones() {
        return assignedZones;
    }

    /**
     * Stores the caller's list instance, so later changes the caller makes to that list are seen
     * here too.
     */
    public void setAssignedZones(ArrayList<AssignedGroup> assignedZones) {
        this.assignedZones = assignedZones;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * The primitive field is boxed on return, so the result is never null even though the return
     * type is Boolean.
     */
    public Boolean getIsEsmEnabled() {
        return isEsmEnabled;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so it must not be null or a
     * NullPointerException is thrown.
     */
    public void setIsEsmEnabled(Boolean esmEnabled) {
        isEsmEnabled = esmEnabled;
    }

    /**
     * Uses a get prefix instead of is for this boolean, unlike the other flags, so code that looks
     * properties up by accessor name must use getOccupancySetEnabled.
     */
    public boolean getOccupancySetEnabled() {
        return isOccupancySetEnabled;
    }

    public void setOccupancySetEnabled(boolean occupancySetEnabled) {
        isOccupancySetEnabled = occupancySetEnabled;
    }
}
