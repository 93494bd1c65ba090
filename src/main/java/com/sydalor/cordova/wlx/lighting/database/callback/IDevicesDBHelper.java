/*
 * Declares device storage operations keyed by device, area or site id. Some return DeviceDetailsDB
 * directly, and others deliver lists through callbacks.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsResponseDB;

import java.util.List;

public interface IDevicesDBHelper {

    void createDevice(DeviceDetailsDB deviceDetailsDB, OnCallback<String, DBError> callback);

    void updateDevice(String deviceId, DeviceDetailsDB deviceDetailsDB, OnCallback<String, DBError> callback);

    void getDevice(String deviceId, OnCallback<DeviceDetailsDB, DBError> callback);

    void getDevices(String areaId, OnCallback<List<DeviceDetailsDB>, DBError> callback);

    void getDeviceInAreaResponse(String areaId, OnCallback<List<DeviceDetailsResponseDB>, DBError> callback);

    void getWSDeviceInAreaResponse(String areaId, OnCallback<List<DeviceDetailsResponseDB>, DBError> callback);

    /**
     * Takes a single device id but delivers a List of DeviceDetailsResponseDB.
     */
    void getDeviceResponse(String deviceId, OnCallback<List<DeviceDetailsResponseDB>, DBError> callback);

    DeviceDetailsDB getDevice(String deviceId);

    /**
     * Despite its plural name, this returns a single DeviceDetailsDB for a device id and an area
     * id.
     */
    DeviceDetailsDB getDevices(String DeviceId, String areaId);

    List<DeviceDetailsDB> getDevices(String areaId);

    List<DeviceDetailsDB> getDeviceInArea(String areaId);

    void getStandaloneDevices(String siteId, OnCallback<List<DeviceDetailsResponseDB>, DBError> onCallback);

    /**
     * This both returns a List and accepts a callback named db, so check which of the two an
     * implementation fills.
     */
    List<DeviceDetailsDB> getDevicesByDeviceType(String areaId, String deviceTypeId, OnCallback<List<DeviceDetailsDB>, DBError> db);

    boolean deleteDevice(String deviceId);
}
