/*
 * Binds one NetworkConnection, created from the injected Activity, per Singleton-scoped component,
 * so every injection within that component shares the instance.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import android.app.Activity;

import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {
    @Provides @Singleton
    public NetworkConnection provideNetworkConnection(Activity activity) {
        return new NetworkConnection(activity);
    }
}
