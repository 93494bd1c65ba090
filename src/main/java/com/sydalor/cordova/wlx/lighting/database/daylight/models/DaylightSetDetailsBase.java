/*
 * Base type for daylight set data. It adds a set's identity, type, unit, gain, area, enable and
 * test flags, address and sensor fields to BaseModel's creation and update stamps; because the
 * fields are private, subclasses read and write them only through the public accessors.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;

/**
 * Properties shared by a stored daylight set and the daylight set details answer.
 */
public class DaylightSetDetailsBase extends BaseModel {
    private String id;
    private String documentType;
    private String name;
    private String type;
    private String unit;
    /**
     * Whole-number gain, 0 until set.
     */
    private int gain;
    private String daylight_area;
    /**
     * Read with isEnabled and written with setEnabled, false until set; isTestMode and
     * isSensorAssigned follow the same pattern.
     */
    private boolean isEnabled;
    private boolean isTestMode;
    /**
     * Primitive int, so an unset address reads as 0, the same as a stored address of 0.
     */
    private int oldlAddress;
    private boolean isSensorAssigned;
    /**
     * Kept apart from isSensorAssigned; no code here ties the two together, so the flag and this
     * id are set independently.
     */
    private String sensorId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public String getDaylight_area() {
        return daylight_area;
    }

    public void setDaylight_area(String daylight_area) {
        this.daylight_area = daylight_area;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isTestMode() {
        return isTestMode;
    }

    public void setTestMode(boolean isTestMode) {
        this.isTestMode = isTestMode;
    }

    public int getOldlAddress() {
        return oldlAddress;
    }

    public void setOldlAddress(int oldlAddress) {
        this.oldlAddress = oldlAddress;
    }

    public boolean isSensorAssigned() {
        return isSensorAssigned;
    }

    public void setSensorAssigned(boolean isSensorAssigned) {
        this.isSensorAssigned = isSensorAssigned;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }
}
