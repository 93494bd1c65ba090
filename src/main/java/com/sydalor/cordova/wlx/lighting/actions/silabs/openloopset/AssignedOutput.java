/*
 * Assigns a device as an output of an open-loop daylight set. assignedOutPut looks up the device,
 * records its unicast address, and sends an assignment payload built from the daylight set's
 * open-loop address. When that succeeds and the daylight set already has an input sensor,
 * enableOLDLOutPut enables the device before the daylight set is updated. With no sensor assigned
 * yet, the update happens immediately. Both success paths report Constants.FINISHED_ALL_REQUEST,
 * and any cluster error is passed straight to the caller.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.VendorModelException;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OpenLoopDaylightCluster;

import java.io.IOException;

public class AssignedOutput implements ISupplierInterface {
    private final String TAG = AssignedOutput.class.getName();
    private final IAreaDBHelper iAreaDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final OpenLoopSetUtil openLoopSetUtil;
    private final SensorSetDBLayer sensorSetDBLayer;
    /**
     * Written by assignedOutPut and read later in enableOLDLOutPut's asynchronous callback, so
     * concurrent calls on one instance share it.
     */
    public int short_address;

    OpenLoopDaylightCluster openLoopDaylightCluster;

    public AssignedOutput(IAreaDBHelper iAreaDBHelper, IDevicesDBHelper iDevicesDBHelper,
                          OpenLoopSetUtil openLoopSetUtil, SensorSetDBLayer sensorSetDBLayer) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.openLoopSetUtil = openLoopSetUtil;
        this.sensorSetDBLayer = sensorSetDBLayer;
    }


    /**
     * isAssign is not inspected here; it is only handed on to SensorSetDBLayer.updateDayLightSet
     * along with the daylight-set and device ids.
     */
    public void assignedOutPut(final String oldlId, final String deviceId,
                               final DaylightSetDetailsDB daylightSetDetailsDB, final boolean isAssign,
                               final OnCallback onCallback) throws VendorModelException, IOException {
        final DeviceDetailsDB devices = iDevicesDBHelper.getDevice(deviceId);
        // Fails fast through the callback instead of throwing, and no cluster call is made when
        // either record is missing.
        if (devices == null || daylightSetDetailsDB == null) {
            onCallback.onError("Device or daylight set details not found");
            return;
        }
        short_address = devices.getUnicastAddress();
        openLoopDaylightCluster = new OpenLoopDaylightCluster();

        // Unlike AssignedInput, no sensor-set address array is passed (null); the payload carries
        // only the daylight set's open-loop address.
        attr_value_container condition_set_ref_attr_value = attr_value_container.newBuilder().
                setAttrArray(Converters.buildAttributeByteArray(null, daylightSetDetailsDB.getOldlAddress(), false)).build();
        openLoopDaylightCluster.assignInputSensor(condition_set_ref_attr_value, short_address, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String successResult) {
                CooperLog.e(TAG, ": assignedSensor : Success : " + successResult);
                // Whether an input sensor is already assigned decides if the device must also be
                // enabled before the daylight set is updated.
                if (daylightSetDetailsDB.isSensorAssigned()) {
                    enableOLDLOutPut(oldlId, devices, daylightSetDetailsDB, isAssign, onCallback);
                } else {
                    sensorSetDBLayer.updateDayLightSet(oldlId, devices.getId(), daylightSetDetailsDB, isAssign);
                    onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }
            }

            @Override
            public void onError(String errorResult) {
                CooperLog.e(TAG, ": assignedSensor : onError : " + errorResult);
                onCallback.onError(errorResult);
            }
        });
    }

    /**
     * Enable OPENLOOP  Output Devices and Sensor.
     **/
    private void enableOLDLOutPut(final String oldlId, final DeviceDetailsDB devices,
                                  final DaylightSetDetailsDB daylightSetDetailsDB, final boolean isAssign,
                                  final OnCallback onCallback) {
        final OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
        // Enables the device at its unicast address with flags (true, true, false), and updates
        // the daylight set only after this call succeeds, so an enable failure leaves the stored
        // set unchanged.
        openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address, true, true, false, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String successResult) {
                CooperLog.e(TAG, ": enableOLDLOutPut : Success : " + successResult);
                sensorSetDBLayer.updateDayLightSet(oldlId, devices.getId(), daylightSetDetailsDB, isAssign);
                onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
            }

            @Override
            public void onError(String errorResult) {
                CooperLog.e(TAG, ": enableOLDLOutPut : onError : " + errorResult);
                onCallback.onError(errorResult);
            }
        });
    }


}
