/*
 * Supplies an ICCIConfigResponse by resolving an AreaDBHelper, a CCIResponseDBHelper, a devices
 * helper and a zone helper from four providers. It passes them to
 * CCIResponseModule.provideICCIConfigResponse. The providers are saved at construction and read
 * only inside get(), so a failure while building any dependency appears at that call, not when the
 * factory is made. The static proxy turns a null result into a NullPointerException.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.ICCIConfigResponse;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.cciResponse.CCIResponseDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CCIResponseModule_ProvideICCIConfigResponseFactory
    implements Factory<ICCIConfigResponse> {
  private final CCIResponseModule module;

  private final Provider<AreaDBHelper> areaDBHelperProvider;

  /**
   * Resolves to the helper that the module method receives as its _AlarmsDBHelper parameter.
   */
  private final Provider<CCIResponseDBHelper> cciResponseDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public CCIResponseModule_ProvideICCIConfigResponseFactory(
      CCIResponseModule module,
      Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<CCIResponseDBHelper> cciResponseDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.cciResponseDBHelperProvider = cciResponseDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  @Override
  public ICCIConfigResponse get() {
    // Arguments are resolved left to right in the module method's order; if one provider throws,
    // the later ones are not called.
    return provideICCIConfigResponse(
        module,
        areaDBHelperProvider.get(),
        cciResponseDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        iZoneDBHelperProvider.get());
  }

  public static CCIResponseModule_ProvideICCIConfigResponseFactory create(
      CCIResponseModule module,
      Provider<AreaDBHelper> areaDBHelperProvider,
      Provider<CCIResponseDBHelper> cciResponseDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new CCIResponseModule_ProvideICCIConfigResponseFactory(
        module, areaDBHelperProvider, cciResponseDBHelperProvider, iDevicesDBHelperProvider, iZoneDBHelperProvider);
  }

  /** Proxies {@link CCIResponseModule#provideICCIConfigResponse(AreaDBHelper, CCIResponseDBHelper, IDevicesDBHelper, IZoneDBHelper)}. */
  public static ICCIConfigResponse provideICCIConfigResponse(
      CCIResponseModule instance,
      AreaDBHelper _areaDBHelper,
      CCIResponseDBHelper _AlarmsDBHelper,
      IDevicesDBHelper _iDevicesDBHelper,
      IZoneDBHelper _iZoneDBHelper) {
    // A RuntimeException thrown by the module method passes through unchanged; only a null return
    // is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideICCIConfigResponse(_areaDBHelper, _AlarmsDBHelper, _iDevicesDBHelper, _iZoneDBHelper));
  }
}
