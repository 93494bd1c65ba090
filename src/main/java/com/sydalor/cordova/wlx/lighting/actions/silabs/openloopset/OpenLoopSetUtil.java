/*
 * Helper for open loop daylight sets that turns client pojos into database records and assembles
 * the sensors and outputs a set can use. buildDaylightSetDetailsDB checks through areaDBHelper
 * that the area exists before stamping fixed defaults. buildDeviceList filters devices against the
 * outputs already held by the given daylight sets, then hands the result to
 * sensorSetDBLayer.addCldlID. buildSensorDBPojo and onlyAssignedToOLDL create and inspect a
 * sensor's link to a single set. Zone lookups create a new ZoneDBHelper per call instead of using
 * injected state.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import android.text.TextUtils;

import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AvailableOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AvailableSensor;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSetDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightUnit;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.AssignedOLDL;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class OpenLoopSetUtil {

    private final String TAG = OpenLoopSetUtil.class.getName();
    private final IAreaDBHelper areaDBHelper;
    private final SensorSetDBLayer sensorSetDBLayer;
    /**
     * Evaluates to 12000; it is computed in int arithmetic and then widened to long.
     */
    private final long timeOut = (1000 * 10) + (1000 * 2);

    /**
     * Constructor injection; OpenLoopSetUtil_Factory supplies both helpers in this order.
     */
    @Inject
    public OpenLoopSetUtil(IAreaDBHelper areaDBHelper, SensorSetDBLayer sensorSetDBLayer) {
        this.areaDBHelper = areaDBHelper;
        this.sensorSetDBLayer = sensorSetDBLayer;
    }

    /**
     * Builds the Daylight Set details pojo to store into DB.
     *
     * @param openLoopSet Pojo received from mclient.
     * @return Pojo to store in DB.
     */
    public DaylightSetDetailsDB buildDaylightSetDetailsDB(OpenLoopSet openLoopSet) {
        DaylightSetDetailsDB daylightSetDetailsDB;
        // If the set's area is not found, null is returned before any field is set, so callers
        // must test for null rather than for an empty record.
        daylightSetDetailsDB = addGroupInfo(openLoopSet);
        if (null == daylightSetDetailsDB) {
            return null;
        }
        daylightSetDetailsDB.setDaylight_area(openLoopSet.getDaylight_area());
        daylightSetDetailsDB.setName(openLoopSet.getName());
        daylightSetDetailsDB.setDocumentType(DBConstant.DAYLIGHTSET_DT);
        // New sets start enabled, of Open type, measured in Lux and with no sensor assigned; the
        // creator is left as an empty string.
        daylightSetDetailsDB.setEnabled(true);
        daylightSetDetailsDB.setType(DaylightType.Open.toString());
        daylightSetDetailsDB.setUnit(DaylightUnit.Lux.toString());
        daylightSetDetailsDB.setSensorAssigned(false);
        daylightSetDetailsDB.setCreatedBy("");
        // Date.toString yields a fixed text form with day, month, time, zone and year, not an ISO
        // timestamp, so anything that parses this field must expect that form.
        daylightSetDetailsDB.setCreatedTime(new Date().toString());
        return daylightSetDetailsDB;
    }

    private DaylightSetDetailsDB addGroupInfo(OpenLoopSet openLoopSet) {
        // The area lookup is used only as an existence check; the record returned is a fresh,
        // empty DaylightSetDetailsDB.
        return (null != areaDBHelper.getArea(openLoopSet.getDaylight_area())) ? new DaylightSetDetailsDB() : null;
    }

    public OpenLoopSetDetails buildDeviceList(OpenLoopSetDetails openLoopSetDetails, List<DeviceDetailsDB> devices, List<DaylightSetDetailsDB> dayLightSet) {

        // Gathers the output devices of every given daylight set. Sets whose list is null or empty
        // add nothing, and an empty dayLightSet list leaves every device eligible as an output.
        List<OutputDevices> outputDevicesList = new ArrayList<>();
        dayLightSet.forEach(daylightSet -> {
            if (daylightSet.getOutputDevices() != null && daylightSet.getOutputDevices().size() > 0) {
                outputDevicesList.addAll(daylightSet.getOutputDevices());
            }
        });

        // Devices whose type contains the WS short code are removed from both the sensor and the
        // output candidates.
        List<DeviceDetailsDB> deviceDBs = devices.stream()
                .filter(device -> !(device.getDeviceType().contains(Constants.Device.DEVICE_TYPE_WS_SHORT))).collect(Collectors.toList());
        // Outputs are the remaining devices whose id matches no already-assigned output, ignoring
        // case; for example, an assigned id abc excludes a device with id ABC.
        List<DeviceDetailsDB> outputDevices = deviceDBs.stream()
                .filter(device -> outputDevicesList.stream()
                        .noneMatch(outputDevicesPojo -> outputDevicesPojo.getId().equalsIgnoreCase(device.getId())))
                .collect(Collectors.toList());

        List<AvailableSensor> sensorList = new ArrayList<>();

        // Sensors are drawn from the whole filtered list, not from the unassigned outputs, and
        // only devices whose type contains the OCS short code qualify.
        deviceDBs.forEach(deviceDB -> {

            if (deviceDB.getDeviceType().contains(Constants.Device.DEVICE_TYPE_OCS_SHORT)) {
                // Devices in the DNF or NMM state are never offered as sensors.
                if (!deviceDB.getDeviceState().equals("DNF") && !deviceDB.getDeviceState().equals("NMM")) {
                    if (openLoopSetDetails.getAssignedSensors() == null) {
                        AvailableSensor availableSensor = new AvailableSensor();
                        availableSensor.setName(deviceDB.getName().trim());
                        availableSensor.setDeviceId(deviceDB.getId());
                        availableSensor.setDeviceState(deviceDB.getDeviceState());
                        availableSensor.setAutoCalibrationEnable(true);
                        availableSensor.setShortAddress(deviceDB.getUnicastAddress());
                        sensorList.add(availableSensor);
                    } else {
                        // Only the first assigned sensor is compared, by case-sensitive id; for
                        // example, with assigned sensors [S1] and OCS devices S1 and S2, only S2
                        // is offered. A non-null assigned list must hold at least one entry here,
                        // because get(0) is called for each candidate.
                        if ((!openLoopSetDetails.getAssignedSensors().get(0).getDeviceId().equals(deviceDB.getId()))) {
                            AvailableSensor availableSensor = new AvailableSensor();
                            availableSensor.setName(deviceDB.getName().trim());
                            availableSensor.setDeviceId(deviceDB.getId());
                            availableSensor.setDeviceState(deviceDB.getDeviceState());
                            availableSensor.setAutoCalibrationEnable(true);
                            availableSensor.setShortAddress(deviceDB.getUnicastAddress());
                            sensorList.add(availableSensor);
                        }
                    }
                }
            }
        });
        openLoopSetDetails.setAvailableSensors(sensorList);

        List<AvailableOutput> outputs = new ArrayList<>();

        outputDevices.forEach(device -> {
            List<DeviceInfo> zoneInfo = device.getZones();

            AvailableOutput availableOutput;
            // An output qualifies only if it has at least one zone and its first zone is dimmable
            // according to findDimabaleZone; later zones are not checked.
            if (zoneInfo.size() > 0 && findDimabaleZone(zoneInfo.get(0).getId())) {
                if (outputDevicesList.size() == 0) {
                    availableOutput = new AvailableOutput();
                    availableOutput.setName(device.getName());
                    availableOutput.setDeviceId(device.getId());
                    availableOutput.setAutoCalibrationEnable(true);
                    availableOutput.setDeviceState(device.getDeviceState());
                    availableOutput.setShortAddress(device.getUnicastAddress());
                    outputs.add(availableOutput);
                } else {
                    availableOutput = new AvailableOutput();
                    availableOutput.setName(device.getName());
                    availableOutput.setDeviceId(device.getId());
                    availableOutput.setAutoCalibrationEnable(true);
                    availableOutput.setDeviceState(device.getDeviceState());
                    availableOutput.setShortAddress(device.getUnicastAddress());
                    outputs.add(availableOutput);
                }

            }
        });

        //Adding outputDevice
        openLoopSetDetails.setAvailableOutputs(outputs);

        //Use an empty list if no sensors are assigned
        if (openLoopSetDetails.getAssignedSensors() == null) {
            openLoopSetDetails.setAssignedSensors(new ArrayList<>());
        }

        //add cldlid
        return sensorSetDBLayer.addCldlID(openLoopSetDetails);

    }

    /**
     * Returns false for a null or empty id without a lookup. Otherwise it returns true unless the
     * zone's type equals the non-dimmable or receptacle constant, ignoring case. Each output
     * device therefore triggers its own zone lookup.
     */
    private boolean findDimabaleZone(String id) {
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        if (!TextUtils.isEmpty(id)) {
            ZoneDetailsDB zoneDB = zoneDBHelper.getZone(id);
            return !zoneDB.getZoneType().equalsIgnoreCase(Constants.Zone.NON_DIMMABLE) && !zoneDB.getZoneType().equalsIgnoreCase(Constants.Zone.RECEPTACLE);
        }
        return false;
    }

    /**
     * Links the sensor to this one set: the record takes the set's area and the sensor's id, plus
     * one AssignedOLDL built from 0, the set's OLDL address and the set id.
     */
    public SensorSetDetailsDB buildSensorDBPojo(DeviceDetailsDB sensor, DaylightSetDetailsDB openLoopSet) {

        SensorSetDetailsDB sensorSetDetails = new SensorSetDetailsDB();
        sensorSetDetails.setSensor_area(openLoopSet.getDaylight_area());
        sensorSetDetails.setSensorId(sensor.getId());

        // Collections.singletonList is immutable, so code that later adds another set to this
        // record must replace the list rather than call add on it.
        sensorSetDetails.setAssignedOLDL(Collections.singletonList(new AssignedOLDL(0, openLoopSet.getOldlAddress(), openLoopSet.getId())));

        return sensorSetDetails;
    }

    /**
     * Returns false when the list is null, empty or holds two or more entries, or when its single
     * entry has a null set id; the id comparison is case-sensitive. For example, [{A}] with oldlId
     * A gives true, while [{A},{B}] gives false.
     */
    public boolean onlyAssignedToOLDL(SensorSetDetailsDB sensorSetDetailsDB, String oldlId) {
        //True if the sensor is assigned to this OLDL set only
        if (sensorSetDetailsDB.getAssignedOLDL() != null && sensorSetDetailsDB.getAssignedOLDL().size() == 1) {
            AssignedOLDL assignedOLDL = sensorSetDetailsDB.getAssignedOLDL().get(0);
            return assignedOLDL.getOldlSetId() != null && assignedOLDL.getOldlSetId().equals(oldlId);
        }
        return false;
    }

}
