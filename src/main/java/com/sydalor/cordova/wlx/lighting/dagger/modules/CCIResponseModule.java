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
         * If the constructor throws, the stack trace is printed and null is returned. The
         * generated factory then throws NullPointerException on that null.
         */
        @Provides
        public CCIResponseDBHelper providecciResponseDBHelper(){
            try {
                return new CCIResponseDBHelper();
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Same failure handling as above. This method asks for the concrete AreaDBHelper type,
         * which the IAreaDBHelper binding in AreaModule does not satisfy.
         */
        @Provides
        public ICCIConfigResponse provideICCIConfigResponse(AreaDBHelper _areaDBHelper, CCIResponseDBHelper _AlarmsDBHelper , IDevicesDBHelper _iDevicesDBHelper, IZoneDBHelper _iZoneDBHelper){
            try {
                return new CCIConfigResponseImpl(_areaDBHelper, _AlarmsDBHelper, _iDevicesDBHelper, _iZoneDBHelper);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;

        }
}
