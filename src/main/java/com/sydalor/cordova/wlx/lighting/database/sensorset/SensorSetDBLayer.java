/*
 * Adjusts daylight set records around sensor assignment, using only the injected
 * IDaylightSetDBHelper for reads and writes. One method rewrites a set's output device list for a
 * device. Another checks whether an output appears in the open sets returned for a sensor. Another
 * enables or disables every closed set whose input is a given device. The last stamps each sensor
 * and output entry of an open loop set with the id of its closed set. Save results arrive through
 * OnCallback, and the layer keeps no state besides the helper.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AssignedOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AssignedSensors;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AvailableOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AvailableSensor;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSetDetails;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SensorSetDBLayer {

    private final String TAG = SensorSetDBLayer.class.getName();

    /**
     * Sole source and sink of data for this layer; all lookups and saves pass through it.
     */
    private final IDaylightSetDBHelper iDaylightSetDBHelper;

    @Inject
    public SensorSetDBLayer(IDaylightSetDBHelper iDaylightSetDBHelper) {
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
    }

    public void updateDayLightSet(String dayLightSetId, String deviceId, DaylightSetDetailsDB daylightSetDetailsDB, boolean isChecked) {
        // When isChecked is false, the details are saved as passed, and the output list is left
        // unchanged.
        if (isChecked) {
            // The list is rebuilt so that deviceId appears once, at the end: null entries and any
            // existing entry with that id are dropped. For example, outputs [A, null, B] with
            // deviceId A become [B, new entry for A].
            List<OutputDevices> outputDevicesList = new ArrayList<>();
            if (daylightSetDetailsDB.getOutputDevices() != null && daylightSetDetailsDB.getOutputDevices().size() > 0) {
                for (OutputDevices outputDevices : daylightSetDetailsDB.getOutputDevices()) {
                    if (outputDevices == null) {
                        continue;
                    }
                    if (!outputDevices.getId().equals(deviceId)) {
                        outputDevicesList.add(outputDevices);
                    }
                }
            }
            // The new entry is built with false and the device id, so whatever flag a dropped
            // entry for this device held is not carried over.
            OutputDevices outputDevices = new OutputDevices(false, deviceId);
            outputDevicesList.add(outputDevices);
            daylightSetDetailsDB.setOutputDevices(outputDevicesList);
        }
        // Success and error are only logged at debug level through CooperLog.
        iDaylightSetDBHelper.updateDaylightSet(dayLightSetId, daylightSetDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String response) {
                CooperLog.d(TAG, response);
            }

            @Override
            public void onError(DBError error) {
                CooperLog.d(TAG, error.toString());

            }
        });
    }

    /**
     * Returns true at the first non-null output whose id equals OutputId across the open sets
     * found for sensorId, and false when none match or the list is empty.
     */
    public boolean isOutPutAssigned(String sensorId, String OutputId) {
        List<DaylightSetDetailsDB> daylightSetDetailsList = iDaylightSetDBHelper.getDaylightSets(sensorId, DaylightType.Open);
        for (DaylightSetDetailsDB details : daylightSetDetailsList) {
            for (OutputDevices outputDevices : details.getOutputDevices()) {
                if (outputDevices == null) {
                    continue;
                }
                if (outputDevices.getId().equals(OutputId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every closed set whose input is deviceId gets enabled set to the opposite of isChecked. Each
     * set is saved separately with the same callback, so dbCallBack goes to one save per set, and
     * to none when no set matches.
     */
    public void updateCLDLSet(String deviceId, boolean isChecked, OnCallback dbCallBack) {
        List<DaylightSetDetailsDB> daylightSetDetailsList = iDaylightSetDBHelper.getDayLightSetByInputDevice(deviceId, DaylightType.Closed);
        daylightSetDetailsList.forEach(daylightSetDetailsDB -> {
            daylightSetDetailsDB.setEnabled(!isChecked);
            iDaylightSetDBHelper.updateDaylightSet(daylightSetDetailsDB.getId(), daylightSetDetailsDB, dbCallBack);
        });
    }

    /**
     * For each of the four lists, each non-null entry gets the id of the first closed daylight set
     * whose input device matches its device id. Entries with no such set keep their current
     * cldlId. One helper query runs per entry, and the same object is returned with the same list
     * references set back.
     */
    public OpenLoopSetDetails addCldlID(OpenLoopSetDetails openLoopSetDetails) {
        List<AssignedSensors> assignedSensorsList = openLoopSetDetails.getAssignedSensors();
        assignedSensorsList.forEach(assignedSensors -> {
            if (assignedSensors != null) {
                List<DaylightSetDetailsDB> daylightSetDetailsList = iDaylightSetDBHelper.getDayLightSetByInputDevice(assignedSensors.getDeviceId(), DaylightType.Closed);
                if (daylightSetDetailsList != null && daylightSetDetailsList.size() > 0) {
                    // Only the first returned set is used when a device feeds several closed sets.
                    DaylightSetDetailsDB daylightSetDetailsDB = daylightSetDetailsList.get(0);
                    if (daylightSetDetailsDB != null) {
                        assignedSensors.setCldlId(daylightSetDetailsDB.getId());
                    }
                }
            }
        });
        openLoopSetDetails.setAssignedSensors(assignedSensorsList);
        List<AvailableSensor> availableSensorList = openLoopSetDetails.getAvailableSensors();
        availableSensorList.forEach(availableSensor -> {
            if (availableSensor != null) {
                List<DaylightSetDetailsDB> daylightSetDetailsList = iDaylightSetDBHelper.getDayLightSetByInputDevice(availableSensor.getDeviceId(), DaylightType.Closed);
                if (daylightSetDetailsList != null && daylightSetDetailsList.size() > 0) {
                    DaylightSetDetailsDB daylightSetDetailsDB = daylightSetDetailsList.get(0);
                    if (daylightSetDetailsDB != null) {
                        availableSensor.setCldlId(daylightSetDetailsDB.getId());
                    }
                }

            }
        });
        openLoopSetDetails.setAvailableSensors(availableSensorList);
        // Outputs are looked up with the same input-device query as sensors, keyed by each
        // output's device id.
        List<AssignedOutput> assignedOutputList = openLoopSetDetails.getAssignedOutputs();
        assignedOutputList.forEach(assignedOutput -> {
            if (assignedOutput != null) {
                List<DaylightSetDetailsDB> daylightSetDetailsList = iDaylightSetDBHelper.getDayLightSetByInputDevice(assignedOutput.getDeviceId(), DaylightType.Closed);
                if (daylightSetDetailsList != null && daylightSetDetailsList.size() > 0) {
                    DaylightSetDetailsDB daylightSetDetailsDB = daylightSetDetailsList.get(0);
                    if (daylightSetDetailsDB != null) {
                        assignedOutput.setCldlId(daylightSetDetailsDB.getId());
                    }
                }
            }
        });
        openLoopSetDetails.setAssignedOutputs(assignedOutputList);
        List<AvailableOutput> availableOutputList = openLoopSetDetails.getAvailableOutputs();
        availableOutputList.forEach(availableOutput -> {
            if (availableOutput != null) {
                List<DaylightSetDetailsDB> daylightSetDetailsList = iDaylightSetDBHelper.getDayLightSetByInputDevice(availableOutput.getDeviceId(), DaylightType.Closed);
                if (daylightSetDetailsList != null && daylightSetDetailsList.size() > 0) {
                    DaylightSetDetailsDB daylightSetDetailsDB = daylightSetDetailsList.get(0);
                    if (daylightSetDetailsDB != null) {
                        availableOutput.setCldlId(daylightSetDetailsDB.getId());
                    }
                }

            }
        });
        openLoopSetDetails.setAvailableOutputs(availableOutputList);
        return openLoopSetDetails;
    }

}
