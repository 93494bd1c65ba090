/*
 * Pairs an after-hours occupancy record with a manual override timer record. Both records are
 * created empty when the fields are initialized and are filled once in the constructor. No other
 * method reads the fields.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy.AfterhoursOccupancyDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer.ManualOverrideTimerDetails;
import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.models.AfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.models.ManualOverrideTimer;

public class AhoMot {

    private AfterhoursOccupancy afterhoursOccupancy = new AfterhoursOccupancy();
    private ManualOverrideTimer manualOverrideTimer = new ManualOverrideTimer();

    /**
     * Copies the state and unoccupied level from the occupancy details, then the state, timer and
     * blink-warn values from the override details. Both arguments must be non-null, or the first
     * getter call throws NullPointerException.
     */
    public AhoMot(AfterhoursOccupancyDetails afterhoursOccupancyDetails,ManualOverrideTimerDetails manualOverrideTimerDetails){

        this.afterhoursOccupancy.setState(afterhoursOccupancyDetails.getState());
        this.afterhoursOccupancy.setUnOccupiedLevel(afterhoursOccupancyDetails.getUnOccupiedLevel());
        this.manualOverrideTimer.setState(manualOverrideTimerDetails.getState());
        this.manualOverrideTimer.setTimer(manualOverrideTimerDetails.getTimer());
        this.manualOverrideTimer.setBlinkWarn(manualOverrideTimerDetails.getBlinkWarn());
    }

}
