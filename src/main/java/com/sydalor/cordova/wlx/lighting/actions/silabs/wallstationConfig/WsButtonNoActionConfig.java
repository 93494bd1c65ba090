/*
 * Sets a wall station button to no action. configure reads the device and builds an edited copy
 * whose button entry holds NO_ACTION with the standard fade rate and no target. It then hands both
 * to WsButtonGenericConfig through the zone-less constructor. There is no area or device existence
 * check here: a missing device yields a null edited record, so the generic runner skips the
 * database step and still sends the message.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;

public class WsButtonNoActionConfig extends WsButtonConfiguration {

    private String deviceId;
    private int buttonId;
    private String areaId;

    public WsButtonNoActionConfig(String deviceId, int buttonId, String areaId) {
        this.deviceId = deviceId;
        this.buttonId = buttonId;
        this.areaId = areaId;
    }

    @Override
    public void configure(OnCallback onCallback) {
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);
        // The device is read a second time inside getUpdatedDeviceDetails, and that second result
        // is the one edited.
        DeviceDetailsDB updatedDeviceDetails = getUpdatedDeviceDetails();

        new WsButtonGenericConfig(
                buttonId,
                areaId,
                Constants.WallStationActions.NO_ACTION,
                deviceDetailsDB,
                updatedDeviceDetails
        ).configure(onCallback);
    }

    private DeviceDetailsDB getUpdatedDeviceDetails() {
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        if (deviceDetailsDB != null) {
            WallstationButtonDB wallstationButtonDB = new WallstationButtonDB(
                    buttonId,
                    Constants.WallStationActions.NO_ACTION,
                    Constants.WallStation.FADE_RATE,
                    null,
                    null,
                    null
            );
            if (deviceDetailsDB.getWallStationConfig() != null) {
                // buttonId is 1-based: button 1 replaces the entry at index 0, and the index must
                // already exist in the config list.
                deviceDetailsDB.getWallStationConfig().set(buttonId - 1, wallstationButtonDB);
            }
        }
        return deviceDetailsDB;
    }
}
