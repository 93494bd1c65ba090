/*
 * Creates DeviceAssignToOccupancy objects for dependency injection: it holds one Provider per
 * constructor dependency and, each time get is called, asks every provider for a value and passes
 * them to a new instance. The static create and newInstance methods offer the same two steps
 * separately, one building a factory and one building an instance from ready values.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAssignToOccupancy_Factory implements Factory<DeviceAssignToOccupancy> {
    /**
     * Providers are kept rather than values, so each get call reads what the providers return at
     * that moment.
     */
    private final Provider<IAreaDBHelper> areaDBHelperProvider;

    private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

    private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

    private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

    private final Provider<DeviceUtils> deviceUtilsProvider;

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public DeviceAssignToOccupancy_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
                                           Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
                                           Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<DeviceUtils> deviceUtilsProvider) {
        this.areaDBHelperProvider = areaDBHelperProvider;
        this.iZoneDBHelperProvider = iZoneDBHelperProvider;
        this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
        this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
    }

    /**
     * Returns a new DeviceAssignToOccupancy on every call; no instance is cached here.
     */
    @Override
    public DeviceAssignToOccupancy get() {
        return newInstance(areaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), iDevicesDBHelperProvider.get(), deviceUtilsProvider.get());
    }

    public static DeviceAssignToOccupancy_Factory create(
            Provider<IAreaDBHelper> areaDBHelperProvider, Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider, Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<DeviceUtils> deviceUtilsProvider) {
        return new DeviceAssignToOccupancy_Factory(areaDBHelperProvider, iZoneDBHelperProvider, iOccupancySetDBHelperProvider, iDevicesDBHelperProvider, deviceUtilsProvider);
    }

    /**
     * Argument order matches the constructor: area helper, zone helper, occupancy set helper,
     * devices helper, then DeviceUtils.
     */
    public static DeviceAssignToOccupancy newInstance(IAreaDBHelper areaDBHelper,
                                                      IZoneDBHelper iZoneDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper,
                                                      IDevicesDBHelper iDevicesDBHelper, DeviceUtils deviceUtils) {
        return new DeviceAssignToOccupancy(areaDBHelper, iZoneDBHelper, iOccupancySetDBHelper, iDevicesDBHelper, deviceUtils);
    }
}
