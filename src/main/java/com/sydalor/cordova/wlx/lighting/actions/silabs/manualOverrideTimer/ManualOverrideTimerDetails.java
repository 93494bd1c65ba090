package com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer;

/**
 * Pojo class that represents Manual Override Timer details
 * State - Enable/Disable for MOT
 * BlinkWarning - Indicates if warn blink is enabled/disabled
 * Timer - Timer value
 */

public class ManualOverrideTimerDetails {

    /**
     * Written only through setChanged; this class has no getter that reads it back.
     */
    private boolean isChanged;
    private boolean blinkWarn;
    /**
     * This class does not fix the unit; ManualOverTimerUtils gives it a default of 60.
     */
    private int timer;
    private boolean state;

    public boolean getBlinkWarn() {
        return blinkWarn;
    }

    public void setBlinkWarn(boolean blinkWarn) {
        this.blinkWarn = blinkWarn;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
    public void setChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

}
