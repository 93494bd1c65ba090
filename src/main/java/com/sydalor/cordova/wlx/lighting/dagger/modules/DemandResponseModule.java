/*
 * Declares two unscoped bindings for demand response. One is a DemandResponseDBHelper built with
 * no dependencies. The other is an IDemandResponse implemented by DemandResponseImpl and built
 * from the area, demand-response, devices and zone helpers. Because the second binding consumes
 * the first and neither is scoped, each IDemandResponse injection constructs its own new
 * DemandResponseDBHelper.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse.DemandResponseImpl;
import com.sydalor.cordova.wlx.lighting.callback.IDemandResponse;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;

import dagger.Provides;

@dagger.Module
public class DemandResponseModule {

    @Provides
    public DemandResponseDBHelper provideDemandResponseDBHelper() {
        // A constructor exception is rethrown unchecked with the original cause attached.
        try {
            return new DemandResponseDBHelper();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Provides
    public IDemandResponse provideIDemandResponse(AreaDBHelper areaDBHelper,
                                                  DemandResponseDBHelper demandResponseDBHelper,
                                                  IDevicesDBHelper iDevicesDBHelper,
                                                  IZoneDBHelper iZoneDBHelper) {
        // If the DemandResponseImpl constructor throws, the stack trace is printed and the method
        // falls through to return null instead of rethrowing.
        try {
            return new DemandResponseImpl(areaDBHelper,
                    demandResponseDBHelper,
                    iDevicesDBHelper,
                    iZoneDBHelper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
