/*
 * Supplies AssignedOutput objects by resolving four providers and calling
 * DaylightSetModule.provideAssignedOutput with the results. Providers are only stored at
 * construction and are read on each get(), so every call produces a fresh result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideAssignedOutputFactory
    implements Factory<AssignedOutput> {
  /**
   * Module instance whose non-static provideAssignedOutput performs the construction.
   */
  private final DaylightSetModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  private final Provider<SensorSetDBLayer> sensorSetDBLayerProvider;

  /**
   * Stores the module and the providers as given; none of them is read here.
   */
  public DaylightSetModule_ProvideAssignedOutputFactory(
      DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
    this.sensorSetDBLayerProvider = sensorSetDBLayerProvider;
  }

  @Override
  public AssignedOutput get() {
    // The order of provider reads matches the module method's parameters: area helper, devices
    // helper, util, then sensor-set DB layer.
    return provideAssignedOutput(module, iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get(), openLoopSetUtilProvider.get(), sensorSetDBLayerProvider.get());
  }

  /**
   * Same as calling the constructor with the arguments in this order.
   */
  public static DaylightSetModule_ProvideAssignedOutputFactory create(
      DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    return new DaylightSetModule_ProvideAssignedOutputFactory(module, iAreaDBHelperProvider, iDevicesDBHelperProvider, openLoopSetUtilProvider, sensorSetDBLayerProvider);
  }

  public static AssignedOutput provideAssignedOutput(DaylightSetModule instance,
      IAreaDBHelper areaDBHelper, IDevicesDBHelper devicesDBHelper,
      OpenLoopSetUtil openLoopSetUtil, SensorSetDBLayer sensorSetDBLayer) {
    // Throws a NullPointerException if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignedOutput(areaDBHelper, devicesDBHelper, openLoopSetUtil, sensorSetDBLayer));
  }
}
