/*
 * Builds UnAssignedInput objects for injection by passing four values to
 * DaylightSetModule.provideUnAssignedInput: an area helper, a daylight-set helper, a devices
 * helper and an OpenLoopSetUtil. The constructor only keeps the module and four providers. Every
 * get() pulls one fresh value from each provider and delegates to the static method, which puts
 * the module's result through a null check. The OpenLoopSetUtil comes through its own provider, so
 * it is only shared with other consumers if that provider caches its value.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedInput;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideUnAssignedInputFactory implements Factory<UnAssignedInput> {
  private final DaylightSetModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  public DaylightSetModule_ProvideUnAssignedInputFactory(DaylightSetModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
  }

  @Override
  public UnAssignedInput get() {
    // Providers are queried in parameter order: area, daylight set, devices, then open-loop util.
    // An exception from any of them propagates before the module method runs, and no partial
    // result is kept.
    return provideUnAssignedInput(
        module,
        areaDBHelperProvider.get(),
        iDaylightSetDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        openLoopSetUtilProvider.get());
  }

  /**
   * Static wiring entry point. It only wraps the module and the four providers, and nothing is
   * resolved until get() is called.
   */
  public static DaylightSetModule_ProvideUnAssignedInputFactory create(DaylightSetModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    return new DaylightSetModule_ProvideUnAssignedInputFactory(module, areaDBHelperProvider, iDaylightSetDBHelperProvider, iDevicesDBHelperProvider, openLoopSetUtilProvider);
  }

  public static UnAssignedInput provideUnAssignedInput(DaylightSetModule instance,
      IAreaDBHelper iAreaDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper,
      IDevicesDBHelper iDevicesDBHelper, OpenLoopSetUtil openLoopSetUtil) {
    // A null returned by the module method becomes a NullPointerException here instead of a null
    // UnAssignedInput reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUnAssignedInput(iAreaDBHelper, iDaylightSetDBHelper, iDevicesDBHelper, openLoopSetUtil));
  }
}
