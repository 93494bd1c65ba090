/*
 * Holds one group of area control settings with built-in defaults: a name, two hold times,
 * occupied, energy and unoccupied levels, a test mode flag, an ESM flag and an optional trim
 * setting. When Gson builds it, it runs the implicit no-argument constructor, so any key missing
 * from the JSON keeps the default given below. For example, JSON containing only holdTime 30
 * yields holdTime 30 and occupiedLevel 100.
 */
package com.sydalor.cordova.wlx.lighting.database.areas.models;

import com.google.gson.annotations.SerializedName;

public class Settings {

    private String name = "template setting";

    /**
     * The annotation pins the JSON key to holdTime even if a field naming policy would rename it;
     * default 20.
     */
    @SerializedName("holdTime")
    private int holdTime = 20;

    @SerializedName("testMode")
    private boolean testMode = false;

    /**
     * Default levels are 100 occupied, 50 energy and 0 unoccupied; the setters accept any int
     * without checking range.
     */
    private int occupiedLevel = 100;
    private int energyLevel = 50;

    /**
     * Defaults to 10 and is read back as a boxed Integer by getEnergyHoldTime.
     */
    private int energyHoldTime = 10;


    private int unoccupiedLevel = 0;
    /**
     * Enabled by default and exposed through getIsEsmEnabled and setIsEsmEnabled rather than an
     * isX getter.
     */
    private boolean isEsmEnabled = true;

    /**
     * Has no initializer, so it stays null unless it is set or present in the JSON.
     */
    private TrimSetting trimSetting;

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
     * Boxes the primitive field, so the result is never null.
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

    public int getUnoccupiedLevel() {
        return unoccupiedLevel;
    }

    public void setUnoccupiedLevel(int unoccupiedLevel) {
        this.unoccupiedLevel = unoccupiedLevel;
    }

    public Integer getEnergyLevel() {
        return energyLevel;
    }

    public void setEnergyLevel(int energyLevel) {
        this.energyLevel = energyLevel;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsEsmEnabled() {
        return isEsmEnabled;
    }

    public void setIsEsmEnabled(boolean isEsmEnabled) {
        this.isEsmEnabled = isEsmEnabled;
    }

    public TrimSetting getTrimSetting() {
        return trimSetting;
    }

    public void setTrimSetting(TrimSetting trimSetting) {
        this.trimSetting = trimSetting;
    }
}
