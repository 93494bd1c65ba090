/*
 * Declares one configure call that takes no arguments besides its OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IWallstationConfig {
    public void configure(final OnCallback success);
}
