/*
 * Supplies AssignedInput objects for dependency injection from six Provider references. The
 * constructor and static create store the providers, get() pulls one value from each in
 * constructor order and passes them to static newInstance, and newInstance calls AssignedInput's
 * constructor. Each get() call builds a fresh AssignedInput, so its short_address and cluster
 * fields are never shared between two results.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field supplies one AssignedInput constructor argument; none is resolved until get() runs.
 */
public final class AssignedInput_Factory implements Factory<AssignedInput> {
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<SensorSetDBLayer> sensorSetDBLayerProvider;

  private final Provider<ISensorSet> iSensorSetProvider;

  public AssignedInput_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider, Provider<ISensorSet> iSensorSetProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.sensorSetDBLayerProvider = sensorSetDBLayerProvider;
    this.iSensorSetProvider = iSensorSetProvider;
  }

  /**
   * Resolves every provider once per call, so helpers are shared between results only if a
   * provider itself returns the same object.
   */
  @Override
  public AssignedInput get() {
    return newInstance(iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get(), openLoopSetUtilProvider.get(), iDaylightSetDBHelperProvider.get(), sensorSetDBLayerProvider.get(), iSensorSetProvider.get());
  }

  public static AssignedInput_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider,
      Provider<ISensorSet> iSensorSetProvider) {
    return new AssignedInput_Factory(iAreaDBHelperProvider, iDevicesDBHelperProvider, openLoopSetUtilProvider, iDaylightSetDBHelperProvider, sensorSetDBLayerProvider, iSensorSetProvider);
  }

  /**
   * Takes concrete collaborators for callers that hold them already; its parameter order must stay
   * aligned with AssignedInput's constructor, create and get.
   */
  public static AssignedInput newInstance(IAreaDBHelper iAreaDBHelper,
      IDevicesDBHelper iDevicesDBHelper, OpenLoopSetUtil openLoopSetUtil,
      IDaylightSetDBHelper iDaylightSetDBHelper, SensorSetDBLayer sensorSetDBLayer,
      ISensorSet iSensorSet) {
    return new AssignedInput(iAreaDBHelper, iDevicesDBHelper, openLoopSetUtil, iDaylightSetDBHelper, sensorSetDBLayer, iSensorSet);
  }
}
