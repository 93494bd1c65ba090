/*
 * Serializable settings bundle for a standalone setup: a name, two hold times, test mode,
 * occupied, unoccupied and energy levels, an Esm flag, and a nested StandaloneTrimSetting. Every
 * numeric and flag field is a primitive, so an object that was never filled in reads as 0 or
 * false. trimSetting stays null until it is set.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.io.Serializable;

public class StandaloneSettings implements Serializable {

    private String name;
    private int holdTime;
    private int energyHoldTime;
    private boolean testMode;
    private int occupiedLevel;
    private int unoccupiedLevel;
    private boolean isEsmEnabled;
    private int energyLevel;
    /**
     * The only reference-typed field; getTrimSetting returns null until setTrimSetting is called.
     */
    private StandaloneTrimSetting trimSetting;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    /**
     * Boxes the int, so it never returns null; getEnergyLevel and getIsEsmEnabled behave the same
     * way.
     */
    public Integer getEnergyHoldTime() {
        return energyHoldTime;
    }

    public void setEnergyHoldTime(int energyHoldTime) {
        this.energyHoldTime = energyHoldTime;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public int getOccupiedLevel() {
        return occupiedLevel;
    }

    public void setOccupiedLevel(int occupiedLevel) {
        this.occupiedLevel = occupiedLevel;
    }

    /**
     * The accessor spelling UnOccupied differs from the field name unoccupiedLevel; Java
     * serialization uses the field name.
     */
    public int getUnOccupiedLevel() {
        return unoccupiedLevel;
    }

    public void setUnOccupiedLevel(int unoccupiedLevel) {
        this.unoccupiedLevel = unoccupiedLevel;
    }

    public Integer getEnergyLevel() {
        return energyLevel;
    }

    public void setEnergyLevel(int energyLevel) {
        this.energyLevel = energyLevel;
    }

    public Boolean getIsEsmEnabled() {
        return isEsmEnabled;
    }

    public void setIsEsmEnabled(boolean esmEnabled) {
        isEsmEnabled = esmEnabled;
    }

    public StandaloneTrimSetting getTrimSetting() {
        return trimSetting;
    }

    public void setTrimSetting(StandaloneTrimSetting trimSetting) {
        this.trimSetting = trimSetting;
    }
}
