/*
 * Configures a wall station button to set a fixed level on a zone or on a whole area. configure
 * requires both the area and the device to exist, and otherwise reports BUTTON_CONFIG_ERROR. When
 * they exist, it builds an edited device record whose button entry holds ZONE_LEVEL with the
 * requested level. It then passes that record, with zoneId and zoneAddress, to
 * WsButtonGenericConfig, which saves it and sends the wall station message.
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

public class WsButtonZoneConfig extends WsButtonConfiguration {

    private String deviceId;
    private int buttonId;
    private String areaId;
    private String zoneId;
    /**
     * The level stored in the button entry; it is written unchanged into the area or zone target.
     */
    private int level;
    private int zoneAddress;

    public WsButtonZoneConfig(String deviceId, int buttonId, String zoneId, int level, String areaId, int zoneAddress) {
        this.deviceId = deviceId;
        this.buttonId = buttonId;
        this.areaId = areaId;
        this.zoneId = zoneId;
        this.level = level;
        this.zoneAddress = zoneAddress;
    }

    @Override
    public void configure(OnCallback onCallback) {
        AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(areaId);
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        if (deviceDetailsDB != null && areaDetailsDB != null) {
            // Non-null because the device exists. A null config list returns the record unedited,
            // and it is still saved.
            DeviceDetailsDB updatedDeviceDetails = getUpdatedDeviceDetails();

            new WsButtonGenericConfig(
                    buttonId,
                    areaId,
                    zoneId,
                    zoneAddress,
                    Constants.WallStationActions.ZONE_LEVEL,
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
                        Constants.WallStationActions.ZONE_LEVEL,
                        Constants.WallStation.FADE_RATE,
                        new WsButtonTargetArea(
                                areaId,
                                level
                        ),
                        null,
                        null
                );
                // Example: buttonId 1, areaId and zoneId both "a1" and level 60 put, at index 0, a
                // ZONE_LEVEL entry targeting area a1 at level 60.
                deviceDetailsDB.getWallStationConfig().set(buttonId - 1, wallstationButtonDB);
            } else {
                WallstationButtonDB wallstationButtonDB = new WallstationButtonDB(
                        buttonId,
                        Constants.WallStationActions.ZONE_LEVEL,
                        Constants.WallStation.FADE_RATE,
                        null,
                        null,
                        new WsButtonZoneInfo(
                                zoneId,
                                level
                        )
                );
                // Example: zoneId "z7", areaId "a1", level 80 and buttonId 2 put, at index 1, a
                // ZONE_LEVEL entry with zone info (z7, 80) and no area target.
                deviceDetailsDB.getWallStationConfig().set(buttonId - 1, wallstationButtonDB);
            }
        }
        return deviceDetailsDB;
    }
}
