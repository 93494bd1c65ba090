/*
 * Declares the factory contract that supplies the lighting plugin's service objects, with one
 * accessor per callback interface. Most accessors take no arguments. The wallstation configuration
 * accessor needs a WsButtonConfiguration from the caller. The zone service layer comes in three
 * overloads: one takes both database helpers, one takes only the zone helper, and one takes
 * neither. The implementing class decides whether each call returns a new instance or a shared
 * one.
 */
package com.sydalor.cordova.wlx.lighting.factory.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.callback.IAfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.callback.IArea;
import com.sydalor.cordova.wlx.lighting.callback.ICCIConfigResponse;
import com.sydalor.cordova.wlx.lighting.callback.IChange;
import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.callback.IDemandResponse;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceAction;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceControl;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceScan;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IManualOverrideTimer;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancy;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IScene;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.callback.ISite;
import com.sydalor.cordova.wlx.lighting.callback.IVendorModel;
import com.sydalor.cordova.wlx.lighting.callback.IWallstationConfig;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneServiceLayer;

/**
 * Factory Action Creator Interface
 */
public interface IFactoryActionCreator {

    IDevice getDeviceServiceInstance();

    IVendorModel getVendorModelServiceInstance();

    IArea getAreaServiceInstance();

    IOccupancy getOccupancyServiceInstance();

    IDayLightSet getDayLightSetServiceInstance();

    IGroup getGroupInstance();

    IChange getChangeInstance();

    IDeviceScan getDeviceScanInstance();

    IDeviceConfig getDeviceConfigInstance();

    /**
     * The return type is IDeviceAction, not an interface specific to connecting, so callers get
     * the general device-action contract.
     */
    IDeviceAction getDeviceConnectInstance();

    IManualOverrideTimer getMOTServiceInstance();

    IAfterhoursOccupancy getAHOServiceInstance();

    IDeviceControl getDeviceControlInstance();

    IZone getZoneServiceInstance();

    ISite getSiteServiceInstance();

    ISceneSet getSceneSetServiceInstance();

    IScene getSceneServiceInstance();

    IDemandResponse getDRServiceInstance();

    /**
     * This is the only service accessor that needs input, a WsButtonConfiguration supplied on each
     * call.
     */
    IWallstationConfig getWallStationConfigServiceInstance(WsButtonConfiguration wsButtonConfiguration);

    IOccupancySet getOccupancySetServiceInstance();

    /**
     * The three ZoneServiceLayer overloads go from both helpers, to the zone helper alone, to
     * none; any defaults for an omitted helper are left to the implementation.
     */
    ZoneServiceLayer getZoneServiceLayer(IZoneDBHelper zoneDB, IAreaDBHelper areaDB);

    ZoneServiceLayer getZoneServiceLayer(IZoneDBHelper zoneDB);

    ZoneServiceLayer getZoneServiceLayer();

    ICCIConfigResponse getCCIServiceInstance();
}
