/*
 * Tells Dagger how to build the CCI response parts: a CCIResponseDBHelper made with no arguments,
 * and an ICCIConfigResponse backed by CCIConfigResponseImpl. The ICCIConfigResponse takes that
 * helper together with area, devices and zone helpers. Both methods turn any exception from a
 * constructor into a RuntimeException, so neither provider method declares checked exceptions.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.cciResponse.CCIConfigResponseImpl;
import com.sydalor.cordova.wlx.lighting.callback.ICCIConfigResponse;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.cciResponse.CCIResponseDBHelper;

import dagger.Provides;

@dagger.Module
public class CCIResponseModule {

        /**
         * If the constructor throws, the exception is rethrown wrapped in a RuntimeException
         * so that the original cause reaches the caller.
         */
        @Provides
        public CCIResponseDBHelper providecciResponseDBHelper(){
            try {
                return new CCIResponseDBHelper();
            }catch (Exception e){
                throw new RuntimeException(e);
            }
        }

        @Provides
        public ICCIConfigResponse provideICCIConfigResponse(AreaDBHelper _areaDBHelper, CCIResponseDBHelper _AlarmsDBHelper , IDevicesDBHelper _iDevicesDBHelper, IZoneDBHelper _iZoneDBHelper){
            // The area dependency is requested as the concrete AreaDBHelper, not IAreaDBHelper, so
            // it resolves through a binding for that class rather than through AreaModule's
            // interface binding.
            try {
                return new CCIConfigResponseImpl(_areaDBHelper, _AlarmsDBHelper, _iDevicesDBHelper, _iZoneDBHelper);
            }catch (Exception e){
                throw new RuntimeException(e);
            }

        }
}
