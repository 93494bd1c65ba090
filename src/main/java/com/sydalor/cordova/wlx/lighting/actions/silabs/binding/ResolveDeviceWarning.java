/*
 * Clears a device's warning by delegating to DeviceMovement, then applies its zone's scene
 * configuration. resolveDeviceWarning loads the device and its first zone and checks the zone's
 * stored action. When that action permits it, the area is loaded and the device is passed to
 * DeviceMovement. On FINISHED_ALL_REQUEST the zone's scenes are applied, and the result string is
 * always passed on to the caller. Other zone actions, and devices without zones, are answered with
 * a fixed error constant.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models.ActionType;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import javax.inject.Inject;

/**
 * ResolveDeviceWarning class is used to resolve the warning for the device through DeviceMovement,
 * based on the action stored for the device's zone in the database, and then applies the zone's scenes.
 * **/
public class ResolveDeviceWarning {

    private final IAreaDBHelper iAreaDBHelper;
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final ISceneSet iSceneSet;
    private final DeviceMovement deviceMovement;

    /**
     * Marked for injection, so the DI graph supplies the helpers and DeviceMovement.
     */
    @Inject
    public ResolveDeviceWarning(final IAreaDBHelper iAreaDBHelper, final IZoneDBHelper iZoneDBHelper, final IDevicesDBHelper iDevicesDBHelper, final ISceneSet iSceneSet, final DeviceMovement deviceMovement) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iSceneSet = iSceneSet;
        this.deviceMovement = deviceMovement;
    }

    public void resolveDeviceWarning(String deviceID, final OnCallback<String, String> onCallback) {
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceID);
        // A device with a null or empty zone list has nothing to resolve and gets
        // NO_WARNING_TO_RESOLVE.
        if (deviceDetailsDB.getZones() != null && deviceDetailsDB.getZones().size() > 0) {
            // Only the first zone entry is used; each entry is cast to DeviceInfo to read the zone
            // ID.
            ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(((DeviceInfo) deviceDetailsDB.getZones().get(0)).getId());
            if (zoneDetailsDB.getZoneActionInfo() != null) {
                // Only ZONE_DELETION, DEVICE_MOVEMENT and WARNING zone actions allow a
                // device-level fix; any other pending zone action must be cleared at the zone
                // level first.
                if (zoneDetailsDB.getZoneActionInfo().getAction().equals(ActionType.ZONE_DELETION.toString()) || zoneDetailsDB.getZoneActionInfo().getAction().equals(ActionType.DEVICE_MOVEMENT.toString()) || zoneDetailsDB.getZoneActionInfo().getAction().equals(ActionType.WARNING.toString())) {
                    AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(zoneDetailsDB.getZone_area());
                    deviceMovement.resolveDeviceWarning(deviceDetailsDB, areaDetailsDB, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String s) {
                            // Scenes are applied only when every movement step has finished. Other
                            // success strings are passed on without applying scenes.
                            if (s.equals(Constants.FINISHED_ALL_REQUEST)) {
                                applyScene(zoneDetailsDB);
                            }
                            // The scene request is not awaited, so the caller is told of success
                            // right after it is sent.
                            onCallback.onSuccess(s);
                        }

                        @Override
                        public void onError(String s) {
                            onCallback.onError(s);
                        }
                    });
                } else {
                    onCallback.onError(Constants.RecoverDevice.PLEASE_RESOLVE_ZONE_WARNING);
                }
            } else {
                // A zone with no pending action takes the same path as the allowed actions above.
                AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(zoneDetailsDB.getZone_area());
                deviceMovement.resolveDeviceWarning(deviceDetailsDB, areaDetailsDB, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (s.equals(Constants.FINISHED_ALL_REQUEST)) {
                            applyScene(zoneDetailsDB);
                        }
                        onCallback.onSuccess(s);
                    }

                    @Override
                    public void onError(String s) {
                        onCallback.onError(s);
                    }
                });
            }
        } else {
            onCallback.onError(Constants.RecoverDevice.NO_WARNING_TO_RESOLVE);
        }
    }


    /***
     * Applies the scene config of the zone of the moved device
     **/
    private void applyScene(ZoneDetailsDB zoneDetailsDB) {
        // Fire-and-forget: both callbacks are empty, so the outcome of the scene application is
        // not reported.
        if (zoneDetailsDB != null) {
            iSceneSet.applyMultiSceneConfiguration(zoneDetailsDB.getId(), new OnCallback() {
                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onError(Object o) {

                }
            });
        }
    }
}
