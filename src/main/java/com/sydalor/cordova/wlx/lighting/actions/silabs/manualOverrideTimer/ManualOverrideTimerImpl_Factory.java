/*
 * Supplies ManualOverrideTimerImpl objects to Dagger by holding one Provider for each constructor
 * dependency. create builds the factory from those providers; get asks each provider for a value
 * and hands the values to newInstance, which calls the constructor directly.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.ManualOvrTimerDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualOverrideTimerImpl_Factory implements Factory<ManualOverrideTimerImpl> {
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<ManualOvrTimerDBHelper> manualOvrTimerDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IZoneDBHelper> zoneDBHelperProvider;

  public ManualOverrideTimerImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<ManualOvrTimerDBHelper> manualOvrTimerDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.manualOvrTimerDBHelperProvider = manualOvrTimerDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.zoneDBHelperProvider = zoneDBHelperProvider;
  }

  @Override
  public ManualOverrideTimerImpl get() {
    // Each call asks all four providers for a value and builds a new ManualOverrideTimerImpl, so
    // whether dependencies are shared between instances depends on how the providers are scoped.
    return newInstance(areaDBHelperProvider.get(), manualOvrTimerDBHelperProvider.get(), iOccupancySetDBHelperProvider.get(), zoneDBHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order: area,
   * ManualOvrTimerDBHelper, occupancy set, zone.
   */
  public static ManualOverrideTimerImpl_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<ManualOvrTimerDBHelper> manualOvrTimerDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> zoneDBHelperProvider) {
    return new ManualOverrideTimerImpl_Factory(areaDBHelperProvider, manualOvrTimerDBHelperProvider, iOccupancySetDBHelperProvider, zoneDBHelperProvider);
  }

  /**
   * Arguments are passed in constructor order; the second parameter, iOccupancyActionDBHelper,
   * becomes the instance's manualOvrTimerDBHelper field, which performs the area database update.
   */
  public static ManualOverrideTimerImpl newInstance(IAreaDBHelper areaDBHelper,
      ManualOvrTimerDBHelper iOccupancyActionDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper, IZoneDBHelper zoneDBHelper) {
    return new ManualOverrideTimerImpl(areaDBHelper, iOccupancyActionDBHelper, iOccupancySetDBHelper, zoneDBHelper);
  }
}
