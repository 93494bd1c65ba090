/*
 * Removes an output device from an open-loop daylight set, first on the device through
 * OpenLoopDaylightCluster and then in the daylight set's database row. unassignedDevice loads the
 * daylight set, the device and the device's sensor set, then sends the device an input-sensor
 * assignment built from no addresses and address 0. If the daylight set has a sensor assigned,
 * disableOLDLOutputDevice sends one more call to the device before the database step; otherwise
 * the database step follows at once. updateUnAssignedOutputDeviceDaylightSetDB drops the device
 * from the set's output list and saves the set. short_address is written by unassignedDevice and
 * read by disableOLDLOutputDevice, and every device error is forwarded to onCallback.onError.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OpenLoopDaylightCluster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UnAssignedOutput {

    private final String TAG = UnAssignedOutput.class.getName();
    private final IAreaDBHelper iAreaDBHelper;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    private final OpenLoopSetUtil openLoopSetUtil;
    private final IDevicesDBHelper iDevicesDBHelper;

    OpenLoopDaylightCluster openLoopDaylightCluster;
    /**
     * Unicast address of the output device. It is set in unassignedDevice only when the device is
     * found, and read by disableOLDLOutputDevice.
     */
    public int short_address;

    @Inject
    public UnAssignedOutput(IAreaDBHelper areaDBHelper,
                            IDaylightSetDBHelper iDaylightSetDBHelper,
                            IDevicesDBHelper iDevicesDBHelper,
                            OpenLoopSetUtil openLoopSetUtil) {
        this.iAreaDBHelper = areaDBHelper;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.openLoopSetUtil = openLoopSetUtil;
    }

    /**
     * When no daylight set exists for daylightSetId, the method returns without sending anything
     * or calling onCallback. The id in device is also the key for the sensor-set lookup.
     */
    public void unassignedDevice(final String daylightSetId, String device, OnCallback onCallback) throws Exception {

        DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(daylightSetId);

        if (daylightSetDetailsDB != null) {
            final DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(device);
            iAreaDBHelper.getArea(daylightSetDetailsDB.getDaylight_area());

            SensorSetDBHelper sensorSetDBHelper = new SensorSetDBHelper();
            SensorSetDetailsDB sensorSetDetailsDB = sensorSetDBHelper.getSensorSetByDeviceId(device);

            // The daylight set is already known to be non-null here, so this branch is reached
            // only when the device lookup fails, as the error text says.
            if (deviceDetailsDB != null && daylightSetDetailsDB != null) {
                short_address = deviceDetailsDB.getUnicastAddress();
            } else {
                onCallback.onError("Device not found");
                return;
            }
            // A new cluster per call; the success callback below runs against it.
            openLoopDaylightCluster = new OpenLoopDaylightCluster();
            // clear the input sensor assignment on the output device
            attr_value_container attributeByteArray = attr_value_container.newBuilder().setAttrArray(Converters.buildAttributeByteArray(null, 0, true)).build();
            // The cleared assignment goes to the output device's own unicast address. Nothing in
            // the database changes unless the device acknowledges.
            openLoopDaylightCluster.assignInputSensor(attributeByteArray, short_address, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, String>() {
                @Override
                public void onSuccess(String success) {
                    CooperLog.d(TAG, ": assignedSensor : Success : " + success);
                    // Only a set that currently has a sensor needs the extra disable call on the
                    // output device.
                    if (daylightSetDetailsDB.isSensorAssigned()) {
                        disableOLDLOutputDevice(daylightSetId, deviceDetailsDB, sensorSetDetailsDB, daylightSetDetailsDB, onCallback);
                    } else {
                        updateUnAssignedOutputDeviceDaylightSetDB(deviceDetailsDB, daylightSetDetailsDB, onCallback, success);
                    }
                }

                @Override
                public void onError(String Error) {
                    CooperLog.d(TAG, ": assignedSensor : onError : " + Error);
                    onCallback.onError(Error);
                }
            });
        }

    }

    /**
     * Sends the output device at short_address an enableDisableInputSensorOutputDevice call with
     * flags false, true, false. On success it moves to the database step, passing along the
     * device's success text.
     */
    private void disableOLDLOutputDevice(final String oldlId, final DeviceDetailsDB deviceDetailsDB, SensorSetDetailsDB sensorSetDetailsDB, final DaylightSetDetailsDB daylightSetDetailsDB, final OnCallback onCallback) {
        OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
        openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address, false, true, false, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, String>() {
            @Override
            public void onSuccess(String success) {
                CooperLog.d(TAG, ": assignedSensor : Success : " + success);
                updateUnAssignedOutputDeviceDaylightSetDB(deviceDetailsDB, daylightSetDetailsDB, onCallback, success);
            }

            @Override
            public void onError(String Error) {
                CooperLog.d(TAG, ": assignedSensor : onError : " + Error);
                onCallback.onError(Error);
            }
        });
    }

    /**
     * Rebuilds the daylight set's output list without the device whose id matches deviceDetailsDB,
     * then saves the set. For outputs [d1, d2] and device d2, the stored list becomes [d1]. For
     * outputs [d1] and device d1 it would be empty, and an empty result is stored as null rather
     * than as an empty list. Null entries are dropped, and a null output list is treated as empty.
     * Any exception in this block is printed and passed to onCallback.onError.
     */
    private void updateUnAssignedOutputDeviceDaylightSetDB(DeviceDetailsDB deviceDetailsDB, DaylightSetDetailsDB daylightSetDetailsDB, final OnCallback onCallback, String success) {
        try {
            CooperLog.d(TAG, "DB updated");
            List<OutputDevices> outputDevices = daylightSetDetailsDB.getOutputDevices();
            List<OutputDevices> outputDevicesUPDATED = new ArrayList<>();

            if (outputDevices != null) {
                for (OutputDevices device :
                        outputDevices) {
                    if (device != null)
                        if (!device.getId().equals(deviceDetailsDB.getId())) {
                            outputDevicesUPDATED.add(device);
                        }
                }
            }
            if (!outputDevicesUPDATED.isEmpty()){
                daylightSetDetailsDB.setOutputDevices(outputDevicesUPDATED);
            }else {
                daylightSetDetailsDB.setOutputDevices(null);
            }
            // Saved under daylightSetDetailsDB.getId(), not under the id the caller passed to
            // unassignedDevice.
            iDaylightSetDBHelper.updateDaylightSet(daylightSetDetailsDB.getId(), daylightSetDetailsDB, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String success) {
                    CooperLog.d(TAG, "");
                    onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }

                @Override
                public void onError(DBError error) {
                    CooperLog.d(TAG, error.toString());
                    onCallback.onError(error.toString());
                }
            });
            onCallback.onSuccess(success);
        } catch (Exception e) {
            e.printStackTrace();
            onCallback.onError(e.toString());
        }
    }
}
