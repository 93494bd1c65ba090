/*
 * Dagger factory for GroupImpl: get pulls a ZoneDBLayer from the provider on each call and passes
 * it to newInstance, so every call yields a new GroupImpl.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.group;

import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupImpl_Factory implements Factory<GroupImpl> {
    private final Provider<ZoneDBLayer> zoneDBLayerProvider;

    public GroupImpl_Factory(Provider<ZoneDBLayer> zoneDBLayerProvider) {
        this.zoneDBLayerProvider = zoneDBLayerProvider;
    }

    @Override
    public GroupImpl get() {
        return newInstance(zoneDBLayerProvider.get());
    }

    public static GroupImpl_Factory create(Provider<ZoneDBLayer> zoneDBLayerProvider) {
        return new GroupImpl_Factory(zoneDBLayerProvider);
    }

    /**
     * Lets a caller that already holds a ZoneDBLayer build the instance without a provider.
     */
    public static GroupImpl newInstance(ZoneDBLayer zoneDBLayer) {
        return new GroupImpl(zoneDBLayer);
    }
}
