/*
 * Declares one save of manual override timer settings, with automatic and scheduled-timer flags
 * and a counter, answering through a String-typed OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IManualOverrideTimer {
    public void saveManualOverrideTimerConfiguration(String manualOverride, Boolean isAutomatic, Boolean enableScheduledTimer, int counter, OnCallback<String, String> callback);
}
