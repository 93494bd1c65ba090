/*
 * Declares one operation that updates an area's after-hours occupancy from an enable flag and a
 * timeout, with the outcome delivered through a callback.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;

public interface IAfterhoursOccDBHelper {

    void updateAhoInArea(AreaDetailsDB db, boolean enable, int ahoTimeout,OnCallback<String, DBError> onCallback);
}
