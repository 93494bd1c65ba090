/*
 * Dagger factory for UpdateDB. get() takes a DeviceUtils from the held provider and passes it to
 * newInstance, which calls the constructor. create wraps a provider in a new factory.
 */
package com.sydalor.cordova.wlx.lighting.database.export;

import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDB_Factory implements Factory<UpdateDB> {
  private final javax.inject.Provider<DeviceUtils> deviceUtilsProvider;

  public UpdateDB_Factory(javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public UpdateDB get() {
    return newInstance(deviceUtilsProvider.get());
  }

  public static UpdateDB_Factory create(javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {
    return new UpdateDB_Factory(deviceUtilsProvider);
  }

  public static UpdateDB newInstance(DeviceUtils deviceUtils) {
    return new UpdateDB(deviceUtils);
  }
}
