/*
 * Dagger factory for UnAssignedOutput. It keeps one provider per constructor argument, and get()
 * reads each provider and passes the values to newInstance, which calls the injected constructor.
 * create wraps the same four providers in a new factory.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnAssignedOutput_Factory implements Factory<UnAssignedOutput> {
  // Named after the iAreaDBHelper field of UnAssignedOutput; it feeds the constructor's
  // areaDBHelper parameter.
  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  public UnAssignedOutput_Factory(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
  }

  // Each call yields a fresh UnAssignedOutput with its own short_address and cluster field, built
  // from whatever the providers return at that moment.
  @Override
  public UnAssignedOutput get() {
    return newInstance(iAreaDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), iDevicesDBHelperProvider.get(), openLoopSetUtilProvider.get());
  }

  public static UnAssignedOutput_Factory create(Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    return new UnAssignedOutput_Factory(iAreaDBHelperProvider, iDaylightSetDBHelperProvider, iDevicesDBHelperProvider, openLoopSetUtilProvider);
  }

  // Builds an instance directly from helpers already in hand. The argument order follows the
  // UnAssignedOutput constructor: area, daylight set, devices, then the open-loop util.
  public static UnAssignedOutput newInstance(IAreaDBHelper iAreaDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper, IDevicesDBHelper iDevicesDBHelper,
      OpenLoopSetUtil openLoopSetUtil) {
    return new UnAssignedOutput(iAreaDBHelper, iDaylightSetDBHelper, iDevicesDBHelper, openLoopSetUtil);
  }
}
