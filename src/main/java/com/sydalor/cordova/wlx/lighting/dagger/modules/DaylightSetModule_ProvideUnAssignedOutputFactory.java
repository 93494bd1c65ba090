/*
 * Produces UnAssignedOutput objects by delegating to DaylightSetModule.provideUnAssignedOutput.
 * The inputs are the same four dependencies the input-side factory uses: area, daylight-set and
 * devices helpers plus an OpenLoopSetUtil. Providers are stored at construction and read only
 * inside get(), so each request resolves a fresh set of values. The static provideUnAssignedOutput
 * lets the module method be called with ready instances, and it still enforces a non-null result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedOutput;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideUnAssignedOutputFactory implements Factory<UnAssignedOutput> {
  private final DaylightSetModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  public DaylightSetModule_ProvideUnAssignedOutputFactory(DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
  }

  @Override
  public UnAssignedOutput get() {
    // Arguments are evaluated left to right, so the area helper is resolved first and the
    // OpenLoopSetUtil last. If an earlier provider throws, the later ones are never called.
    return provideUnAssignedOutput(
        module,
        iAreaDBHelperProvider.get(),
        iDaylightSetDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        openLoopSetUtilProvider.get());
  }

  /**
   * Only constructs the factory around the given providers. No dependency is created at this
   * point.
   */
  public static DaylightSetModule_ProvideUnAssignedOutputFactory create(DaylightSetModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider) {
    return new DaylightSetModule_ProvideUnAssignedOutputFactory(module, iAreaDBHelperProvider, iDaylightSetDBHelperProvider, iDevicesDBHelperProvider, openLoopSetUtilProvider);
  }

  public static UnAssignedOutput provideUnAssignedOutput(DaylightSetModule instance,
      IAreaDBHelper iAreaDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper,
      IDevicesDBHelper iDevicesDBHelper, OpenLoopSetUtil openLoopSetUtil) {
    // checkNotNullFromProvides raises NullPointerException if the module returns null, so an
    // UnAssignedOutput from get() is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUnAssignedOutput(iAreaDBHelper, iDaylightSetDBHelper, iDevicesDBHelper, openLoopSetUtil));
  }
}
