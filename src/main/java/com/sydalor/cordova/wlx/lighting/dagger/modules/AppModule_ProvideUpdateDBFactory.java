/*
 * Supplies an UpdateDB by taking a DeviceUtils from its provider and passing it to
 * AppModule.provideUpdateDB each time get() is called. The static proxy turns a null result into a
 * NullPointerException, so callers of get() never receive null.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.export.UpdateDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateDBFactory implements Factory<UpdateDB> {
  private final AppModule module;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public AppModule_ProvideUpdateDBFactory(
      AppModule module, Provider<DeviceUtils> deviceUtilsProvider) {
    this.module = module;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public UpdateDB get() {
    // DeviceUtils is resolved on each call and not cached, so every UpdateDB gets whatever the
    // provider returns at that moment.
    return provideUpdateDB(module, deviceUtilsProvider.get());
  }

  public static AppModule_ProvideUpdateDBFactory create(
      AppModule module, Provider<DeviceUtils> deviceUtilsProvider) {
    return new AppModule_ProvideUpdateDBFactory(module, deviceUtilsProvider);
  }

  /** Proxies {@link AppModule#provideUpdateDB(DeviceUtils)}. */
  public static UpdateDB provideUpdateDB(AppModule instance, DeviceUtils deviceUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDB(deviceUtils));
  }
}
