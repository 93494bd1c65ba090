/*
 * Dagger factory for DaylightSetDBLayer in which each get resolves the helper provider at once and
 * builds a new layer around it, unlike the daylight helper's factory, which puts its dependency
 * behind a Lazy.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaylightSetDBLayer_Factory implements Factory<DaylightSetDBLayer> {
  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  public DaylightSetDBLayer_Factory(Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
  }

  @Override
  public DaylightSetDBLayer get() {
    return newInstance(iDaylightSetDBHelperProvider.get());
  }

  public static DaylightSetDBLayer_Factory create(
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider) {
    return new DaylightSetDBLayer_Factory(iDaylightSetDBHelperProvider);
  }

  /**
   * Builds a layer from a helper that is already resolved, with no Provider involved.
   */
  public static DaylightSetDBLayer newInstance(IDaylightSetDBHelper iDaylightSetDBHelper) {
    return new DaylightSetDBLayer(iDaylightSetDBHelper);
  }
}
