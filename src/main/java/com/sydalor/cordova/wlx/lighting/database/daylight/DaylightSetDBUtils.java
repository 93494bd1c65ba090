/*
 * Converts daylight set records between their stored form and the shapes the action layer uses.
 * Closed-loop sets become DayLightSet JSON paired with zone types, and open-loop sets become
 * OpenLoopSet objects with a computed warning or OpenLoopSetDetails with filtered outputs and
 * sensor. Devices and edited sets become DaylightSetDetailsDB records. One lazily created instance
 * is shared, and its constructor injects the device and zone helpers before any conversion can
 * run.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight;

import android.text.TextUtils;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.DayLightSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.DayLightZoneTypeSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AssignedOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.AssignedSensors;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSetDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.Warning;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.dagger.DaggerManager;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightUnit;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to provide all daylight set related supporting methods for DaylightSetDbLayer
 */
public class DaylightSetDBUtils implements ISupplierInterface {
    private static final String TAG = "DaylightSetDBUtils";
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static DaylightSetDBUtils instance;
    /**
     * Both helpers stay null until the constructor's injection finishes; the closed-loop listing
     * needs both of them.
     */
    @Inject public IDevicesDBHelper iDevicesDBHelper;
    @Inject public IZoneDBHelper iZoneDBHelper;


    /**
     * Creates an instance only if required else returns existing one
     *
     * @return if no instance already created, create new instance and return else return existing one
     */
    public static DaylightSetDBUtils getInstance() {
        // The first call runs the constructor, so the Cordova instance must already be available;
        // later calls return the same object.
        return instance == null ? instance = new DaylightSetDBUtils() : instance;
    }

    /**
     * Private constructor helps singleton by creating only one instance of it.
     */
    private DaylightSetDBUtils() {
        // Injection goes through DaggerManager using the application of the supplier's Cordova
        // activity together with that Cordova instance, so building the instance needs a live
        // Cordova activity.
        DaggerManager.getInstance().in(getInstanceSupplier().getCordovaInstance().getActivity().getApplication())
                .and(getInstanceSupplier().getCordovaInstance()).inject(this);
    }

    /**
     * Builds one DayLightSet and one zone-type entry per record, in the same order, so position i
     * in both arrays refers to the same set. Each record's input device is looked up and the type
     * of its first zone is read, so every record is expected to have an input device with at least
     * one zone.
     */
    public JSONObject getDaylightSetJSONObject(List<DaylightSetDetailsResponseDB> daylightSetDetailsList) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray devices = new JSONArray();
            JSONArray zoneTypes = new JSONArray();
            for (DaylightSetDetailsResponseDB daylightSetDetailsResponse : daylightSetDetailsList) {
                DayLightSet dayLightSet = getDaylightSetFromDaylightSetDetailsDB(daylightSetDetailsResponse);
                DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(daylightSetDetailsResponse.getInputDevice().getId());
                String zoneType = iZoneDBHelper.getZone(deviceDetailsDB.getZones().get(0).getId()).getZoneType();
                DayLightZoneTypeSet dayLightZoneTypeSet = getdayLightZoneTypeSet(dayLightSet.getCldlId());
                // A missing zone type is stored as "unknown" rather than null.
                dayLightZoneTypeSet.setZoneType(zoneType == null ? "unknown" : zoneType);
                devices.put(dayLightSet.asJSONObject());
                zoneTypes.put(dayLightZoneTypeSet.asJSONObject());
            }
            // Both arrays are stored as JSON text, not as nested arrays; an empty list gives "[]"
            // for each key.
            jsonObject.put(Constants.DaylightSet.DEVICES, devices.toString());
            jsonObject.put(Constants.DaylightSet.ZONETYPES, zoneTypes.toString());
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonObject;
    }
    /**
     * Unlike the closed-loop listing, this does no device or zone lookups: each record maps
     * straight to an OpenLoopSet, and an empty list gives an empty array.
     */
    public JSONArray getOpenLoopDaylightSetJSONObject(List<DaylightSetDetailsResponseDB> daylightSetDetailsList) {
        JSONArray array = new JSONArray();
        for (DaylightSetDetailsResponseDB db : daylightSetDetailsList) {
             OpenLoopSet openLoopSet= getOpenLoopDaylightSetFromDaylightSetDetailsDB(db);
             array.put(openLoopSet.asJSONObject());
        }
        return array;
    }

    /**
     * Single-set counterpart of the listing above: one set's JSON text is stored under the DEVICE
     * key.
     */
    public JSONObject getJsonObjectFromDaylightSetDetailsDB(DaylightSetDetailsResponseDB daylightSetDetailsDBs) {
        JSONObject jsonObject = new JSONObject();
        try {
            DayLightSet daylightSet = getDaylightSetFromDaylightSetDetailsDB(daylightSetDetailsDBs);
            jsonObject.put(Constants.DaylightSet.DEVICE, daylightSet.asJSONObject().toString());
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Node id and input name come from the input device when there is one and are null otherwise;
     * the other fields are copied from the record as they are.
     */
    public DayLightSet getDaylightSetFromDaylightSetDetailsDB(DaylightSetDetailsResponseDB daylightSetDetailsResponse) {
        DayLightSet dayLightSet = new DayLightSet();
        dayLightSet.setActive(daylightSetDetailsResponse.isEnabled());
        dayLightSet.setCldlId(daylightSetDetailsResponse.getId());
        dayLightSet.setNodeId(daylightSetDetailsResponse.getInputDevice() != null ? daylightSetDetailsResponse.getInputDevice().getId() : null);
        dayLightSet.setOutInName(daylightSetDetailsResponse.getInputDevice() != null ? daylightSetDetailsResponse.getInputDevice().getName() : null);
        dayLightSet.setUnit(daylightSetDetailsResponse.getUnit());
        dayLightSet.setCldlName(daylightSetDetailsResponse.getName());
        dayLightSet.setType(daylightSetDetailsResponse.getType());
        return dayLightSet;
    }

    /**
     * Only the set id is filled in here; callers set the zone type afterwards.
     */
    public DayLightZoneTypeSet getdayLightZoneTypeSet(String cldlId) {
        DayLightZoneTypeSet setZones = new DayLightZoneTypeSet();
        setZones.setCldlId(cldlId);
        return setZones;
    }

    /**
     * The warning starts cleared with code 0, and the order of the checks below decides which code
     * is kept: input first, then outputs, then the combined check last.
     */
    public OpenLoopSet getOpenLoopDaylightSetFromDaylightSetDetailsDB(DaylightSetDetailsResponseDB db) {
        Warning warning = new Warning();
        OpenLoopSet openLoopSet= new OpenLoopSet();
        warning.setWarningCode(0);
        warning.setWarningStatus(false);
        openLoopSet.setDaylight_area(db.getDaylight_area());
        openLoopSet.setDocumentType(db.getDocumentType());
        openLoopSet.setId(db.getId()); openLoopSet.setEnabled(db.isEnabled());
        openLoopSet.setOldlAddress(db.getOldlAddress());
        openLoopSet.setName(db.getName().trim());
        // Input checks: no input device gives code 2, and input states DNF, NMM and UASGN give 4,
        // 5 and 6; any other state leaves the warning unchanged.
        if (db.getInputDevice() == null) {warning.setWarningStatus(true); warning.setWarningCode(2);}
        else switch (db.getInputDevice().getDeviceState()) {
            case "DNF": warning.setWarningStatus(true); warning.setWarningCode(4); break;
            case "NMM": warning.setWarningStatus(true); warning.setWarningCode(5); break;
            case "UASGN": warning.setWarningStatus(true); warning.setWarningCode(6); break;
        }
        // An empty output list sets code 3 and overwrites any input code; for example, an input in
        // state DNF (4) with no outputs ends with 3.
        if (db.getOutputDevices().length == 0) {warning.setWarningStatus(true); warning.setWarningCode(3);}
        else{
            for (DeviceDetailsDB device : db.getOutputDevices()) {
                String state = device.getDeviceState();
                // Outputs are checked only while no warning is set, so an input code stays; for
                // example, an NMM input (5) with a DNF output keeps 5. Otherwise the first output
                // in state DNF, NMM or UASGN sets 7, 8 or 9.
                if (!warning.isWarningStatus())
                    switch (state) {
                        case "DNF": warning.setWarningStatus(true); warning.setWarningCode(7); break;
                        case "NMM": warning.setWarningStatus(true); warning.setWarningCode(8); break;
                        case "UASGN": warning.setWarningStatus(true); warning.setWarningCode(9); break;
                    }
            }
        }
        // No input and no outputs ends with code 1, after the warning has gone through 2 and then
        // 3.
        if ((db.getOutputDevices().length == 0 || db.getOutputDevices() == null ) && db.getInputDevice() == null){
            warning.setWarningStatus(true);warning.setWarningCode(1);
        }
        CooperLog.d("warning object",String.valueOf(warning));
        openLoopSet.setWarning(warning);
        CooperLog.d("openLoopSet==>",new Gson().toJson(openLoopSet));
        return openLoopSet;
    }

    /**
     * Builds the detail view of an open-loop set: outputs whose first zone is dimmable become
     * assigned outputs, and a usable input becomes the only assigned sensor.
     */
    public OpenLoopSetDetails getOpenLoopSetDetailsFromDBObject(DaylightSetDetailsResponseDB daylightSetDetailsResponseDB) {
        OpenLoopSetDetails openLoopSetDetails = new OpenLoopSetDetails();
        DeviceDetailsDB[] outputDevices = daylightSetDetailsResponseDB.getOutputDevices();
        List<AssignedOutput> assignedOutputList = new ArrayList<>();
        for (DeviceDetailsDB db :outputDevices) {
            // Each output's first zone decides whether it is included, so outputs are expected to
            // have at least one zone; zones of type NON_DIMMABLE or RECEPTACLE are left out.
            if (findDimabaleZone(db.getZones().get(0).getId())) {
                AssignedOutput assignedOutput = new AssignedOutput();
                assignedOutput.setDeviceId(db.getId());
                assignedOutput.setName(db.getName().trim());
                // Included outputs are marked with auto calibration enabled rather than taking a
                // value from the record.
                assignedOutput.setAutoCalibrationEnable(true);
                assignedOutput.setDeviceState(db.getDeviceState());
                assignedOutput.setShortAddress(db.getUnicastAddress());
                assignedOutputList.add(assignedOutput);
            }
        }
        openLoopSetDetails.setAssignedOutputs(assignedOutputList);
        openLoopSetDetails.setId(daylightSetDetailsResponseDB.getId());
        openLoopSetDetails.setName(daylightSetDetailsResponseDB.getName().trim());
        openLoopSetDetails.setType(daylightSetDetailsResponseDB.getType());
        openLoopSetDetails.setIsEnabled(daylightSetDetailsResponseDB.isEnabled());
        openLoopSetDetails.setDaylightArea(daylightSetDetailsResponseDB.getDaylight_area());
        openLoopSetDetails.setDocumentType(daylightSetDetailsResponseDB.getDocumentType());
        openLoopSetDetails.setIsTestMode(daylightSetDetailsResponseDB.isTestMode());
        openLoopSetDetails.setGain(daylightSetDetailsResponseDB.getGain());
        openLoopSetDetails.setUnit(daylightSetDetailsResponseDB.getUnit());
        AssignedSensors assignedSensors = new AssignedSensors();
        // The sensor list is set only when an input exists and its state is neither DNF nor NMM,
        // so a UASGN input is still listed; otherwise the assigned sensors stay as the new object
        // has them.
        if (daylightSetDetailsResponseDB.getInputDevice() != null && !(daylightSetDetailsResponseDB.getInputDevice().getDeviceState().equals("DNF") || daylightSetDetailsResponseDB.getInputDevice().getDeviceState().equals("NMM"))){
            assignedSensors.setDeviceId(daylightSetDetailsResponseDB.getInputDevice().getId());
            assignedSensors.setName(daylightSetDetailsResponseDB.getInputDevice().getName());
            assignedSensors.setDeviceState(daylightSetDetailsResponseDB.getInputDevice().getDeviceState());
            assignedSensors.setShortAddress(daylightSetDetailsResponseDB.getInputDevice().getUnicastAddress());
            assignedSensors.setAutoCalibrationEnable(true);
            List<AssignedSensors> assignedSensorsList = new ArrayList<>(1);
            assignedSensorsList.add(assignedSensors);
            openLoopSetDetails.setAssignedSensors(assignedSensorsList);
        }
        return openLoopSetDetails;
    }

    /**
     * Creates a new closed-loop record for a device used as the input: type Closed, unit Lux, no
     * sensor assigned, with the device name, a whitespace constant and the closed-loop suffix as
     * the name.
     */
    public DaylightSetDetailsDB getDaylightSetDetails(DeviceDetailsDB deviceDetailsDB) {
        DaylightSetDetailsDB daylightSetDetailsDB = new DaylightSetDetailsDB();
        daylightSetDetailsDB.setDocumentType(DBConstant.DAYLIGHTSET_DT);
        daylightSetDetailsDB.setInputDevice(deviceDetailsDB.getId());
        // The area is the device's first area, or an empty string when it has none.
        daylightSetDetailsDB.setDaylight_area(getAreaId(deviceDetailsDB.getAreas()));

        // The set starts enabled only when the device name contains one of the two marker
        // substrings; otherwise it starts disabled.
        if(deviceDetailsDB.getName().contains("OHMT") || deviceDetailsDB.getName().contains("OLMT"))
            daylightSetDetailsDB.setEnabled(true);
        else daylightSetDetailsDB.setEnabled(false);

        daylightSetDetailsDB.setType(DaylightType.Closed.toString());
        daylightSetDetailsDB.setUnit(DaylightUnit.Lux.toString());
        daylightSetDetailsDB.setName(deviceDetailsDB.getName()+ Constants.Default.WHITESPACE +Constants.CLOSED_LOOP_SET_NAME);
        daylightSetDetailsDB.setSensorAssigned(false);
        daylightSetDetailsDB.setCreatedBy("");
        // The creation time is the current Date in its default toString text.
        daylightSetDetailsDB.setCreatedTime(new Date().toString());

        return daylightSetDetailsDB;
    }

    /**
     * Merges user edits into the loaded record in place and returns that same object: the name is
     * replaced only by a non-empty edited name, while unit and enabled always take the edited
     * values.
     */
    public DaylightSetDetailsDB getDaylightSetDetails(DayLightSet dayLightSet, DaylightSetDetailsDB daylightSetDetailsDB) {
        daylightSetDetailsDB.setUnit(dayLightSet.getUnit());
        daylightSetDetailsDB.setName(daylightSetDetailsDB.getName());
        if(dayLightSet.getCldlName() != null && dayLightSet.getCldlName().length() > 0) {
            daylightSetDetailsDB.setName(dayLightSet.getCldlName());
        }
        daylightSetDetailsDB.setUnit(dayLightSet.getUnit());
        daylightSetDetailsDB.setEnabled(dayLightSet.getActive());
        // Stamps an empty updatedBy and the current time as Date text.
        daylightSetDetailsDB.setUpdatedBy("");
        daylightSetDetailsDB.setUpdatedTime(new Date().toString());
        return daylightSetDetailsDB;
    }

    /**
     * The loop returns on its first pass, so only the first area counts; an empty list falls
     * through to "".
     */
    private String getAreaId(ArrayList<DeviceInfo> areas) {
        for (DeviceInfo deviceInfo : areas)
            return deviceInfo.getId();
        return "";
    }

    public DaylightSetDetailsDB getOpenLoopDaylightSetDetails(OpenLoopSet openLoopSet) {
        DaylightSetDetailsDB daylightSetDetailsDB = new DaylightSetDetailsDB();
        return daylightSetDetailsDB;
    }
    /**
     * Gives false for a null or empty zone id without touching storage; otherwise it reads the
     * zone synchronously through a new ZoneDBHelper and compares its type without regard to case.
     */
    private boolean findDimabaleZone(String zoneId){
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();

        if (!TextUtils.isEmpty(zoneId)) {
            ZoneDetailsDB zoneDetailsDB;
            zoneDetailsDB = zoneDBHelper.getZone(zoneId);
            return !zoneDetailsDB.getZoneType().equalsIgnoreCase(Constants.Zone.NON_DIMMABLE) && !zoneDetailsDB.getZoneType().equalsIgnoreCase(Constants.Zone.RECEPTACLE);
        }
        return false;
    }
}
