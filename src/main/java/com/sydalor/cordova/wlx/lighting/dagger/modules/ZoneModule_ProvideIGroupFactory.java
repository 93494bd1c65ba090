/*
 * Builds IGroup for the graph by resolving a ZoneDBLayer and passing it to
 * ZoneModule.provideIGroup. Each get resolves the layer again and keeps no result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZoneModule_ProvideIGroupFactory implements Factory<IGroup> {
  private final ZoneModule module;

  private final Provider<ZoneDBLayer> zoneDBLayerProvider;

  public ZoneModule_ProvideIGroupFactory(ZoneModule module,
      Provider<ZoneDBLayer> zoneDBLayerProvider) {
    this.module = module;
    this.zoneDBLayerProvider = zoneDBLayerProvider;
  }

  @Override
  public IGroup get() {
    // Resolving the layer can itself build ZoneUtils and IZoneDBHelper through their factories,
    // since the layer depends on them.
    return provideIGroup(module, zoneDBLayerProvider.get());
  }

  public static ZoneModule_ProvideIGroupFactory create(ZoneModule module,
      Provider<ZoneDBLayer> zoneDBLayerProvider) {
    return new ZoneModule_ProvideIGroupFactory(module, zoneDBLayerProvider);
  }

  public static IGroup provideIGroup(ZoneModule instance, ZoneDBLayer zoneDBLayer) {
    // If the module caught a constructor failure and returned null, this check throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIGroup(zoneDBLayer));
  }
}
