/*
 * Builds LocalDBImport instances for Dagger from eight providers, one per constructor argument.
 * get() asks each provider for a value at call time and passes the values in constructor order.
 * The one exception is the occupancy-set helper, which is wrapped by DoubleCheck.lazy so it is
 * obtained on first use and then reused by that instance. create only stores the providers, while
 * newInstance skips them and calls the constructor with ready values.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the stored providers, so one factory can produce any number of instances.
 */
public final class LocalDBImport_Factory implements Factory<LocalDBImport> {
    private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

    private final Provider<ISiteDBHelper> iSiteDBHelperProvider;

    private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

    private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

    private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

    private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

    private final Provider<ISceneDBHelper> iSceneDBHelperProvider;

    private final Provider<ISensorSet> iSensorSetProvider;

    public LocalDBImport_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider, Provider<ISiteDBHelper> iSiteDBHelperProvider, Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider, Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider, Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<ISceneDBHelper> iSceneDBHelperProvider, Provider<ISensorSet> iSensorSetProvider) {
        this.iAreaDBHelperProvider = iAreaDBHelperProvider;
        this.iSiteDBHelperProvider = iSiteDBHelperProvider;
        this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
        this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
        this.iZoneDBHelperProvider = iZoneDBHelperProvider;
        this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
        this.iSceneDBHelperProvider = iSceneDBHelperProvider;
        this.iSensorSetProvider = iSensorSetProvider;
    }

    @Override
    public LocalDBImport get() {
        // Each call builds a new LocalDBImport with a new Lazy wrapper, so the cached occupancy
        // helper belongs to that instance alone. The argument order must match the constructor,
        // which takes the daylight helper third and the occupancy Lazy fourth.
        return newInstance(iAreaDBHelperProvider.get(), iSiteDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), DoubleCheck.lazy(iOccupancySetDBHelperProvider), iZoneDBHelperProvider.get(), iDevicesDBHelperProvider.get(), iSceneDBHelperProvider.get(), iSensorSetProvider.get());
    }

    public static LocalDBImport_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider, Provider<ISiteDBHelper> iSiteDBHelperProvider, Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider, Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider, Provider<IZoneDBHelper> iZoneDBHelperProvider, Provider<IDevicesDBHelper> iDevicesDBHelperProvider, Provider<ISceneDBHelper> iSceneDBHelperProvider, Provider<ISensorSet> iSensorSetProvider) {
        return new LocalDBImport_Factory(iAreaDBHelperProvider, iSiteDBHelperProvider, iDaylightSetDBHelperProvider, iOccupancySetDBHelperProvider, iZoneDBHelperProvider, iDevicesDBHelperProvider, iSceneDBHelperProvider, iSensorSetProvider);
    }

    /**
     * Lets callers that already hold resolved dependencies construct the class without going
     * through providers.
     */
    public static LocalDBImport newInstance(IAreaDBHelper iAreaDBHelper, ISiteDBHelper iSiteDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, Lazy<IOccupancySetDBHelper> iOccupancySetDBHelper, IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper, ISceneDBHelper iSceneDBHelper, ISensorSet iSensorSet) {
        return new LocalDBImport(iAreaDBHelper, iSiteDBHelper, iDaylightSetDBHelper, iOccupancySetDBHelper, iZoneDBHelper, iDevicesDBHelper, iSceneDBHelper, iSensorSet);
    }
}
