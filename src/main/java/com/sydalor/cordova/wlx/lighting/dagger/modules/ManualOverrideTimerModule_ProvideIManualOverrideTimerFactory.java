/*
 * Supplies an IManualOverrideTimer by resolving an area helper, a manual override timer DB helper,
 * an occupancy set helper and a zone helper, then passing them to
 * ManualOverrideTimerModule.provideIManualOverrideTimer. That module method builds a
 * ManualOverrideTimerImpl and wraps constructor exceptions, and the static method here adds the
 * null check on its result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IManualOverrideTimer;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.ManualOvrTimerDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManualOverrideTimerModule_ProvideIManualOverrideTimerFactory implements Factory<IManualOverrideTimer> {
  private final ManualOverrideTimerModule module;

  /**
   * Provider for the concrete AreaDBHelper class, not the IAreaDBHelper interface the DeviceModule
   * factories use.
   */
  private final Provider<AreaDBHelper> areaDBHelperProvider;

  private final Provider<ManualOvrTimerDBHelper> manualOvrTimerDBHelperProvider;

  private final Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public ManualOverrideTimerModule_ProvideIManualOverrideTimerFactory(
      ManualOverrideTimerModule module,
      Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<ManualOvrTimerDBHelper> manualOvrTimerDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.manualOvrTimerDBHelperProvider = manualOvrTimerDBHelperProvider;
    this.iOccupancySetDBHelperProvider = iOccupancySetDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  @Override
  public IManualOverrideTimer get() {
    // The DB helper provider is called on each get(), so if it is backed by the unscoped
    // provideMotDBHelper, every timer gets a fresh ManualOvrTimerDBHelper. An exception from any
    // provider propagates out of this call, including a RuntimeException wrapped by the module.
    return provideIManualOverrideTimer(
        module,
        areaDBHelperProvider.get(),
        manualOvrTimerDBHelperProvider.get(),
        iOccupancySetDBHelperProvider.get(),
        iZoneDBHelperProvider.get());
  }

  public static ManualOverrideTimerModule_ProvideIManualOverrideTimerFactory create(
      ManualOverrideTimerModule module,
      Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<ManualOvrTimerDBHelper> manualOvrTimerDBHelperProvider,
      Provider<IOccupancySetDBHelper> iOccupancySetDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new ManualOverrideTimerModule_ProvideIManualOverrideTimerFactory(module, areaDBHelperProvider, manualOvrTimerDBHelperProvider, iOccupancySetDBHelperProvider, iZoneDBHelperProvider);
  }

  public static IManualOverrideTimer provideIManualOverrideTimer(
      ManualOverrideTimerModule instance,
      AreaDBHelper areaDBHelper,
      ManualOvrTimerDBHelper manualOvrTimerDBHelper,
      IOccupancySetDBHelper iOccupancySetDBHelper,
      IZoneDBHelper iZoneDBHelper) {
    // provideIManualOverrideTimer either returns the constructed object or throws, so this null
    // check passes whenever the module method returns.
    return Preconditions.checkNotNullFromProvides(instance.provideIManualOverrideTimer(areaDBHelper, manualOvrTimerDBHelper, iOccupancySetDBHelper, iZoneDBHelper));
  }
}
