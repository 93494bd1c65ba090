/*
 * Dagger factory that builds AfterhoursOccupancyImpl from four providers. get() pulls one value
 * from each provider on every call and passes them to the constructor. create and newInstance are
 * the static entry points for wiring the factory and for constructing the object directly.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy;

import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.AfterhoursOccDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterhoursOccupancyImpl_Factory implements Factory<AfterhoursOccupancyImpl> {
  /**
   * Providers are held rather than their values, so each get() asks them again. Whether that
   * yields shared or new helpers depends on how the providers are scoped.
   */
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<AfterhoursOccDBHelper> afterhoursOccDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IZoneDBHelper> zoneDBHelperProvider;

  public AfterhoursOccupancyImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<AfterhoursOccDBHelper> afterhoursOccDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.afterhoursOccDBHelperProvider = afterhoursOccDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.zoneDBHelperProvider = zoneDBHelperProvider;
  }

  @Override
  public AfterhoursOccupancyImpl get() {
    // Arguments follow the constructor's order: area helper, after-hours database helper,
    // occupancy-set helper, zone helper.
    return newInstance(areaDBHelperProvider.get(), afterhoursOccDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), zoneDBHelperProvider.get());
  }

  public static AfterhoursOccupancyImpl_Factory create(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<AfterhoursOccDBHelper> afterhoursOccDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider) {
    // Only stores the providers; nothing is fetched until get() is called.
    return new AfterhoursOccupancyImpl_Factory(areaDBHelperProvider, afterhoursOccDBHelperProvider, iOccupancySetDBHelperProvider, zoneDBHelperProvider);
  }

  public static AfterhoursOccupancyImpl newInstance(IAreaDBHelper areaDBHelper,
      AfterhoursOccDBHelper afterhoursOccDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, IZoneDBHelper zoneDBHelper) {
    // Bypasses the providers entirely, for callers that already hold all four helpers.
    return new AfterhoursOccupancyImpl(areaDBHelper, afterhoursOccDBHelper, iOccupancySetDBHelper, zoneDBHelper);
  }
}
