/*
 * Declares one operation that updates an area's manual override timer from on/off and enable flags
 * plus a timeout, with the outcome delivered through a callback.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;

public interface IManualOvrTimerDBHelper {

    void updateMotInArea(AreaDetailsDB db, boolean onOff,boolean enable, int ahoTimeout,OnCallback<String, DBError> onCallback);
}
