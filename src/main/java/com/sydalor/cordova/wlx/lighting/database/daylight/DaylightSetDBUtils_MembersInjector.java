/*
 * Dagger members injector for DaylightSetDBUtils: injectMembers takes a devices helper and then a
 * zone helper from their providers and writes them straight into the instance's public fields.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight;

import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaylightSetDBUtils_MembersInjector implements MembersInjector<DaylightSetDBUtils> {
  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  public DaylightSetDBUtils_MembersInjector(Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
  }

  public static MembersInjector<DaylightSetDBUtils> create(
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider) {
    return new DaylightSetDBUtils_MembersInjector(iDevicesDBHelperProvider, iZoneDBHelperProvider);
  }

  @Override
  public void injectMembers(DaylightSetDBUtils instance) {
    // The providers are asked again on every injectMembers call, so whether repeated injections
    // share helpers depends on how the providers are scoped.
    injectIDevicesDBHelper(instance, iDevicesDBHelperProvider.get());
    injectIZoneDBHelper(instance, iZoneDBHelperProvider.get());
  }

  /**
   * These static setters let other wiring assign one field at a time from a helper that is already
   * resolved.
   */
  public static void injectIDevicesDBHelper(
      DaylightSetDBUtils instance, IDevicesDBHelper iDevicesDBHelper) {
    instance.iDevicesDBHelper = iDevicesDBHelper;
  }

  public static void injectIZoneDBHelper(
      DaylightSetDBUtils instance, IZoneDBHelper iZoneDBHelper) {
    instance.iZoneDBHelper = iZoneDBHelper;
  }
}
