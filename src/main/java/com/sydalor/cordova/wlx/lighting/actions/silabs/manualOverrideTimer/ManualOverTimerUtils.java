/*
 * Builds the default Manual Override Timer record on each call as a new object: state disabled,
 * warning blink enabled and a timer of 60.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer;

import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.models.ManualOverrideTimer;

public class ManualOverTimerUtils {
    private static final String TAG =  ManualOverTimerUtils.class.getSimpleName();

    public ManualOverrideTimer getDefaultMotData(){
        ManualOverrideTimer motAttributes = new ManualOverrideTimer();
        motAttributes.setState(false);
        motAttributes.setBlinkWarn(true);
        motAttributes.setTimer(60);
        return motAttributes;
    }
}
