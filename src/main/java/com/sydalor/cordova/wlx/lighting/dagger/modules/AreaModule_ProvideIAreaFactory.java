/*
 * Supplies an IArea by resolving an area helper, a devices helper and an AreaDBLayer from three
 * providers. It passes them to AreaModule.provideIArea, which wraps them in an AreaImpl. The
 * providers are kept from construction and read on each get(), so every IArea is built from what
 * those providers return at that moment. The static proxy throws a NullPointerException if the
 * module returns null.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IArea;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaModule_ProvideIAreaFactory implements Factory<IArea> {
  private final AreaModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  /**
   * Resolving this provider builds an AreaDBLayer, which draws its own area helper, so one get()
   * requests the area helper binding twice.
   */
  private final Provider<AreaDBLayer> areaDBLayerProvider;

  public AreaModule_ProvideIAreaFactory(
      AreaModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<AreaDBLayer> areaDBLayerProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.areaDBLayerProvider = areaDBLayerProvider;
  }

  @Override
  public IArea get() {
    // Arguments are resolved left to right; a failure in an earlier provider stops the later ones
    // from being asked.
    return provideIArea(
        module, iAreaDBHelperProvider.get(), iDevicesDBHelperProvider.get(), areaDBLayerProvider.get());
  }

  public static AreaModule_ProvideIAreaFactory create(
      AreaModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<AreaDBLayer> areaDBLayerProvider) {
    return new AreaModule_ProvideIAreaFactory(
        module, iAreaDBHelperProvider, iDevicesDBHelperProvider, areaDBLayerProvider);
  }

  /** Proxies {@link AreaModule#provideIArea(IAreaDBHelper, IDevicesDBHelper, AreaDBLayer)}. */
  public static IArea provideIArea(
      AreaModule instance,
      IAreaDBHelper _iAreaDBHelper,
      IDevicesDBHelper _iDevicesDBHelper,
      AreaDBLayer _areaDBlayer) {
    // Only a null return is turned into an exception here; exceptions thrown by AreaImpl's
    // constructor pass through unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIArea(_iAreaDBHelper, _iDevicesDBHelper, _areaDBlayer));
  }
}
