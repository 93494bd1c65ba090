/*
 * Assigns a device as the input sensor of an open-loop daylight set by sending the assignment
 * through OpenLoopDaylightCluster, then recording it in the sensor-set and daylight-set stores.
 * assignedSensor branches on whether the device already has a sensor set. With none, it sends the
 * assignment, and enableOLDLSensor enables the sensor (and, when the set has outputs, the set's
 * own address) before creating a new sensor set. With one, it appends the daylight set to that
 * sensor set's assigned list, sends the updated address array and saves both records on success.
 * Every outcome reaches the caller through the passed OnCallback once the cluster replies.
 * isOutPutAssigned is a separate read-only query.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.DBException;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.AssignedOLDL;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OpenLoopDaylightCluster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AssignedInput {
    private final String TAG = AssignedInput.class.getName();
    private final IAreaDBHelper iAreaDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final OpenLoopSetUtil openLoopSetUtil;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    private final SensorSetDBLayer sensorSetDBLayer;
    private final ISensorSet iSensorSet;
    /**
     * Instance state written by assignedSensor and read later inside enableOLDLSensor's
     * asynchronous callback, so it reflects the most recent assignedSensor call on this object.
     */
    public int short_address;

    /**
     * Replaced with a new cluster on every assignedSensor call; enableOLDLSensor uses its own
     * local cluster instead of this field.
     */
    OpenLoopDaylightCluster openLoopDaylightCluster;

    @Inject
    public AssignedInput(IAreaDBHelper _iAreaDBHelper, IDevicesDBHelper _iDevicesDBHelper,
                         OpenLoopSetUtil _openLoopSetUtil, IDaylightSetDBHelper _iDaylightSetDBHelper,
                         SensorSetDBLayer _sensorSetDBLayer, ISensorSet _iSensorSet) {
        this.iAreaDBHelper = _iAreaDBHelper;
        this.iDevicesDBHelper = _iDevicesDBHelper;
        this.openLoopSetUtil = _openLoopSetUtil;
        this.iDaylightSetDBHelper = _iDaylightSetDBHelper;
        this.sensorSetDBLayer = _sensorSetDBLayer;
        this.iSensorSet = _iSensorSet;
    }

    /**
     * Sends the input-sensor assignment for the given daylight set and device, and completes
     * onCallback with the cluster's success string or with an error message from the cluster or
     * the database.
     */
    public void assignedSensor(final String oldlId, String deviceId,
                               final DaylightSetDetailsDB daylightSetDetailsDB,
                               final OnCallback onCallback) throws Exception {
        final DeviceDetailsDB devices = iDevicesDBHelper.getDevice(deviceId);
        // The device's unicast address is taken only when both the device and the daylight set
        // were found; otherwise short_address keeps whatever value this instance already held.
        if (devices != null && daylightSetDetailsDB != null) {
            short_address = devices.getUnicastAddress();

        }
        // Whether the device already has a sensor set decides the branch: null leads to a
        // first-time assignment that later creates a sensor set, non-null leads to adding this
        // daylight set to the existing record.
        final SensorSetDetailsDB assignedSensorSetDetailsDB = iSensorSet.getSensorSetByDeviceId(deviceId);
        openLoopDaylightCluster = new OpenLoopDaylightCluster();
        if (assignedSensorSetDetailsDB == null) {
            // The attribute payload combines the sensor set's address array with the daylight
            // set's open-loop address; the trailing false is passed through to Converters
            // unchanged.
            attr_value_container condition_set_ref_attr_value = attr_value_container.newBuilder().
                    setAttrArray(Converters.buildAttributeByteArray(Utility.buildAddressArray(assignedSensorSetDetailsDB),
                    daylightSetDetailsDB.getOldlAddress(), false)).build();

            openLoopDaylightCluster.assignInputSensor(condition_set_ref_attr_value, short_address, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String successResult) {
                    CooperLog.d(TAG, ": assignedSensor : Success : " + successResult);
                    // Only after the assignment succeeds does the enable step run; it is what
                    // creates the sensor-set record, so a failed assignment leaves the databases
                    // untouched.
                    enableOLDLSensor(oldlId, devices, daylightSetDetailsDB, onCallback);
                }

                @Override
                public void onError(String errorResult) {
                    CooperLog.d(TAG, ": assignedSensor : onError : " + errorResult);
                    onCallback.onError(errorResult);
                }

            });
        } else {

            // A null stored list is replaced by an empty one so the code below can always append
            // to it and write it back.
            final List<AssignedOLDL> assignedOLDLS = assignedSensorSetDetailsDB.getAssignedOLDL() != null
                    ? assignedSensorSetDetailsDB.getAssignedOLDL() : new ArrayList<AssignedOLDL>();
            if (assignedOLDLS != null && assignedOLDLS.size() != 0) {

                boolean isFound = false;
                // Scans for an entry already pointing at this daylight set, so assigning the same
                // set twice does not add a duplicate entry.
                for (AssignedOLDL oldl : assignedOLDLS) {
                    if (null != oldl.getOldlSetId() && oldl.getOldlSetId().equals(oldlId)) {
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    AssignedOLDL assignedOLDL = new AssignedOLDL();
                    // The new index is one more than the index of the last list entry, not the
                    // largest index in the list; for example, entries with indexes 0, 1 and 2 give
                    // the new entry index 3.
                    assignedOLDL.setIndex(assignedOLDLS.get(assignedOLDLS.size() - 1).getIndex() + 1);
                    assignedOLDL.setOldlSetId(oldlId);
                    assignedOLDL.setOldlAddress(daylightSetDetailsDB.getOldlAddress());
                    assignedOLDLS.add(assignedOLDL);

                }
            } else {
                // An empty list starts numbering at index 0.
                AssignedOLDL assignedOLDL = new AssignedOLDL();
                assignedOLDL.setIndex(0);
                assignedOLDL.setOldlSetId(oldlId);
                assignedOLDL.setOldlAddress(daylightSetDetailsDB.getOldlAddress());
                assignedOLDLS.add(assignedOLDL);
            }
            // The in-memory sensor set now holds the extra entry before anything is sent; it is
            // written to the store only in the success callback, so on error the change is not
            // persisted.
            assignedSensorSetDetailsDB.setAssignedOLDL(assignedOLDLS);

            // Built after the list update, so the address array sent to the device already
            // includes the newly added daylight set.
            attr_value_container condition_set_ref_attr_value = attr_value_container.newBuilder().
                    setAttrArray(Converters.buildAttributeByteArray(Utility.buildAddressArray(assignedSensorSetDetailsDB),
                            daylightSetDetailsDB.getOldlAddress(), false)).build();
            openLoopDaylightCluster.assignInputSensor(condition_set_ref_attr_value, short_address, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String successResult) {
                    CooperLog.d(TAG, ": assignedSensor : Success : " + successResult.toString());

                    // Saves the updated assigned list, then marks the daylight set as having this
                    // device as its input and persists it; onSuccess fires without waiting for
                    // that daylight-set write to finish.
                    iSensorSet.updateSensorSet(assignedSensorSetDetailsDB.getId(), assignedSensorSetDetailsDB);
                    daylightSetDetailsDB.setSensorAssigned(true);
                    daylightSetDetailsDB.setInputDevice(devices.getId());
                    updateDayLightSet(oldlId, daylightSetDetailsDB);
                    onCallback.onSuccess(successResult);
                }

                @Override
                public void onError(String errorResult) {
                    CooperLog.d(TAG, ": assignedSensor : onError : " + errorResult);
                    onCallback.onError(errorResult);
                }
            });
        }
    }

    /**
     * Enable OPENLOOP DAYLIGHT  SENSOR.
     **/
    private void enableOLDLSensor(final String oldlId, final DeviceDetailsDB devices,
                                  final DaylightSetDetailsDB daylightSetDetailsDB,
                                  final OnCallback onCallback) {
        final OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
        // Enables the sensor at its own unicast address with flags (true, false, false); the next
        // step depends on whether the daylight set has output devices.
        openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address, true, false, false, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String successResult) {
                CooperLog.d(TAG, ": enableOLDLSensor : Success : " + successResult);
                if (daylightSetDetailsDB.getOutputDevices().size() > 0) {
                    // When outputs exist, the daylight set's open-loop address is enabled as well,
                    // with flags (true, true, true), and the sensor set is created only after that
                    // second call succeeds.
                    openLoopDaylightCluster.enableDisableInputSensorOutputDevice(daylightSetDetailsDB.getOldlAddress(), true, true, true, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String successResult) {
                            // Builds the new sensor-set record from the device and daylight set;
                            // the id returned by createSensorSet is stored on the daylight set so
                            // the two records reference each other.
                            SensorSetDetailsDB sensorSetDBPojo = openLoopSetUtil.buildSensorDBPojo(devices, daylightSetDetailsDB);
                            try {
                                String detailsDB = iSensorSet.createSensorSet(sensorSetDBPojo);
                                daylightSetDetailsDB.setSensorId(detailsDB);
                                daylightSetDetailsDB.setEnabled(true);
                                daylightSetDetailsDB.setSensorAssigned(true);
                                daylightSetDetailsDB.setInputDevice(devices.getId());
                                updateDayLightSet(oldlId, daylightSetDetailsDB);
                                onCallback.onSuccess(successResult);
                            } catch (DBException e1) {
                                e1.printStackTrace();
                                // A database failure is reported through onCallback.onError even
                                // though both cluster calls already succeeded, so the device state
                                // and the stored records can differ afterwards.
                                onCallback.onError(e1.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorResult) {
                            CooperLog.d(TAG, ": enableOLDLSensor : onError : " + errorResult);
                            onCallback.onError(errorResult);
                        }
                    });
                } else {
                    // Without output devices, the second enable call is skipped and the sensor set
                    // is created directly after the sensor is enabled.
                    SensorSetDetailsDB sensorSetDBPojo = openLoopSetUtil.buildSensorDBPojo(devices, daylightSetDetailsDB);
                    try {
                        String detailsDB = iSensorSet.createSensorSet(sensorSetDBPojo);
                        daylightSetDetailsDB.setSensorId(detailsDB);
                        daylightSetDetailsDB.setEnabled(true);
                        daylightSetDetailsDB.setSensorAssigned(true);
                        daylightSetDetailsDB.setInputDevice(devices.getId());
                        updateDayLightSet(oldlId, daylightSetDetailsDB);
                        onCallback.onSuccess(successResult);
                    } catch (DBException e) {
                        e.printStackTrace();
                        onCallback.onError(e.getMessage());
                    }
                }

            }

            @Override
            public void onError(String errorResult) {
                CooperLog.d(TAG, ": enableOLDLSensor : onError : " + errorResult);
                onCallback.onError(errorResult);
            }
        });
    }

    /**
     * Writes the daylight set asynchronously and only logs the outcome; callers do not wait for
     * it, and a DBError never reaches their OnCallback.
     */
    public void updateDayLightSet(String id, DaylightSetDetailsDB pojo) {
        iDaylightSetDBHelper.updateDaylightSet(id, pojo, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String successResult) {
                CooperLog.d(TAG, successResult);
            }

            @Override
            public void onError(DBError errorResult) {
                CooperLog.d(TAG, errorResult.toString());
            }
        });
    }

    /**
     * Returns true as soon as any open daylight set found for deviceId lists an output device
     * whose id equals devices.getId(); entries with a null id are skipped, and false means no set
     * matched.
     */
    public boolean isOutPutAssigned(String deviceId, OutputDevices devices) {
        boolean isAssigned = false;
        final List<DaylightSetDetailsDB> daylightOpenSetList;
        daylightOpenSetList = iDaylightSetDBHelper.getDaylightSets(deviceId, DaylightType.Open);
        for (DaylightSetDetailsDB daylightOpenSet : daylightOpenSetList) {
            List<OutputDevices> outputDevices = daylightOpenSet.getOutputDevices();
            for (OutputDevices outputDevice : outputDevices) {
                if (outputDevice.getId() != null && outputDevice.getId().equals(devices.getId())) {
                    return true;
                }
            }
        }
        return isAssigned;
    }
}
