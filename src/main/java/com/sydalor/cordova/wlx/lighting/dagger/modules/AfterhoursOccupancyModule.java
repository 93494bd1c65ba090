/*
 * Dagger bindings for after-hours occupancy. One method builds the after-hours database helper;
 * the other combines it with the area, occupancy-set and zone helpers to build the
 * IAfterhoursOccupancy implementation. Both methods catch any exception thrown during
 * construction, print its stack trace and return null instead of rethrowing.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy.AfterhoursOccupancyImpl;
import com.sydalor.cordova.wlx.lighting.callback.IAfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.AfterhoursOccDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import dagger.Provides;

@dagger.Module
public class AfterhoursOccupancyModule {

    @Provides
    public AfterhoursOccDBHelper provideAhoDBHelper(){
        // A null returned from here does not reach callers as null. The matching factory passes
        // the result to checkNotNullFromProvides, which throws a NullPointerException, so a failed
        // constructor becomes that exception.
        try {
            return new AfterhoursOccDBHelper();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Provides
    public IAfterhoursOccupancy provideIAfterhoursOccupancy(AreaDBHelper areaDBHelper,
                                                            AfterhoursOccDBHelper ahoDBHelper,
                                                            IOccupancySetDBHelper occupancySetDBHelper,
                                                            IZoneDBHelper zoneDBHelper){
        // The four helpers arrive already resolved. Only the constructor of
        // AfterhoursOccupancyImpl can raise the exception caught below.
        try {
            return new AfterhoursOccupancyImpl(areaDBHelper,ahoDBHelper,occupancySetDBHelper,zoneDBHelper);
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
