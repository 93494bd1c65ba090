/*
 * Dagger-style factory that creates OpenLoopSetImpl from eleven dependencies. It holds one
 * Provider per dependency. create only wraps the providers, and no dependency is produced until
 * get runs. get asks every provider for a value at call time and passes the results to
 * newInstance, which calls the OpenLoopSetImpl constructor directly. Each get call builds a new
 * OpenLoopSetImpl; whether the objects inside it are shared depends on what each provider returns.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so that the injection graph can obtain OpenLoopSetImpl instances on demand
 * instead of holding one built up front.
 */
public final class OpenLoopSetImpl_Factory implements Factory<OpenLoopSetImpl> {
  /**
   * Providers are stored rather than resolved, which defers creating every dependency until an
   * instance is actually requested.
   */
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<DaylightSetDBLayer> daylightSetDBLayerProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  private final Provider<AssignedOutput> assignedOutputProvider;

  private final Provider<AssignedInput> assignedInputProvider;

  private final Provider<UnAssignedInput> unAssignedInputProvider;

  private final Provider<UnAssignedOutput> unAssignedOutputProvider;

  private final Provider<ISensorSet> iSensorSetProvider;

  private final Provider<SensorSetDBLayer> sensorSetDBLayerProvider;

  /**
   * Only assigns each provider to its field, with no checks, so a null provider surfaces only
   * later, when get dereferences it.
   */
  public OpenLoopSetImpl_Factory(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DaylightSetDBLayer> daylightSetDBLayerProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<AssignedOutput> assignedOutputProvider,
      Provider<AssignedInput> assignedInputProvider,
      Provider<UnAssignedInput> unAssignedInputProvider,
      Provider<UnAssignedOutput> unAssignedOutputProvider,
      Provider<ISensorSet> iSensorSetProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.daylightSetDBLayerProvider = daylightSetDBLayerProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
    this.assignedOutputProvider = assignedOutputProvider;
    this.assignedInputProvider = assignedInputProvider;
    this.unAssignedInputProvider = unAssignedInputProvider;
    this.unAssignedOutputProvider = unAssignedOutputProvider;
    this.iSensorSetProvider = iSensorSetProvider;
    this.sensorSetDBLayerProvider = sensorSetDBLayerProvider;
  }

  @Override
  public OpenLoopSetImpl get() {
    // Every provider's get is called once per call, in field order, and the results are passed
    // positionally to newInstance, so each call yields a fresh OpenLoopSetImpl.
    return newInstance(
        areaDBHelperProvider.get(),
        iDaylightSetDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        daylightSetDBLayerProvider.get(),
        openLoopSetUtilProvider.get(),
        assignedOutputProvider.get(),
        assignedInputProvider.get(),
        unAssignedInputProvider.get(),
        unAssignedOutputProvider.get(),
        iSensorSetProvider.get(),
        sensorSetDBLayerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves nothing, so it is cheap to call while the
   * graph is being wired.
   */
  public static OpenLoopSetImpl_Factory create(
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DaylightSetDBLayer> daylightSetDBLayerProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<AssignedOutput> assignedOutputProvider,
      Provider<AssignedInput> assignedInputProvider,
      Provider<UnAssignedInput> unAssignedInputProvider,
      Provider<UnAssignedOutput> unAssignedOutputProvider,
      Provider<ISensorSet> iSensorSetProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    return new OpenLoopSetImpl_Factory(
        areaDBHelperProvider,
        iDaylightSetDBHelperProvider,
        iDevicesDBHelperProvider,
        daylightSetDBLayerProvider,
        openLoopSetUtilProvider,
        assignedOutputProvider,
        assignedInputProvider,
        unAssignedInputProvider,
        unAssignedOutputProvider,
        iSensorSetProvider,
        sensorSetDBLayerProvider);
  }

  /**
   * Lets callers that already hold the dependency objects skip the providers. The parameter order
   * here, in get and in the OpenLoopSetImpl constructor must stay in step, because every argument
   * is passed by position.
   */
  public static OpenLoopSetImpl newInstance(IAreaDBHelper areaDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper, IDevicesDBHelper IDevicesDBHelper,
      DaylightSetDBLayer daylightSetDBLayer, OpenLoopSetUtil openLoopSetUtil,
      AssignedOutput assignedOutput, AssignedInput assignedInput, UnAssignedInput unAssignedInput,
      UnAssignedOutput unAssignedOutput, ISensorSet iSensorSet,
      SensorSetDBLayer sensorSetDBLayer) {
    return new OpenLoopSetImpl(areaDBHelper, iDaylightSetDBHelper, IDevicesDBHelper,
        daylightSetDBLayer, openLoopSetUtil, assignedOutput, assignedInput, unAssignedInput,
        unAssignedOutput, iSensorSet, sensorSetDBLayer);
  }
}
