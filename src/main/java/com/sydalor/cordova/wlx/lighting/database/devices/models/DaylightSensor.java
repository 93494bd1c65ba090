/*
 * Groups a daylight sensor's reading, on/off state and enabled flag with its Calibrate settings;
 * it is the daylight part of StandaloneDeviceInfo.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

public class DaylightSensor {
    private int reading;
    private boolean sensorState;
    private boolean isEnabled;
    /**
     * Null until setCalibrate is called, because no constructor creates one, so callers must check
     * it before reading its level or unit.
     */
    private Calibrate calibrate;

    public int getReading() {
        return reading;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public boolean isSensorState() {
        return sensorState;
    }

    public void setSensorState(boolean sensorState) {
        this.sensorState = sensorState;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public Calibrate getCalibrate() {
        return calibrate;
    }

    public void setCalibrate(Calibrate calibrate) {
        this.calibrate = calibrate;
    }
}
