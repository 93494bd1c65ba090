/*
 * Holds one calibration's settings and readings as plain mutable fields, read and written through
 * accessors; a DaylightSensor keeps one of these. A new instance starts with level 50 and unit
 * "lux". The reading, work surface and both flags start at zero or false until they are set.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

public class Calibrate {
    /**
     * The default of 50 applies until setLevel is called, so a freshly built object reports 50
     * rather than 0.
     */
    private int level = 50;
    private String unit = "lux";
    private int currentReading;
    private double workSurface;
    private boolean isCalibrated;
    private boolean autoCalibration;

    public Calibrate() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(int currentReading) {
        this.currentReading = currentReading;
    }
    public double getWorkSurface() {
        return workSurface;
    }

    public void setWorkSurface(double workSurface) {
        this.workSurface = workSurface;
    }

    public boolean isCalibrated() {
        return isCalibrated;
    }

    public void setCalibrated(boolean calibrated) {
        isCalibrated = calibrated;
    }

    public boolean isAutoCalibration() {
        return autoCalibration;
    }

    public void setAutoCalibration(boolean autoCalibration) {
        this.autoCalibration = autoCalibration;
    }

}
