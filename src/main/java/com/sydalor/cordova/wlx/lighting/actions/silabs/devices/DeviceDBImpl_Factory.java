/*
 * Builds DeviceDBImpl objects for Dagger. It keeps one Provider for each of the seven constructor
 * dependencies. get() asks every Provider for a value and hands the values to newInstance, which
 * calls the DeviceDBImpl constructor. The static create method is how the factory itself is made
 * from those Providers, and newInstance can also be called directly with dependencies that have
 * already been resolved.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devices;

import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceDBLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DeviceDBImpl_Factory implements Factory<DeviceDBImpl> {
    /**
     * Each Provider below supplies one constructor argument. Its field order matches the parameter
     * order of DeviceDBImpl's constructor, not the order of that class's fields.
     */
    private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

    private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

    private final Provider<DeviceDBLayer> deviceDBLayerProvider;

    private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

    private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

    private final Provider<IOpenLoopSet> iOpenLoopSetProvider;

    private final Provider<IDeviceConfig> iDeviceConfigProvider;

    /**
     * Only stores the Providers. No dependency is resolved until get() is called.
     */
    public DeviceDBImpl_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
                                Provider<IZoneDBHelper> iZoneDBHelperProvider,
                                Provider<DeviceDBLayer> deviceDBLayerProvider,
                                Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
                                Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
                                Provider<IOpenLoopSet> iOpenLoopSetProvider,
                                Provider<IDeviceConfig> iDeviceConfigProvider) {
        this.iAreaDBHelperProvider = iAreaDBHelperProvider;
        this.iZoneDBHelperProvider = iZoneDBHelperProvider;
        this.deviceDBLayerProvider = deviceDBLayerProvider;
        this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
        this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
        this.iOpenLoopSetProvider = iOpenLoopSetProvider;
        this.iDeviceConfigProvider = iDeviceConfigProvider;
    }

    /**
     * Every call asks all seven Providers again and returns a new DeviceDBImpl. Whether those
     * DeviceDBImpl objects share helper objects depends on what each Provider returns.
     */
    @Override
    public DeviceDBImpl get() {
        return newInstance(
                iAreaDBHelperProvider.get(),
                iZoneDBHelperProvider.get(),
                deviceDBLayerProvider.get(),
                iDevicesDBHelperProvider.get(),
                iDaylightSetDBHelperProvider.get(),
                iOpenLoopSetProvider.get(),
                iDeviceConfigProvider.get());
    }

    /**
     * Does the same as the constructor, as a static method.
     */
    public static DeviceDBImpl_Factory create(
            Provider<IAreaDBHelper> iAreaDBHelperProvider,
            Provider<IZoneDBHelper> iZoneDBHelperProvider,
            Provider<DeviceDBLayer> deviceDBLayerProvider,
            Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
            Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
            Provider<IOpenLoopSet> iOpenLoopSetProvider,
            Provider<IDeviceConfig> iDeviceConfigProvider) {
        return new DeviceDBImpl_Factory(
                iAreaDBHelperProvider,
                iZoneDBHelperProvider,
                deviceDBLayerProvider,
                iDevicesDBHelperProvider,
                iDaylightSetDBHelperProvider,
                iOpenLoopSetProvider,
                iDeviceConfigProvider);
    }

    /**
     * Passes the arguments in the DeviceDBImpl constructor's order, with IDevicesDBHelper after
     * DeviceDBLayer. Each parameter has its own type, so putting an argument in the wrong place
     * fails to compile.
     */
    public static DeviceDBImpl newInstance(
            IAreaDBHelper iAreaDBHelper,
            IZoneDBHelper iZoneDBHelper,
            DeviceDBLayer deviceDBLayer,
            IDevicesDBHelper iDevicesDBHelper,
            IDaylightSetDBHelper iDaylightSetDBHelper,
            IOpenLoopSet iOpenLoopSet,
            IDeviceConfig iDeviceConfig) {
        return new DeviceDBImpl(
                iAreaDBHelper,
                iZoneDBHelper,
                deviceDBLayer,
                iDevicesDBHelper,
                iDaylightSetDBHelper,
                iOpenLoopSet,
                iDeviceConfig);
    }
}
