/*
 * Declares the Dagger component behind the plugin-side classes, with the modules of the activity
 * graph plus three more. DaggerManager builds one instance lazily from AppModule and CordovaModule
 * and routes every non-activity inject call through it. Because it is @Singleton, each
 * singleton-scoped binding gets one instance per component object. That instance is then shared by
 * everything injected here.
 */
package com.sydalor.cordova.wlx.lighting.dagger.components;

import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.PluginCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.WallStationButtonDefaults;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AfterhoursOccupancyModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AreaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CCIResponseModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CordovaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DemandResponseModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ManualOverrideTimerModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.NetworkModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SensorModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SiteModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBUtils;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.factory.FactoryActionCreatorImpl;

import dagger.Component;

import com.sydalor.cordova.wlx.lighting.backgroundSync.BackupWorkManager;

import javax.inject.Singleton;

/**
 * This is needed for Dependency Injection in EatonWBLE.java, PluginCallback.java, helps to inject
 * necessary params into those classes
 */

@Singleton
@Component(modules = {
        AppModule.class,
        CordovaModule.class,
        SiteModule.class,
        AreaModule.class,
        ZoneModule.class,
        OccupancyModule.class,
        SceneModule.class,
        DeviceModule.class,
        DaylightSetModule.class,
        SensorModule.class,
        NetworkModule.class,
        DemandResponseModule.class,
        CCIResponseModule.class,
        AfterhoursOccupancyModule.class,
        ManualOverrideTimerModule.class
})
public interface WBLEPluginComponent {

    // Each inject overload is a members-injection method: Dagger writes the target's annotated
    // fields and returns nothing.
    void inject(EatonWBLE eatonWBLE);

    // A separate overload is needed for each concrete type, because Dagger generates injection
    // only for the declared parameter type and not for subclasses.
    void inject(PluginCallback pluginCallback);

    void inject(WallStationButtonDefaults wallStationButtonDefaults);

    void inject(WsButtonConfiguration wsButtonConfiguration);

    // The database classes here share the same singleton-scoped bindings as the plugin classes
    // above.
    void inject(DaylightSetDBUtils daylightSetDBUtils);

    // Injecting DatabaseHelper through this component gives it the same singleton instances as
    // DaylightSetDBUtils.
    void inject(DatabaseHelper databaseHelper);

    void inject(FactoryActionCreatorImpl factoryActionCreatorImpl);

    // BackupWorkManager is injected through the same plugin graph and shares its singletons.
    void inject(BackupWorkManager backupWorkManager);
}
