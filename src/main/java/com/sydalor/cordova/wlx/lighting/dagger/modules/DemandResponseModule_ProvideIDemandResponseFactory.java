/*
 * Supplies IDemandResponse by calling DemandResponseModule.provideIDemandResponse with an area
 * helper, a DemandResponseDBHelper, a devices helper and a zone helper. Each dependency sits
 * behind its own provider and is resolved on every get(), so nothing is reused between calls. The
 * static provideIDemandResponse applies a non-null check to the module's result, which turns the
 * module's null-on-failure path into an exception at injection time.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IDemandResponse;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DemandResponseModule_ProvideIDemandResponseFactory implements Factory<IDemandResponse> {
  private final DemandResponseModule module;

  private final Provider<AreaDBHelper> areaDBHelperProvider;

  private final Provider<DemandResponseDBHelper> demandResponseDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public DemandResponseModule_ProvideIDemandResponseFactory(DemandResponseModule module,
      Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.demandResponseDBHelperProvider = demandResponseDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  @Override
  public IDemandResponse get() {
    // Providers are called in argument order. When the demand-response provider is the plain
    // factory for that type, this step constructs a new DemandResponseDBHelper for every
    // IDemandResponse.
    return provideIDemandResponse(
        module,
        areaDBHelperProvider.get(),
        demandResponseDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        iZoneDBHelperProvider.get());
  }

  /**
   * Static factory for wiring. It stores the module and the four providers and resolves none of
   * them.
   */
  public static DemandResponseModule_ProvideIDemandResponseFactory create(DemandResponseModule module,
      Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<DemandResponseDBHelper> demandResponseDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new DemandResponseModule_ProvideIDemandResponseFactory(module, areaDBHelperProvider, demandResponseDBHelperProvider, iDevicesDBHelperProvider, iZoneDBHelperProvider);
  }

  public static IDemandResponse provideIDemandResponse(DemandResponseModule instance,
      AreaDBHelper areaDBHelper, DemandResponseDBHelper demandResponseDBHelper,
      IDevicesDBHelper iDevicesDBHelper, IZoneDBHelper iZoneDBHelper) {
    // When DemandResponseImpl construction throws, the module returns null.
    // checkNotNullFromProvides then throws NullPointerException, so the failure surfaces here
    // instead of a null being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIDemandResponse(areaDBHelper, demandResponseDBHelper, iDevicesDBHelper, iZoneDBHelper));
  }
}
