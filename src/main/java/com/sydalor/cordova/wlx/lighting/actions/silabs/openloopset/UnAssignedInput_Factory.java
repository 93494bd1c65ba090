/*
 * Dagger factory for UnAssignedInput. It holds one provider for each of the four constructor
 * arguments, and get() pulls a value from each and passes them in constructor order to
 * newInstance, which calls the injected constructor. create builds the factory from the same four
 * providers.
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
public final class UnAssignedInput_Factory implements Factory<UnAssignedInput> {
  // Feeds the constructor's areaDBHelper parameter; its get() is called anew on every factory
  // get().
  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  public UnAssignedInput_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
  }

  // Every call constructs a new UnAssignedInput, so each instance has its own short_address and
  // cluster field.
  @Override
  public UnAssignedInput get() {
    return newInstance(areaDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), iDevicesDBHelperProvider.get(), openLoopSetUtilProvider.get());
  }

  public static UnAssignedInput_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    return new UnAssignedInput_Factory(areaDBHelperProvider, iDaylightSetDBHelperProvider, iDevicesDBHelperProvider, openLoopSetUtilProvider);
  }

  // Lets callers that already hold the helpers build an instance without providers. The argument
  // order must match the UnAssignedInput constructor.
  public static UnAssignedInput newInstance(IAreaDBHelper areaDBHelper,
      IDaylightSetDBHelper iDaylightSetDBHelper, IDevicesDBHelper iDevicesDBHelper,
      OpenLoopSetUtil openLoopSetUtil) {
    return new UnAssignedInput(areaDBHelper, iDaylightSetDBHelper, iDevicesDBHelper, openLoopSetUtil);
  }
}
