/*
 * Configures a wall station button to raise or lower the light level of a zone or a whole area.
 * configure requires both the area and the device to exist, and otherwise reports
 * BUTTON_CONFIG_ERROR. When they exist, it builds an edited device record and picks RAISE_LEVEL or
 * LOWER_LEVEL from the boolean flag. It then passes everything, including zoneId and zoneAddress,
 * to WsButtonGenericConfig. WsButtonGenericConfig saves the record and sends the wall station
 * message.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonTargetArea;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonZoneInfo;

public class WsButtonRaiseLowerConfig extends WsButtonConfiguration {
    private String deviceId;
    private int buttonId;
    private String areaId;
    /**
     * Not set by the constructor; configure assigns it before handing it on.
     */
    private String selectedAction;
    /**
     * true selects RAISE_LEVEL and false selects LOWER_LEVEL, both here and in the stored button
     * entry.
     */
    private boolean isRaiseOrLower;
    private String zoneId;
    private int zoneAddress;

    public WsButtonRaiseLowerConfig(boolean isRaiseOrLower, String deviceId, int buttonId, String zoneId,
                                    String areaId, int zoneAddress) {
        this.deviceId = deviceId;
        this.buttonId = buttonId;
        this.areaId = areaId;
        this.zoneId = zoneId;
        this.isRaiseOrLower = isRaiseOrLower;
        this.zoneAddress = zoneAddress;
    }

    @Override
    public void configure(OnCallback onCallback) {
        AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(areaId);
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        if (deviceDetailsDB != null && areaDetailsDB != null) {
            // Non-null here because the device was just found. If its config list is null, the
            // record comes back unedited but is still saved by the database step.
            DeviceDetailsDB updatedDeviceDetails = getUpdatedDeviceDetails();

            if (isRaiseOrLower) {
                selectedAction = Constants.WallStationActions.RAISE_LEVEL;
            } else {
                selectedAction = Constants.WallStationActions.LOWER_LEVEL;
            }

            new WsButtonGenericConfig(
                    buttonId,
                    areaId,
                    zoneId,
                    zoneAddress,
                    selectedAction,
                    deviceDetailsDB,
                    updatedDeviceDetails
            ).configure(onCallback);
        } else {
            onCallback.onError(Constants.WallStation.BUTTON_CONFIG_ERROR);
        }
    }

    private DeviceDetailsDB getUpdatedDeviceDetails() {
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        if (deviceDetailsDB != null && deviceDetailsDB.getWallStationConfig() != null) {
            // A zone id equal to the area id targets the whole area
            if (zoneId.equals(areaId)) {
                WallstationButtonDB wallstationButtonDB = new WallstationButtonDB(
                        buttonId,
                        isRaiseOrLower ? Constants.WallStationActions.RAISE_LEVEL : Constants.WallStationActions.LOWER_LEVEL,
                        Constants.WallStation.FADE_RATE,
                        new WsButtonTargetArea(
                                areaId,
                                0
                        ),
                        null,
                        null
                );
                // Example: buttonId 3, flag false and zoneId "a1" equal to areaId "a1" put, at
                // index 2, a LOWER_LEVEL entry targeting area a1.
                deviceDetailsDB.getWallStationConfig().set(buttonId - 1, wallstationButtonDB);
            } else {
                WallstationButtonDB wallstationButtonDB = new WallstationButtonDB(
                        buttonId,
                        isRaiseOrLower ? Constants.WallStationActions.RAISE_LEVEL : Constants.WallStationActions.LOWER_LEVEL,
                        Constants.WallStation.FADE_RATE,
                        null,
                        null,
                        new WsButtonZoneInfo(
                                zoneId,
                                0
                        )
                );
                // Example: zoneId "z5" with areaId "a1" stores zone info for z5 instead of an area
                // target; the area and scene slots stay null.
                deviceDetailsDB.getWallStationConfig().set(buttonId - 1, wallstationButtonDB);
            }
        }
        return deviceDetailsDB;
    }
}
