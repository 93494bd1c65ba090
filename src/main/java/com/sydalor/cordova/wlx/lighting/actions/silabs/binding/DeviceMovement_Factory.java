/*
 * Creates DeviceMovement objects for dependency injection from eight Providers: the four database
 * helpers, DeviceUtils, OccupancyUtils, an IZone and DeviceOccupancySettings. get asks every
 * provider for its value at call time and hands the values to newInstance, which passes them to
 * the DeviceMovement constructor in the same order as its own parameters. create builds the
 * factory itself from the same providers.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMovement_Factory implements Factory<DeviceMovement> {
    /**
     * Held in the same order as the newInstance arguments, which differs from
     * DeviceAssignToOccupancy_Factory: here the zone helper is followed by the devices helper and
     * only then by the occupancy set helper.
     */
    private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

    private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

    private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

    private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

    private final Provider<DeviceUtils> deviceUtilsProvider;

    private final Provider<OccupancyUtils> occupancyUtilsProvider;

    private final Provider<IZone> iZoneProvider;

    private final Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider;

    /**
     * Stores the providers only; none is queried until get.
     */
    public DeviceMovement_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
                                  Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
                                  Provider<DeviceUtils> deviceUtilsProvider, Provider<OccupancyUtils> occupancyUtilsProvider,
                                  Provider<IZone> iZoneProvider,
                                  Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
        this.iAreaDBHelperProvider = iAreaDBHelperProvider;
        this.iZoneDBHelperProvider = iZoneDBHelperProvider;
        this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
        this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.occupancyUtilsProvider = occupancyUtilsProvider;
        this.iZoneProvider = iZoneProvider;
        this.deviceOccupancySettingsProvider = deviceOccupancySettingsProvider;
    }

    /**
     * Each call produces a fresh DeviceMovement, pulling a value from every provider, so whatever
     * scoping a provider applies decides whether dependencies are shared between instances.
     */
    @Override
    public DeviceMovement get() {
        return newInstance(iAreaDBHelperProvider.get(), iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), deviceUtilsProvider.get(), occupancyUtilsProvider.get(), iZoneProvider.get(), deviceOccupancySettingsProvider.get());
    }

    /**
     * Static shortcut that builds a factory from the same eight providers in the same order as the
     * constructor.
     */
    public static DeviceMovement_Factory create(
            Provider<IAreaDBHelper> iAreaDBHelperProvider, Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<OccupancyUtils> occupancyUtilsProvider, Provider<IZone> iZoneProvider, Provider<DeviceOccupancySettings> deviceOccupancySettingsProvider) {
        return new DeviceMovement_Factory(iAreaDBHelperProvider, iZoneDBHelperProvider, iDevicesDBHelperProvider, iOccupancySetDBHelperProvider, deviceUtilsProvider, occupancyUtilsProvider, iZoneProvider, deviceOccupancySettingsProvider);
    }

    /**
     * Builds a DeviceMovement directly from ready values; get goes through here, so the argument
     * order fixed here is the one every caller relies on.
     */
    public static DeviceMovement newInstance(IAreaDBHelper iAreaDBHelper,
                                             IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper,
                                             IOccupancySetDBHelper iOccupancySetDBHelper, DeviceUtils deviceUtils,
                                             OccupancyUtils occupancyUtils, IZone iZone,
                                             DeviceOccupancySettings deviceOccupancySettings) {
        return new DeviceMovement(iAreaDBHelper, iZoneDBHelper, iDevicesDBHelper, iOccupancySetDBHelper, deviceUtils, occupancyUtils, iZone, deviceOccupancySettings);
    }
}
