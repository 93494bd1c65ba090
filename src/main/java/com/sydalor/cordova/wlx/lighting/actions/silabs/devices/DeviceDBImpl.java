/*
 * Carries out device-record operations for the IDevice interface. Create, update and query calls
 * pass straight to DeviceDBLayer, with its callback. Removal, renaming and sensor configuration
 * first read the record through IDevicesDBHelper, check or change it, and report a message string
 * to the caller's OnCallback. Removal runs in a fixed order: unProvisionDevice refuses a device
 * that its sensor set names as an open-loop input. Otherwise deleteDevice removes the record and
 * then asks IOpenLoopSet to drop the device from open-loop sets, and that second step decides
 * which callback the caller gets.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devices;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceDBLayer;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceDBImpl implements IDevice, ISupplierInterface {

    /**
     * Uses the runtime class, so a subclass gets its own fully qualified name here.
     */
    private String TAG = getClass().getName();

    private final IAreaDBHelper iAreaDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final DeviceDBLayer deviceDBLayer;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    private final IOpenLoopSet iOpenLoopSet;
    private final IZoneDBHelper iZoneDBHelper;
    private final IDeviceConfig iDeviceConfig;


    /**
     * The parameter order (area, zone, layer, devices, daylight, open-loop, config) differs from
     * the field order. DeviceDBImpl_Factory.newInstance passes arguments in exactly this order, so
     * a change here needs the same change there.
     */
    @Inject
    public DeviceDBImpl(IAreaDBHelper iAreaDBHelper,
                        IZoneDBHelper iZoneDBHelper,
                        DeviceDBLayer deviceDBLayer,
                        IDevicesDBHelper iDevicesDBHelper,
                        IDaylightSetDBHelper iDaylightSetDBHelper,
                        IOpenLoopSet iOpenLoopSet,
                        IDeviceConfig iDeviceConfig) {

        this.iAreaDBHelper = iAreaDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.deviceDBLayer = deviceDBLayer;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.iOpenLoopSet = iOpenLoopSet;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDeviceConfig = iDeviceConfig;
    }

    /**
     * Each DeviceDBLayer call below gets the caller's callback unchanged, so what is reported and
     * when is decided there.
     */
    @Override
    public void createDevice(DeviceDetailsDB devicesDet,
                             OnCallback onCallback) {

        deviceDBLayer.createDevice(devicesDet, onCallback);
    }

    @Override
    public void updateDevice(DeviceDetailsDB devicesDet,
                             OnCallback onCallback) {
        deviceDBLayer.updateDevice(devicesDet, onCallback);
    }


    /**
     * Scoped by zone id, while the methods after it are scoped by area id.
     */
    @Override
    public void getDevices(String zoneId, OnCallback onCallback) {
        deviceDBLayer.getDevices(zoneId, onCallback);
    }

    @Override
    public void getDevicesInArea(String areaId, OnCallback onCallback) {
        deviceDBLayer.getDevicesInArea(areaId, onCallback);
    }


    @Override
    public void getSensorDevicesInArea(String areaId, String sensorId, OnCallback onCallback) {
        deviceDBLayer.getSensorDevicesInArea(areaId, sensorId, onCallback);
    }

    @Override
    public void getStandaloneDevices(String areaId, OnCallback onCallback) {
        deviceDBLayer.getStandaloneDevices(areaId, onCallback);
    }

    @Override
    public void getWSDevicesInArea(String areaId, OnCallback onCallback) {
        deviceDBLayer.getWSDevicesInArea(areaId, onCallback);
    }

    @Override
    public void getDeviceDetails(String nodeId,
                                 OnCallback onCallback) {
        deviceDBLayer.getDeviceDetails(nodeId, onCallback);
    }

    /**
     * Checks the device in two steps before any removal. If there is no record, the caller gets
     * "Device not found". If the device's sensor set has a non-null assigned OLDL value, the
     * caller gets the un-assign message and nothing is deleted. Otherwise deleteDevice does the
     * work. For example, a device whose sensor set has no OLDL assignment, or no sensor set at
     * all, goes on to deleteDevice.
     */
    @Override
    public void unProvisionDevice(String areaId,
                                  String deviceId,
                                  OnCallback onCallback) {

        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        if (deviceDetailsDB != null) {
            // A new SensorSetDBHelper is built on each call. A null result means the device has no
            // sensor set, which allows removal.
            SensorSetDetailsDB sensorSetByDeviceId =
                    new SensorSetDBHelper().getSensorSetByDeviceId(deviceId);
            if (sensorSetByDeviceId != null &&
                    sensorSetByDeviceId.getAssignedOLDL() != null) {
                onCallback.onError(
                        "This device is assigned as an Open-Loop Set Input. Please un-assign it first.");
            } else {
                // deleteDevice reads the record again before it deletes.
                deleteDevice(areaId, deviceId, onCallback);
            }
        } else {
            onCallback.onError("Device not found");
        }

    }

    /**
     * Reads the record before deleting it, because deleteDeviceFromOLDL is given the record's
     * details after its row is gone. A missing device gets the same ERROR_REMOVING_NODE as a
     * failed delete, unlike the "Device not found" in unProvisionDevice. If the open-loop cleanup
     * fails, the caller gets an error even though the device record has already been deleted.
     */
    @Override
    public void deleteDevice(String areaId,
                             String deviceId,
                             OnCallback onCallback) {

        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);

        if (deviceDetailsDB != null) {
            // The helper reports success as a boolean. A false result skips the open-loop cleanup
            // entirely.
            if (iDevicesDBHelper.deleteDevice(deviceId)) {
                CooperLog.d("Delete device", "====>delete working");

                // The Boolean values passed to this callback are ignored. Only which method fires
                // picks the caller's success or error constant.
                iOpenLoopSet.deleteDeviceFromOLDL(areaId, deviceId, deviceDetailsDB,
                        new OnCallback<Boolean, Boolean>() {
                            @Override
                            public void onSuccess(Boolean response) {
                                onCallback.onSuccess(Constants.NODE_REMOVED_SUCCESSFULLY);
                            }

                            @Override
                            public void onError(Boolean error) {
                                onCallback.onError(Constants.ERROR_REMOVING_NODE);
                            }
                        });

            } else {
                CooperLog.d("Delete device", "====>delete not working");
                onCallback.onError(Constants.ERROR_REMOVING_NODE);
            }
        } else {
            onCallback.onError(Constants.ERROR_REMOVING_NODE);
        }

    }


    /**
     * Looks at the first zone in the device's zone list and clears that zone's action info when
     * none of the devices in the zone has device action info, or the zone has no devices. It then
     * writes the zone back. For example, three devices in the zone that all have null action info
     * give an empty filtered array, so the zone's action info is cleared. If one of them has
     * action info, it is kept.
     */
    private void updateZoneDB(DeviceDetailsDB devicesDeatils,
                              OnCallback onCallback) {
        if (devicesDeatils != null) {
            // An empty zone list reports FAILED_TO_UPDATE_ZONE without touching any zone.
            if (devicesDeatils.getZones().stream().findFirst().isPresent()) {
                String zoneId = devicesDeatils.getZones().stream().findFirst().get().getId();
                ZoneDetailsDB zone = iZoneDBHelper.getZone(zoneId);
                List<DeviceDetailsDB> devicesList = iDevicesDBHelper.getDevices(zoneId);
                if (devicesList != null && devicesList.size() > 0) {
                    Object[] array = devicesList.stream()
                            .filter(device -> device.getDeviceActionInfo() != null).toArray();
                    if (array.length == 0) {
                        zone.setZoneActionInfo(null);
                    }
                } else {
                    zone.setZoneActionInfo(null);
                }


                // The write happens even when nothing was cleared. On success, the zone helper's
                // response string goes straight to the caller.
                iZoneDBHelper.updateZone(zone.getId(), zone, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String response) {
                        onCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(DBError error) {
                        onCallback.onError(Constants.Zone.FAILED_TO_UPDATE_ZONE);
                    }
                });
            } else {
                onCallback.onError(
                        Constants.Zone.FAILED_TO_UPDATE_ZONE);
            }
        } else {
            onCallback.onError(Constants.Zone.FAILED_TO_UPDATE_ZONE);
        }
    }

    /**
     * Trims the new name before saving it, so "  Lobby " is stored as "Lobby". deviceName must be
     * non-null for trim. A missing record ends the call with FAILED_TO_CHANGE_DEVICE_NAME before
     * any write.
     */
    @Override
    public void updateDeviceName(String deviceId, String deviceName,
                                 OnCallback onCallback) {

        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);
        if (deviceDetailsDB == null) {
            onCallback.onError(Constants.Device.FAILED_TO_CHANGE_DEVICE_NAME);
            return;
        }
        deviceDetailsDB.setName(deviceName.trim());
        // Writes under the stored record's own id, and any DB error becomes
        // FAILED_TO_CHANGE_DEVICE_NAME.
        iDevicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB,
                new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String response) {
                        onCallback.onSuccess(Constants.Device.DEVICE_NAME_CHANGE_SUCCESSFULLY);
                    }

                    @Override
                    public void onError(DBError error) {
                        onCallback.onError(Constants.Device.FAILED_TO_CHANGE_DEVICE_NAME);
                    }
                });
    }

    /**
     * Sets the device's configuration flag and its occupancy set together. When enable is true,
     * the set is replaced with a one-item list holding only a DeviceInfo with sensorId, so earlier
     * entries are dropped. When enable is false, the set becomes null and sensorId is not used.
     */
    @Override
    public void updateDeviceConfigurationStatus(String deviceId,
                                                String sensorId,
                                                boolean enable,
                                                OnCallback onCallback) {
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);
        if (deviceDetailsDB == null) {
            onCallback.onError(Constants.Device.FAILED_TO_CHANGE_DEVICE_SENSOR_CONFIG);
            return;
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceDetailsDB.setConfigurationStatus(enable);
        if (enable) {
            ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
            deviceInfo.setId(sensorId);
            deviceInfos.add(deviceInfo);
            deviceDetailsDB.setOccupancySet(deviceInfos);
        } else {
            deviceDetailsDB.setOccupancySet(null);
        }
        // Both the flag and the occupancy set are changed only on the in-memory record until this
        // update writes it back.
        iDevicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB,
                new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String response) {
                        onCallback.onSuccess(Constants.Device.DEVICE_SENSOR_CONFIGURATION_SUCCESSFULLY);
                    }

                    @Override
                    public void onError(DBError error) {
                        onCallback.onError(Constants.Device.FAILED_TO_CHANGE_DEVICE_SENSOR_CONFIG);
                    }
                });
    }


}
