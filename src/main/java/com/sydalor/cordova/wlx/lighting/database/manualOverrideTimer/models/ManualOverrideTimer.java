/*
 * Plain holder for one area's manual override settings: an on/off state, a timer duration and a
 * blink-warning flag. Until set, they default to false, 0 and false.
 */
package com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.models;

public class ManualOverrideTimer {
    private boolean state;

    private int timer;

    private boolean blinkWarn;

    public boolean getBlinkWarn() {
        return blinkWarn;
    }

    public void setBlinkWarn(boolean blinkWarn) {
        this.blinkWarn = blinkWarn;
    }

    public int getTimer() {
        return timer;
    }

    /**
     * Stored as given, with no range check, so zero or negative durations pass through.
     */
    public void setTimer(int timer) {
        this.timer = timer;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
