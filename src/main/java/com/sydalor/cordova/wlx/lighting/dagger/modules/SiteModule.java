/*
 * Declares how the graph builds site objects. An ISiteDBHelper is assembled from five per-entity
 * database helpers, and an ISite is built from that site helper plus a LocalDBImport, so the site
 * helper must be resolvable before any ISite can be made. Both methods print any constructor
 * failure and rethrow it wrapped in a RuntimeException.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.sites.SiteImpl;
import com.sydalor.cordova.wlx.lighting.callback.ISite;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sites.SiteDBHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class SiteModule {

    @Provides
    public ISiteDBHelper provideISiteDBHelper(IAreaDBHelper areaDBHelper,
                                              IZoneDBHelper zoneDBHelper,
                                              IOccupancySetDBHelper occupancySetDBHelper,
                                              ISceneDBHelper sceneDBHelper,
                                              IDaylightSetDBHelper daylightSetDBHelper) {
        // Any constructor exception is printed and rethrown wrapped in a RuntimeException, so the
        // original cause travels with the failure.
        try{
            ISiteDBHelper siteDBHelper = new SiteDBHelper(areaDBHelper, zoneDBHelper,
                    occupancySetDBHelper, sceneDBHelper, daylightSetDBHelper);
            return siteDBHelper;
        } catch(Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Provides
    public ISite provideISite(ISiteDBHelper siteDBHelper, LocalDBImport ldbi) {
        // As with the helper above, a failure in the SiteImpl constructor is printed and rethrown
        // as a RuntimeException carrying the cause. Such a failure therefore reaches the caller as
        // an exception, and this method never returns null.
        try{
            ISite iSite = new SiteImpl(siteDBHelper, ldbi);
            return iSite;
        } catch(Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
