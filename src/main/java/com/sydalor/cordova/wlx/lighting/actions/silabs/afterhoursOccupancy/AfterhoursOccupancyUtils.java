/*
 * Supplies the default after-hours occupancy record, switched off with an unoccupied level of 20.
 * A new object is built on each call, so callers can change it without affecting others.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy;

import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.models.AfterhoursOccupancy;

public class AfterhoursOccupancyUtils {

    private static final String TAG = "AfterhoursOccupancyUtils";

    public AfterhoursOccupancyUtils() {

    }

    public AfterhoursOccupancy getDefaultAhoData() {
        AfterhoursOccupancy afterhoursOccupancy = new AfterhoursOccupancy();
        afterhoursOccupancy.setState(false);
        afterhoursOccupancy.setUnOccupiedLevel(20);
        return afterhoursOccupancy;
    }

}
