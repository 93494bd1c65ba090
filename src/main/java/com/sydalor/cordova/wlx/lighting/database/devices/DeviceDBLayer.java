/*
 * Turns device results from IDevicesDBHelper into what callers receive. Each public method makes
 * one helper query or write and, on success, passes the result, often a JSON object built by
 * DeviceUtils, to a raw OnCallback. Every DBError is passed on as its toString text. updateDevice
 * adds a step: after a successful update of a device whose type is not WS, battery WS or "RSP", it
 * creates a closed daylight set for that device through IDaylightSetDBHelper when none exists. All
 * three collaborators come in through the constructor and never change.
 */
package com.sydalor.cordova.wlx.lighting.database.devices;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBUtils;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsResponseDB;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

public class DeviceDBLayer {

    private String TAG = getClass().getName();

    private final IDevicesDBHelper iDevicesDBHelper;
    private final DeviceUtils deviceUtils;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;

    @Inject
    public DeviceDBLayer(final IDevicesDBHelper iDevicesDBHelper, final DeviceUtils deviceUtils,
                         final IDaylightSetDBHelper iDaylightSetDBHelper){

        this.iDevicesDBHelper = iDevicesDBHelper;
        this.deviceUtils = deviceUtils;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
    }


    /**
     * On success the caller receives the JSON object that DeviceUtils builds from the record, not
     * the DeviceDetailsDB itself.
     */
    public void getDeviceDetails(String deviceId, final OnCallback onCallback){
        iDevicesDBHelper.getDevice(deviceId, new OnCallback<DeviceDetailsDB, DBError>() {
            @Override
            public void onSuccess(DeviceDetailsDB deviceDetailsDB) {
                onCallback.onSuccess(deviceUtils.getDeviceDetailsJSONObject(deviceDetailsDB));
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

    public void createDevice(DeviceDetailsDB deviceDetailsDB, final OnCallback onCallback){
        iDevicesDBHelper.createDevice(deviceDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String deviceId) {
                // The new id is written into the caller's object before onSuccess, so code holding
                // deviceDetailsDB sees the id once the callback runs.
                deviceDetailsDB.setId(deviceId);
                onCallback.onSuccess(deviceId);
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

    public void updateDevice(DeviceDetailsDB deviceDetailsDB, final OnCallback onCallback){
        iDevicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String deviceId) {
                // The type is read from the argument, not from the stored record. For example, a
                // device of type "RSP" only gets the success callback, while a type matching
                // neither WS constant first goes through createDaylightSet.
                final String deviceType = deviceDetailsDB.getDeviceType();
                if(!(deviceType.equals(Constants.Device.DEVICE_TYPE_WS) || deviceType.equals(Constants.Device.DEVICE_TYPE_BATTERY_WS)
                || deviceType.equals("RSP"))){
                    // Its result reaches only the log, so the caller's success says nothing about
                    // whether the daylight set was created.
                    createDaylightSet(deviceDetailsDB);
                }
                onCallback.onSuccess(deviceId);
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

    public void getDevices(String status, final OnCallback onCallback){
        iDevicesDBHelper.getDeviceResponse(status, new OnCallback<List<DeviceDetailsResponseDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsResponseDB> deviceDetailsResponseDBList) {
                // The status filter goes to the query, and the DEVICES constant is handed to the
                // converter along with the list.
                onCallback.onSuccess(deviceUtils.getDeviceJSONObjectFromDeviceDetails(deviceDetailsResponseDBList, Constants.Device.DEVICES));
            }
            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

    /**
     * getSensorDevicesInArea and getStandaloneDevices make this same area query; only the
     * DeviceUtils conversion applied to the list differs.
     */
    public void getDevicesInArea(String status, final OnCallback onCallback){
        iDevicesDBHelper.getDeviceInAreaResponse(status, new OnCallback<List<DeviceDetailsResponseDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsResponseDB> deviceDetailsModelList) {
                onCallback.onSuccess(deviceUtils.getDeviceJSONObjectFromDeviceDetails(deviceDetailsModelList));
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

    public void getSensorDevicesInArea(String areaId, String occId, final OnCallback onCallback){
        iDevicesDBHelper.getDeviceInAreaResponse(areaId, new OnCallback<List<DeviceDetailsResponseDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsResponseDB> deviceDetailsModelList) {
                // occId is not part of the query; it is used only when DeviceUtils builds the
                // JSON.
                onCallback.onSuccess(deviceUtils.getSensorDeviceJSONObjectFromDeviceDetails(occId, deviceDetailsModelList));
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

    public void getStandaloneDevices(String areaId, final OnCallback onCallback){
        iDevicesDBHelper.getDeviceInAreaResponse(areaId, new OnCallback<List<DeviceDetailsResponseDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsResponseDB> deviceDetailsModelList) {
                onCallback.onSuccess(deviceUtils.getDeviceListByAreaId(deviceDetailsModelList));
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

    /**
     * Builds the set from the device's stored details, unless the device already has its
     * closed-loop set. The outcome appears only in the log.
     */
    private void createDaylightSet(DeviceDetailsDB deviceDetailsDB){
        // The lookup is keyed by the device id and the Closed type, so an Open set for the same
        // device does not prevent creation.
        if (!iDaylightSetDBHelper.getDayLightSetByInputDevice(deviceDetailsDB.getId(), DaylightType.Closed).isEmpty()) return;

        // The new set's contents are derived entirely from the device record by the
        // DaylightSetDBUtils singleton.
        DaylightSetDetailsDB daylightSetDetailsDB = DaylightSetDBUtils.getInstance().getDaylightSetDetails(deviceDetailsDB);
        iDaylightSetDBHelper.createDaylightSet(daylightSetDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String data) {
                CooperLog.i(TAG, "Daylight Set Created " + data);
            }

            @Override
            public void onError(DBError errorMessage) {
                CooperLog.e(TAG, errorMessage.toString());
            }
        });
    }

    public void getWSDevicesInArea(String areaId, final OnCallback onCallback){
        // Uses the WS-specific query and converter, and passes the MESSAGE constant to the
        // converter.
        iDevicesDBHelper.getWSDeviceInAreaResponse(areaId, new OnCallback<List<DeviceDetailsResponseDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsResponseDB> deviceDetailsModelList) {

                Gson json = new Gson();
                String str = json.toJson(deviceDetailsModelList);
                onCallback.onSuccess(deviceUtils.getWSDeviceJSONObjectFromDeviceDetails(deviceDetailsModelList, Constants.Device.MESSAGE));
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError(errorMessage.toString());
            }
        });
    }

}
