/*
 * Serves as the base for wall-station button configuration steps: the constructor fills the four
 * helper fields through Dagger, taking the application and Cordova instance from
 * getInstanceSupplier(), and each subclass then does its work in configure, reporting through the
 * callback.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.dagger.DaggerManager;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import javax.inject.Inject;

public abstract class WsButtonConfiguration implements ISupplierInterface {

    @Inject
    protected IAreaDBHelper iAreaDBHelper;
    @Inject
    protected IDevicesDBHelper iDevicesDBHelper;
    @Inject
    public IZoneDBHelper iZoneDBHelper;
    @Inject
    public DeviceUtils deviceUtils;

    /**
     * Injection runs while the object is still being built, so a subclass's own field initializers
     * have not yet run when getInstanceSupplier() is called here.
     */
    public WsButtonConfiguration() {
        DaggerManager.getInstance().in(getInstanceSupplier().getCordovaInstance().getActivity().getApplication())
                .and(getInstanceSupplier().getCordovaInstance()).inject(this);

    }

    public abstract void configure(OnCallback onCallback);
}
