/*
 * Declares one operation that takes JSON configuration text, a Boolean change flag and a counter,
 * and answers through a String-typed OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IAfterhoursOccupancy {
    public void saveAfterhoursOccConfiguration(String jsonData, Boolean isChange, int counter, OnCallback<String, String> callback);
}
