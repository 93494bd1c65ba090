/*
 * Application-wide Dagger bindings. The module holds the Application given to its constructor and
 * exposes it both as a qualified Context and as an Application. It also builds database import,
 * export, backup, restore and device-warning objects from helper interfaces resolved by the graph.
 * ExportLocalDB, ImportLocalDB, BackUpSync and RestoreSite are all built around a LocalDBImport.
 * Apart from the two methods that return the stored Application, each provider method constructs a
 * new object on every call, and none catches exceptions.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import android.app.Application;
import android.content.Context;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.ResolveDeviceWarning;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.ExportADKDB;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.ImportLocalDB;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackUpSync;
import com.sydalor.cordova.wlx.lighting.backgroundSync.restore.RestoreSite;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.dagger.annotations.ApplicationContext;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.export.ExportLocalDB;
import com.sydalor.cordova.wlx.lighting.database.export.UpdateDB;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module
public class AppModule {

    /**
     * Set once by the constructor. provideContext and provideApplication both return this same
     * reference, so the qualified Context and the Application are one instance.
     */
    private Application mApp;

    public AppModule(Application app){
        mApp=app;
    }

    @ApplicationContext
    @Provides
    public Context provideContext(){return mApp;}

    @Provides
    public Application provideApplication() {return mApp;}

    /**
     * The occupancy-set helper is taken as a Lazy, so LocalDBImport receives a handle and the
     * helper is resolved only on the handle's first get(). The other seven helpers are resolved
     * before this method runs.
     */
    @Provides
    public LocalDBImport provideLocalDBImport(IAreaDBHelper areaDBHelper,ISiteDBHelper siteDBHelper,
                                              IDaylightSetDBHelper daylightSetDBHelper,
                                              Lazy<IOccupancySetDBHelper> occupancySetDBHelper,
                                              IZoneDBHelper zoneDBHelper,
                                              IDevicesDBHelper devicesDBHelper,ISceneDBHelper sceneDBHelper,
                                              ISensorSet sensorSet){
        return new LocalDBImport(areaDBHelper,siteDBHelper,daylightSetDBHelper,occupancySetDBHelper,
                zoneDBHelper,devicesDBHelper,sceneDBHelper,sensorSet);
    }

    @Provides
    public ExportADKDB provideExportADKDB(IZoneDBHelper zoneDBHelper,IDevicesDBHelper devicesDBHelper,
                                          IDaylightSetDBHelper daylightSetDBHelper,
                                          IOccupancySetDBHelper occupancySetDBHelper){
        return new ExportADKDB(zoneDBHelper,devicesDBHelper,daylightSetDBHelper,occupancySetDBHelper);
    }

    @Provides
    public UpdateDB provideUpdateDB(DeviceUtils utils){
        return new UpdateDB(utils);
    }

    @Provides
    public ExportLocalDB provideExportLocalDB(LocalDBImport ldbi,ISiteDBHelper siteDBHelper){
        return new ExportLocalDB(ldbi,siteDBHelper);
    }

    @Provides
    public ImportLocalDB provideImportLocalDB(LocalDBImport ldbi){
        return new ImportLocalDB(ldbi);
    }

    @Provides
    public ResolveDeviceWarning provideResolveDeviceWarning(IAreaDBHelper areaDBHelper, IZoneDBHelper zoneDBHelper, IDevicesDBHelper devicesDBHelper, ISceneSet sceneSet, DeviceMovement movement){
        return new ResolveDeviceWarning(areaDBHelper,zoneDBHelper,devicesDBHelper,sceneSet,movement);
    }

    /**
     * BackUpSync and RestoreSite take a LocalDBImport rather than the individual table helpers.
     * Whether they share one instance with ExportLocalDB and ImportLocalDB depends on how the
     * graph binds LocalDBImport, since provideLocalDBImport returns a new object per call.
     */
    @Provides
    public BackUpSync provideBackUpSync(ISiteDBHelper siteDBHelper,LocalDBImport ldbi){
        return new BackUpSync(siteDBHelper,ldbi);
    }

    @Provides
    public RestoreSite provideRestoreSite(LocalDBImport ldbi){
        return new RestoreSite(ldbi);
    }


}
