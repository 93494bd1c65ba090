/*
 * Assigns a scene to a wall station button. configure checks the area, the device and the device's
 * config list, then builds an edited record. In that record, the button entry selects the scene by
 * id and unique id with the standard fade rate. It hands the record to WsButtonGenericConfig
 * through the zone-less constructor, so the message carries no zone and a zone address of 0.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonSceneInfo;

public class WsButtonSceneConfig extends WsButtonConfiguration {
    private String deviceId;
    private int buttonId;
    private String sceneId;
    private double fadeRate;
    private String areaId;
    /**
     * Passed with sceneId into the stored scene info and not used elsewhere in this class.
     */
    private int sceneUniqueId;

    public WsButtonSceneConfig(String deviceId, int buttonId, String sceneId, int sceneUniqueId,
                               String areaId) {
        this.deviceId = deviceId;
        this.buttonId = buttonId;
        this.sceneId = sceneId;
        this.fadeRate = fadeRate;
        this.areaId = areaId;
        this.sceneUniqueId = sceneUniqueId;
    }

    @Override
    public void configure(OnCallback onCallback) {
        AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(areaId);
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        // The area, the device and its wall station config list must exist before anything is
        // queued. Otherwise the caller receives BUTTON_CONFIG_ERROR.
        if (deviceDetailsDB != null && areaDetailsDB != null
                && deviceDetailsDB.getWallStationConfig() != null) {
            // Built only after the checks above pass.
            DeviceDetailsDB updatedDeviceDetails = getUpdatedDeviceDetails();

            new WsButtonGenericConfig(
                    buttonId,
                    areaId,
                    Constants.WallStationActions.SELECT_SCENE,
                    deviceDetailsDB,
                    updatedDeviceDetails
            ).configure(onCallback);
        } else {
            onCallback.onError(Constants.WallStation.BUTTON_CONFIG_ERROR);
        }
    }


    /**
     * Re-reads the device rather than reusing configure's result. It has no null check on the
     * config list of its own, so it depends on the re-read record also having one.
     */
    private DeviceDetailsDB getUpdatedDeviceDetails() {
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        if (deviceDetailsDB != null) {
            WallstationButtonDB wallstationButtonDB = new WallstationButtonDB(
                    buttonId,
                    Constants.WallStationActions.SELECT_SCENE,
                    Constants.WallStation.FADE_RATE,
                    null,
                    new WsButtonSceneInfo(sceneId, sceneUniqueId),
                    null
            );
            // 1-based button: button 2 replaces index 1, with no target area or zone stored, only
            // the scene info.
            deviceDetailsDB.getWallStationConfig().set(buttonId - 1, wallstationButtonDB);
        }
        return deviceDetailsDB;
    }
}
