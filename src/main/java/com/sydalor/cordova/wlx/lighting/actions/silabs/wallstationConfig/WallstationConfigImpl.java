/*
 * Adapts a WsButtonConfiguration to the IWallstationConfig interface by forwarding each configure
 * call, along with its callback, to the wrapped object, so the button-specific strategy decides
 * what is saved and sent.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.callback.IWallstationConfig;

public class WallstationConfigImpl implements IWallstationConfig {

    /**
     * The strategy chosen by the caller; a null here only fails when configure is called.
     */
    WsButtonConfiguration iWsButtonConfiguration;

    public WallstationConfigImpl(WsButtonConfiguration iWsButtonConfiguration) {
        this.iWsButtonConfiguration = iWsButtonConfiguration;
    }

    @Override
    public void configure(OnCallback onCallback) {
        iWsButtonConfiguration.configure(onCallback);
    }
}
