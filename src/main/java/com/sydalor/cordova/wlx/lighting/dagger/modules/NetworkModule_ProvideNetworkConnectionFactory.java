/*
 * Supplies a NetworkConnection on each get() by taking an Activity from its provider and passing
 * it to NetworkModule.provideNetworkConnection. A null result from the module is not returned:
 * Dagger's checkNotNullFromProvides turns it into a NullPointerException.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import android.app.Activity;

import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkConnectionFactory implements Factory<NetworkConnection> {
  private final NetworkModule module;

  private final Provider<Activity> activityProvider;

  public NetworkModule_ProvideNetworkConnectionFactory(NetworkModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NetworkConnection get() {
    // The Activity is taken at call time, not when the factory is built, so each get() uses
    // whatever the provider yields at that moment.
    return provideNetworkConnection(module, activityProvider.get());
  }

  public static NetworkModule_ProvideNetworkConnectionFactory create(NetworkModule module,
      Provider<Activity> activityProvider) {
    return new NetworkModule_ProvideNetworkConnectionFactory(module, activityProvider);
  }

  public static NetworkConnection provideNetworkConnection(NetworkModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnection(activity));
  }
}
