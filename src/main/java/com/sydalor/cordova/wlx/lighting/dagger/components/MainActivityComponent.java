/*
 * Declares the Dagger component that injects MainActivity, listing the modules its graph may draw
 * on. Dagger generates DaggerMainActivityComponent from this interface. Because it is @Singleton,
 * singleton-scoped bindings get one instance per component object. DaggerManager builds and caches
 * one such object.
 */
package com.sydalor.cordova.wlx.lighting.dagger.components;

import com.norrovio.wlw.MainActivity;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AreaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CordovaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DemandResponseModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.NetworkModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SensorModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SiteModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This is needed for Dependency Injection in MainActivity and also the parts of the App needed
 * for Dependency Injection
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
        DemandResponseModule.class})
public interface MainActivityComponent {

    // Members-injection method: Dagger fills the activity's annotated fields from this graph and
    // returns nothing.
    void inject(MainActivity mainActivity);
}
