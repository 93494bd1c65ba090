/*
 * Builds an AssignedInput on demand by pulling its six dependencies from providers and passing
 * them to DaylightSetModule.provideAssignedInput. Construction and create() only store the
 * providers, and nothing is resolved until get() runs. Each get() resolves all six again and calls
 * the module once, so repeated calls yield new objects. The static provideAssignedInput can also
 * be used directly when the caller already holds the dependencies.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedInput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideAssignedInputFactory
    implements Factory<AssignedInput> {
  /**
   * Module whose instance method does the building; it is held because provideAssignedInput is not
   * static on the module.
   */
  private final DaylightSetModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<SensorSetDBLayer> sensorSetDBLayerProvider;

  private final Provider<ISensorSet> iSensorSetProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created while the graph is being
   * wired.
   */
  public DaylightSetModule_ProvideAssignedInputFactory(
      DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider,
      Provider<ISensorSet> iSensorSetProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.sensorSetDBLayerProvider = sensorSetDBLayerProvider;
    this.iSensorSetProvider = iSensorSetProvider;
  }

  @Override
  public AssignedInput get() {
    // Providers are read left to right in the module method's parameter order; if one throws, the
    // later ones are never asked and no AssignedInput is made.
    return provideAssignedInput(module, iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get(), openLoopSetUtilProvider.get(), iDaylightSetDBHelperProvider.get(), sensorSetDBLayerProvider.get(), iSensorSetProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same arguments.
   */
  public static DaylightSetModule_ProvideAssignedInputFactory create(
      DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider,
      Provider<ISensorSet> iSensorSetProvider) {
    return new DaylightSetModule_ProvideAssignedInputFactory(module, iAreaDBHelperProvider, iDevicesDBHelperProvider, openLoopSetUtilProvider, iDaylightSetDBHelperProvider, sensorSetDBLayerProvider, iSensorSetProvider);
  }

  public static AssignedInput provideAssignedInput(
      DaylightSetModule instance, IAreaDBHelper areaDBHelper, IDevicesDBHelper devicesDBHelper,
      OpenLoopSetUtil openLoopSetUtil, IDaylightSetDBHelper daylightSetDBHelper,
      SensorSetDBLayer sensorSetDBLayer, ISensorSet sensorSet) {
    // The null check turns a null return from the module into a NullPointerException at this
    // point, rather than passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignedInput(areaDBHelper, devicesDBHelper, openLoopSetUtil, daylightSetDBHelper, sensorSetDBLayer, sensorSet));
  }
}
