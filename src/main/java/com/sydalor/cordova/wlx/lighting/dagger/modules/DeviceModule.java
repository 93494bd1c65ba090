/*
 * Wires the device layer of the lighting graph. It covers the database helpers (DevicesDBHelper,
 * DeviceUtils, DeviceDBLayer), device control and config, and the occupancy binding and movement
 * actions. Most bindings are unscoped, so each injection constructs a new object. DeviceMovement,
 * SingleDeviceMovement, IDeviceAction and IDeviceScan are @Singleton and built once per component.
 * DeviceDBImpl, the IDevice, needs IDeviceConfig, while DeviceConfigImpl needs IDevice through
 * Lazy. That deferral lets the loop resolve, because DeviceDBImpl is only built when the config
 * first calls get().
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.DeviceImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceAssignToOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceUnAssignFromOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceConfigImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceControl.DeviceControlImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.devices.DeviceDBImpl;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceAction;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceControl;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceScan;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceDBLayer;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DeviceModule {

    /**
     * DeviceUtils is unscoped, so the instance given to this helper is separate from the ones
     * handed to DeviceDBLayer or to the occupancy actions during the same injection.
     */
    @Provides
    public IDevicesDBHelper provideDevicesDBHelper(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, DeviceUtils deviceUtils, IDaylightSetDBHelper iDaylightSetDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper) {
        return new DevicesDBHelper(iAreaDBHelper, iZoneDBHelper, deviceUtils, iDaylightSetDBHelper, iOccupancySetDBHelper);
    }

    /**
     * Takes none of the bindings declared in this module, only the database helper interfaces. The
     * other device objects can therefore depend on it without forming a loop inside this module.
     */
    @Provides
    public DeviceUtils provideDeviceUtils(ISiteDBHelper iSiteDBHelper, IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper) {
        return new DeviceUtils(iSiteDBHelper, iAreaDBHelper, iZoneDBHelper, iDaylightSetDBHelper, iOccupancySetDBHelper);
    }

    /**
     * IDevicesDBHelper itself needs DeviceUtils, so a single DeviceDBLayer request constructs
     * DeviceUtils twice: once for the helper and once for this parameter.
     */
    @Provides
    public DeviceDBLayer provideDeviceDBLayer(IDevicesDBHelper iDevicesDBHelper, DeviceUtils deviceUtils, IDaylightSetDBHelper iDaylightSetDBHelper) {
        return new DeviceDBLayer(iDevicesDBHelper, deviceUtils, iDaylightSetDBHelper);
    }

    @Provides
    public IDeviceControl provideIDeviceControl(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper) {
        return new DeviceControlImpl(iAreaDBHelper, iZoneDBHelper);
    }

    @Provides
    public DeviceAssignToOccupancy provideDeviceAssignToOccupancy(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper, IDevicesDBHelper iDevicesDBHelper, DeviceUtils deviceUtils) {

        return new DeviceAssignToOccupancy(iAreaDBHelper, iZoneDBHelper, iOccupancySetDBHelper, iDevicesDBHelper, deviceUtils);
    }

    /**
     * Singleton scope means the helpers, OccupancyUtils, IZone and DeviceOccupancySettings passed
     * on the first request stay with this one object for the component's lifetime. Other consumers
     * of those unscoped bindings receive new instances.
     */
    @Provides
    @Singleton
    public DeviceMovement provideDeviceMovement(IAreaDBHelper iAreaDBHelper,
                                                IZoneDBHelper iZoneDBHelper,
                                                IDevicesDBHelper iDevicesDBHelper,
                                                IOccupancySetDBHelper iOccupancySetDBHelper,
                                                DeviceUtils deviceUtils,
                                                OccupancyUtils occupancyUtils,
                                                IZone iZone,
                                                DeviceOccupancySettings deviceOccupancySettings) {

        return new DeviceMovement(iAreaDBHelper, iZoneDBHelper, iDevicesDBHelper, iOccupancySetDBHelper, deviceUtils, occupancyUtils, iZone, deviceOccupancySettings);
    }

    /**
     * IDeviceConfig is injected eagerly here. The reverse edge from DeviceConfigImpl back to
     * IDevice goes through Lazy, which keeps this pair resolvable.
     */
    @Provides
    public IDevice provideIDevice(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, DeviceDBLayer deviceDBLayer, IDevicesDBHelper iDevicesDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, IOpenLoopSet iOpenLoopSet, IDeviceConfig iDeviceConfig) {

        return new DeviceDBImpl(iAreaDBHelper, iZoneDBHelper, deviceDBLayer, iDevicesDBHelper, iDaylightSetDBHelper, iOpenLoopSet, iDeviceConfig);
    }

    /**
     * Unscoped, so each injection gets a new instance with its own DeviceOccupancySettings. A
     * settings constructor failure reaches this point already wrapped in a RuntimeException.
     */
    @Provides
    public DeviceUnAssignFromOccupancy provideDeviceUnAssignFromOccupancy(IAreaDBHelper iAreaDBHelper, IDevicesDBHelper iDevicesDBHelper, IZoneDBHelper iZoneDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper, DeviceUtils deviceUtils, OccupancyUtils occupancyUtils, DeviceOccupancySettings deviceOccupancySettings) {

        return new DeviceUnAssignFromOccupancy(iAreaDBHelper, iDevicesDBHelper, iZoneDBHelper, iOccupancySetDBHelper, deviceUtils, occupancyUtils, deviceOccupancySettings);
    }

    /**
     * Unlike DeviceMovement it takes no OccupancyUtils or IZone. As a singleton, the same instance
     * goes to every DeviceConfigImpl built from the component.
     */
    @Provides
    @Singleton
    public SingleDeviceMovement provideSingleDeviceMovement(IAreaDBHelper iAreaDBHelper,
                                                            IZoneDBHelper iZoneDBHelper,
                                                            IDevicesDBHelper iDevicesDBHelper,
                                                            IOccupancySetDBHelper iOccupancySetDBHelper,
                                                            DeviceUtils deviceUtils,
                                                            DeviceOccupancySettings deviceOccupancySettings) {

        return new SingleDeviceMovement(iAreaDBHelper, iZoneDBHelper, iDevicesDBHelper, iOccupancySetDBHelper, deviceUtils, deviceOccupancySettings);
    }

    /**
     * IDeviceAction and IDeviceScan are scoped separately, so they resolve to two distinct
     * DeviceImpl objects even though both are built from the same kinds of helpers.
     */
    @Provides
    @Singleton
    public IDeviceAction provideIDeviceAction(IAreaDBHelper iAreaDBHelper, IDevicesDBHelper iDevicesDBHelper) {
        return new DeviceImpl(iAreaDBHelper, iDevicesDBHelper);
    }

    @Provides
    @Singleton
    public IDeviceScan provideIDeviceScan(IAreaDBHelper iAreaDBHelper, IDevicesDBHelper iDevicesDBHelper) {
        return new DeviceImpl(iAreaDBHelper, iDevicesDBHelper);
    }

    /**
     * Lazy defers building DeviceDBImpl until DeviceConfigImpl calls get(), and that Lazy then
     * returns the same IDevice each time. Every new IDeviceConfig still shares the singleton
     * DeviceMovement and SingleDeviceMovement.
     */
    @Provides
    public IDeviceConfig provideIDeviceConfig(IAreaDBHelper iAreaDBHelper,
                                              IDevicesDBHelper iDevicesDBHelper,
                                              IZoneDBHelper iZoneDBHelper,
                                              IOccupancySetDBHelper iOccupancySetDBHelper,
                                              Lazy<IDevice> iDevice,
                                              DeviceUtils deviceUtils,
                                              SingleDeviceMovement singleDeviceMovement,
                                              DeviceMovement deviceMovement,
                                              ISceneSet iSceneSet,
                                              DeviceOccupancySettings deviceOccupancySettings) {

        return new DeviceConfigImpl(iAreaDBHelper, iDevicesDBHelper, iZoneDBHelper, iOccupancySetDBHelper, iDevice, deviceUtils, singleDeviceMovement, deviceMovement, iSceneSet, deviceOccupancySettings);
    }

    @Provides
    public DeviceOccupancySettings provideDeviceOccupancySettings(IAreaDBHelper iAreaDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper, IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper) {
        // A constructor exception is rethrown with its cause. Since the binding is unscoped,
        // construction is attempted again on the next injection.
        try {
            return new DeviceOccupancySettings(iAreaDBHelper, iOccupancySetDBHelper, iZoneDBHelper, iDevicesDBHelper);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
