/*
 * Describes one daylight set entry for a node: its identifiers and name, an active flag, the
 * level, work-surface and current readings, calibration flags, a unit, a type, and whether it is
 * part of an OLDL set. It is a mutable bean filled through setters. Utility.objectToJSONObject
 * receives the whole instance to turn it into JSON.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONObject;

public class DayLightSet {

    private String nodeId;
    private String cldlId;
    private String cldlName;
    /**
     * Boxed, so it stays null until setActive is called, unlike the primitive fields, which start
     * at 0 or false. getActive returns that null as it is.
     */
    private Boolean active;
    private int level;
    private int worksurface;
    private int currentReading;
    private String outInName;
    private boolean isCalibrated;
    private String unit;
    private boolean autoCalibration;
    private String type;



    /**
     * Read and written through isPartOfOLDLSet and setPartOfOLDLSet, and false until set.
     */
    private boolean isPartOfOLDLSet;

    public boolean isPartOfOLDLSet() {
        return isPartOfOLDLSet;
    }

    public void setPartOfOLDLSet(boolean partOfOLDLSet) {
        isPartOfOLDLSet = partOfOLDLSet;
    }

    public String getCldlId() {
        return cldlId;
    }

    public void setCldlId(String cldlId) {
        this.cldlId = cldlId;
    }

    public String getCldlName() {
        return cldlName;
    }

    public void setCldlName(String cldlName) {
        this.cldlName = cldlName;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWorksurface() {
        return worksurface;
    }

    public void setWorksurface(int worksurface) {
        this.worksurface = worksurface;
    }

    public int getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(int currentReading) {
        this.currentReading = currentReading;
    }

    public String getOutInName() {
        return outInName;
    }

    public void setOutInName(String outInName) {
        this.outInName = outInName;
    }

    /**
     * Despite its getter-like name, this is a second setter for isCalibrated and does the same as
     * setCalibrated. The no-argument overload below reads the value.
     */
    public void isCalibrated(boolean isCalibrated) {
        this.isCalibrated = isCalibrated;
    }

    /**
     * Hands the whole conversion to Utility.objectToJSONObject, so that method decides which
     * fields appear and under which keys.
     */
    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }


    public boolean isCalibrated() {
        return isCalibrated;
    }

    public void setCalibrated(boolean calibrated) {
        isCalibrated = calibrated;
    }
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isAutoCalibration() {
        return autoCalibration;
    }

    public void setAutoCalibration(boolean autoCalibration) {
        this.autoCalibration = autoCalibration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
