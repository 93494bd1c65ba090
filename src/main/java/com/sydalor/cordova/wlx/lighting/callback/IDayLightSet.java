/*
 * Declares daylight set lookups by site or set id and a current-reading query for one device id,
 * all reporting through raw OnCallback instances.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IDayLightSet {
    public void getDayLightSetList(String siteId, OnCallback success);

    public void getDayLightSetDetails(String dayLightSetId, OnCallback success);

    public void getDayLightCurrentReadingForDeviceDetails(String siteId, String currentReading, int deviceId, OnCallback success);
}
