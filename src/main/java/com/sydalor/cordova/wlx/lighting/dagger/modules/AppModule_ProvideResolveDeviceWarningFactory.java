/*
 * Supplies a ResolveDeviceWarning to Dagger by taking an area helper, a zone helper, a devices
 * helper, a scene setter and a device-movement object from five providers. It hands them, in that
 * order, to AppModule.provideResolveDeviceWarning. The providers are stored at construction and
 * read only when get() runs, so building this factory creates none of the dependencies. The static
 * proxy is where the module method is called, and it rejects a null result.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.ResolveDeviceWarning;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResolveDeviceWarningFactory
    implements Factory<ResolveDeviceWarning> {
  /**
   * Module instance whose provideResolveDeviceWarning builds the object; every get() reuses this
   * same instance.
   */
  private final AppModule module;

  private final Provider<IAreaDBHelper> iAreaDBHelperProvider;

  private final Provider<IZoneDBHelper> iZoneDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<ISceneSet> iSceneSetProvider;

  private final Provider<DeviceMovement> deviceMovementProvider;

  public AppModule_ProvideResolveDeviceWarningFactory(
      AppModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceMovement> deviceMovementProvider) {
    this.module = module;
    this.iAreaDBHelperProvider = iAreaDBHelperProvider;
    this.iZoneDBHelperProvider = iZoneDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.iSceneSetProvider = iSceneSetProvider;
    this.deviceMovementProvider = deviceMovementProvider;
  }

  @Override
  public ResolveDeviceWarning get() {
    // Each provider is asked again on every call, so whether two get() calls share helpers depends
    // on how those providers are bound. The arguments go in the module method's parameter order.
    return provideResolveDeviceWarning(
        module,
        iAreaDBHelperProvider.get(),
        iZoneDBHelperProvider.get(),
        iDevicesDBHelperProvider.get(),
        iSceneSetProvider.get(),
        deviceMovementProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with the same arguments.
   */
  public static AppModule_ProvideResolveDeviceWarningFactory create(
      AppModule module,
      Provider<IAreaDBHelper> iAreaDBHelperProvider,
      Provider<IZoneDBHelper> iZoneDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<ISceneSet> iSceneSetProvider,
      Provider<DeviceMovement> deviceMovementProvider) {
    return new AppModule_ProvideResolveDeviceWarningFactory(
        module,
        iAreaDBHelperProvider,
        iZoneDBHelperProvider,
        iDevicesDBHelperProvider,
        iSceneSetProvider,
        deviceMovementProvider);
  }

  /** Proxies {@link AppModule#provideResolveDeviceWarning(IAreaDBHelper, IZoneDBHelper, IDevicesDBHelper, ISceneSet, DeviceMovement)}. */
  public static ResolveDeviceWarning provideResolveDeviceWarning(
      AppModule instance,
      IAreaDBHelper iAreaDBHelper,
      IZoneDBHelper iZoneDBHelper,
      IDevicesDBHelper iDeviceDBHelper,
      ISceneSet iSceneSet,
      DeviceMovement deviceMovement) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never passes null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideResolveDeviceWarning(
        iAreaDBHelper, iZoneDBHelper, iDeviceDBHelper, iSceneSet, deviceMovement));
  }
}
