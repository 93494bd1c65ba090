/*
 * Removes a sensor device from an open-loop daylight set, first on the hardware through
 * OpenLoopDaylightCluster and then in the local database. unassignedSensorSet loads the device's
 * sensor set and the daylight set, then takes one of two paths. If the sensor belongs to this set
 * only, it reassigns the sensor with address 0, disableOLDLSensor switches it off, and
 * updateUnAssignedSensorDaylightSetDB deletes its sensor-set row. Otherwise it drops this set from
 * the sensor's assigned list, reassigns the sensor with the daylight set's address and saves the
 * trimmed sensor set. Each step runs from the previous step's success callback, and every device
 * or database error is forwarded to the caller's onCallback.onError. short_address is instance
 * state written by unassignedSensorSet and read later by disableOLDLSensor, so overlapping calls
 * on one instance would share that value.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.AssignedOLDL;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OpenLoopDaylightCluster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UnAssignedInput {
    /**
     * Log tag built from the fully qualified class name.
     */
    private final String TAG = UnAssignedInput.class.getName();
    /**
     * Injected through the constructor; unassignedSensorSet passes it the sensor set's area.
     */
    public IAreaDBHelper areaDBHelper;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    private final OpenLoopSetUtil openLoopSetUtil;
    private final IDevicesDBHelper iDevicesDBHelper;

    /**
     * Unicast address of the sensor device, set in unassignedSensorSet and read later by
     * disableOLDLSensor. It is only updated when both the device and the daylight set are found;
     * otherwise the call reports an error and sends nothing.
     */
    public int short_address;
    /**
     * Recreated on each unassignedSensorSet call once the lookups succeed, and reused by its
     * success callbacks for the follow-up output-device call. disableOLDLSensor uses its own local
     * cluster instead.
     */
    OpenLoopDaylightCluster openLoopDaylightCluster;

    /**
     * Dagger reaches this through UnAssignedInput_Factory with the four helpers. The sensor-set
     * helper is not among them and is created per call instead.
     */
    @Inject
    public UnAssignedInput(IAreaDBHelper areaDBHelper,
                           IDaylightSetDBHelper iDaylightSetDBHelper,
                           IDevicesDBHelper iDevicesDBHelper,
                           OpenLoopSetUtil openLoopSetUtil) {
        this.areaDBHelper = areaDBHelper;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.openLoopSetUtil = openLoopSetUtil;
        this.iDevicesDBHelper = iDevicesDBHelper;
    }

    /**
     * Unassigns the sensor on deviceId from the daylight set oldlId and reports the outcome once
     * through onCallback, asynchronously from the last step in the chain. If the device has no
     * sensor set, or the set has no assigned-OLDL list, the method returns without sending
     * anything or calling onCallback.
     */
    public void unassignedSensorSet(String oldlId,String deviceId, com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback onCallback) throws Exception {

        // Created here rather than injected. The same instance is handed down to disableOLDLSensor
        // and updateUnAssignedSensorDaylightSetDB, so the later save or delete goes through it.
        SensorSetDBHelper sensorSetDBHelper = new SensorSetDBHelper();
        SensorSetDetailsDB sensorSetDetailsDB = sensorSetDBHelper.getSensorSetByDeviceId(deviceId); // get sensor set by device id

        // Looked up before the guard below, so a missing daylight set is only noticed inside the
        // guarded block.
        DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(oldlId);
        // A one-element array because the anonymous callbacks below may capture only effectively
        // final locals. updateUnAssignedSensorDaylightSetDB writes element 0 with the result of
        // the delete.
        final boolean[] isSensorSetDeleted = {false}; // true once the sensor set has been deleted

        if (sensorSetDetailsDB != null && sensorSetDetailsDB.getAssignedOLDL() != null) {
            final DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);
            areaDBHelper.getArea(sensorSetDetailsDB.getSensor_area());

            if (deviceDetailsDB != null && daylightSetDetailsDB != null) {
                short_address = deviceDetailsDB.getUnicastAddress();
            } else {
                onCallback.onError("Device or daylight set not found");
                return;
            }

            openLoopDaylightCluster = new OpenLoopDaylightCluster();
            // Decides whether the sensor-set row can be deleted outright or must be kept with the
            // remaining sets.
            if (openLoopSetUtil.onlyAssignedToOLDL(sensorSetDetailsDB, oldlId)) { // only assigned to OLDL
                // sensor is assigned to this OLDL set only
                // reassign the input sensor with no OLDL address, then disable it
                attr_value_container attributeByteArray = attr_value_container.newBuilder().setAttrArray(Converters.buildAttributeByteArray(Utility.buildAddressArray(sensorSetDetailsDB), 0, true)).build();
                // The attribute array goes to the sensor's unicast address. The chain moves on to
                // disabling the sensor only after the device acknowledges, so a failure here
                // leaves both database rows untouched.
                openLoopDaylightCluster.assignInputSensor(attributeByteArray, short_address, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String success) {
                        CooperLog.e(TAG, ": assignedSensor : Success : " + success);
                        disableOLDLSensor(oldlId, deviceDetailsDB, sensorSetDBHelper, daylightSetDetailsDB, isSensorSetDeleted, onCallback);
                    }

                    @Override
                    public void onError(String Error) {
                        CooperLog.e(TAG, ": assignedSensor : onError : " + Error);
                        onCallback.onError(Error);
                    }
                });
            } else {
                // Rebuilds the list rather than removing in place. For assigned set ids [A, B, C]
                // and oldlId B the result is [A, C]; if oldlId is absent, the result holds the
                // same entries as before.
                List<AssignedOLDL> assignedOLDLS = sensorSetDetailsDB.getAssignedOLDL();
                List<AssignedOLDL> oldlDbDevices = new ArrayList<>();

                for (AssignedOLDL oldl : assignedOLDLS) {
                    if (!oldl.getOldlSetId().equals(oldlId)) {
                        oldlDbDevices.add(oldl);
                    }
                }
                // The change lives only in memory until updateSensorSet runs, after the device
                // calls succeed.
                sensorSetDetailsDB.setAssignedOLDL(oldlDbDevices); // keep every assigned OLDL except the current one
                // sensor is also assigned to other OLDL sets
                // reassign the input sensor with the daylight set's OLDL address
                attr_value_container attributeByteArray = attr_value_container.newBuilder().setAttrArray(Converters.buildAttributeByteArray(Utility.buildAddressArray(sensorSetDetailsDB), daylightSetDetailsDB.getOldlAddress(), true)).build();
                // buildAddressArray reads sensorSetDetailsDB after the trim above, not the stored
                // row.
                openLoopDaylightCluster.assignInputSensor(attributeByteArray, short_address, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String success) {
                        CooperLog.e(TAG, ": assignedSensor : Success : " + success);
                        // With no output devices on the set, the extra output-device call is
                        // skipped and the database is written straight away.
                        if (daylightSetDetailsDB.getOutputDevices().size() > 0) {
                            // Sent to the daylight set's OLDL address, not to the sensor, with the
                            // flags false, true, true, as in disableOLDLSensor.
                            openLoopDaylightCluster.enableDisableInputSensorOutputDevice(daylightSetDetailsDB.getOldlAddress(), false, true, true, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String success) {
                                    // The trimmed sensor set is saved only here, after both device
                                    // calls succeeded, so any device error leaves the stored
                                    // assignment list as it was.
                                    sensorSetDBHelper.updateSensorSet(sensorSetDetailsDB.getId(), sensorSetDetailsDB);
                                    // Clearing the input device and the assigned flag makes the
                                    // daylight set read as having no sensor.
                                    daylightSetDetailsDB.setInputDevice(null);
                                    daylightSetDetailsDB.setSensorAssigned(false);
                                    iDaylightSetDBHelper.updateDaylightSet(oldlId, daylightSetDetailsDB, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, DBError>() {
                                        @Override
                                        public void onSuccess(String success) {
                                            CooperLog.d(TAG, success);
                                            onCallback.onSuccess(success);
                                        }

                                        @Override
                                        public void onError(DBError error) {
                                            CooperLog.d(TAG, error.toString());
                                            onCallback.onError(error.toString());
                                        }
                                    });
                                    // Success or failure is reported once updateDaylightSet completes.
                                }

                                @Override
                                public void onError(String Error) {
                                    onCallback.onError(Error);
                                }
                            });
                        } else {
                            // Same writes as the output-device path, run directly because there is
                            // nothing to disable on the set's OLDL address.
                            sensorSetDBHelper.updateSensorSet(sensorSetDetailsDB.getId(), sensorSetDetailsDB);
                            daylightSetDetailsDB.setInputDevice(null);
                            daylightSetDetailsDB.setSensorAssigned(false);
                            iDaylightSetDBHelper.updateDaylightSet(oldlId, daylightSetDetailsDB, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, DBError>() {
                                @Override
                                public void onSuccess(String success) {
                                    CooperLog.d(TAG, success);
                                    onCallback.onSuccess(success);
                                }

                                @Override
                                public void onError(DBError error) {
                                    CooperLog.d(TAG, error.toString());
                                    onCallback.onError(error.toString());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String Error) {
                        CooperLog.e(TAG, ": assignedSensor : onError : " + Error);
                        onCallback.onError(Error);
                    }
                });
            }
        }
    }

    /**
     * Second step of the sole-assignment path. It switches the sensor off at short_address with
     * all three flags false. If the daylight set has output devices, it then sends the false,
     * true, true call to the set's OLDL address. Finally it hands over to
     * updateUnAssignedSensorDaylightSetDB. It relies on short_address having been set by
     * unassignedSensorSet for this call.
     */
    private void disableOLDLSensor(final String oldlId, final DeviceDetailsDB deviceDetailsDB, final SensorSetDBHelper sensorSetDBHelper, final DaylightSetDetailsDB daylightSetDetailsDB, final boolean[] isSensorSetDeleted, final OnCallback onCallback) {
        // This local cluster shadows the field, so the nested call below reuses this instance.
        final OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
        openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address, false, false, false, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, String>() {
            @Override
            public void onSuccess(String success) {
                CooperLog.e(TAG, ": assignedSensor : Success : " + success);
                // The output-device call is needed only when the set still drives outputs;
                // otherwise the database step follows directly.
                if (daylightSetDetailsDB.getOutputDevices().size() > 0) {
                    openLoopDaylightCluster.enableDisableInputSensorOutputDevice(daylightSetDetailsDB.getOldlAddress(), false, true, true, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String success) {
                            updateUnAssignedSensorDaylightSetDB(oldlId, deviceDetailsDB, sensorSetDBHelper, daylightSetDetailsDB, isSensorSetDeleted, onCallback);
                        }

                        @Override
                        public void onError(String Error) {
                            onCallback.onError(Error);
                        }
                    });
                } else {
                    updateUnAssignedSensorDaylightSetDB(oldlId, deviceDetailsDB, sensorSetDBHelper, daylightSetDetailsDB, isSensorSetDeleted, onCallback);
                }
            }

            @Override
            public void onError(String Error) {
                CooperLog.e(TAG, ": assignedSensor : onError : " + Error);
                onCallback.onError(Error);
            }
        });
    }

    /**
     * Deletes the sensor-set row for the device and clears the daylight set's input.
     * onCallback.onSuccess fires only when updateDaylightSet succeeds. If an exception is thrown
     * here, it is printed and reported to onCallback.onError.
     */
    private void updateUnAssignedSensorDaylightSetDB(String oldlId, DeviceDetailsDB deviceDetailsDB, SensorSetDBHelper sensorSetDBHelper, DaylightSetDetailsDB daylightSetDetailsDB, boolean[] isSensorSetDeleted, final OnCallback onCallback) {
        try {
            CooperLog.d(TAG, "DB updated");
            // The sensor-set row is deleted before the daylight set is saved. If updateDaylightSet
            // then fails, the row stays deleted while the stored daylight set keeps its old input.
            isSensorSetDeleted[0] = sensorSetDBHelper.deleteByDeviceId(deviceDetailsDB.getId());
            daylightSetDetailsDB.setInputDevice(null);
            daylightSetDetailsDB.setSensorAssigned(false);
            // Written under oldlId, the id the daylight set was loaded with.
            iDaylightSetDBHelper.updateDaylightSet(oldlId, daylightSetDetailsDB, new com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String success) {
                    CooperLog.d(TAG, success);
                    onCallback.onSuccess(success);
                }

                @Override
                public void onError(DBError error) {
                    CooperLog.d(TAG, error.toString());
                    onCallback.onError(error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onCallback.onError(e.toString());
        }
    }
}
