/*
 * Turns stored device records into the model objects and JSON handed out for devices.
 * getDeviceDetailsJSONObject wraps getDeviceDetailSetFromDeviceDetailsDB, which copies fields from
 * a DeviceDetailsDB and resolves each area, zone, occupancy-set and daylight-set reference by
 * looking up its id through the injected helpers. The list methods take DeviceDetailsResponseDB
 * lists and build per-area, wall-station, sensor-set or plain device listings, some with org.json
 * and some with Gson. The helpers are set in the constructor and are only read afterwards, and no
 * other state is kept between calls, so the public methods can be called in any order.
 */
package com.sydalor.cordova.wlx.lighting.database.devices;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.devices.DeviceArea;
import com.sydalor.cordova.wlx.lighting.actions.silabs.devices.DeviceZone;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.ProvisionedDevice;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.ProvisionedWallstation;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.WallStationButtonDefaults;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.DeviceDetailsSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.StandaloneDeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    /**
     * Lookup helpers for sites, areas, zones, daylight sets and occupancy sets; every reference
     * stored on a device is only an id, so building any output means one helper call per
     * referenced id.
     */
    private ISiteDBHelper iSiteDBHelper;
    private IAreaDBHelper iAreaDBHelper;
    private IZoneDBHelper iZoneDBHelper;
    private IDaylightSetDBHelper iDaylightSetDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;

    @Inject
    public DeviceUtils(ISiteDBHelper iSiteDBHelper, IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper) {
        this.iSiteDBHelper = iSiteDBHelper;
        this.iAreaDBHelper = iAreaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
    }

    /**
     * Method to get the request object for device details
     *
     * @param deviceDetailsDB {@link DeviceDetailsDB}
     * @return {@link JSONObject}
     */
    public JSONObject getDeviceDetailsJSONObject(DeviceDetailsDB deviceDetailsDB) {
        // If a JSONException is thrown, it is logged and the object is returned without the device
        // entry, so callers may receive an empty object rather than an exception.
        JSONObject jsonObject = new JSONObject();
        try {
            DeviceDetailsSet deviceDetailSetFromDeviceDetailsDB = getDeviceDetailSetFromDeviceDetailsDB(deviceDetailsDB);
            // The device set is stored as a JSON string under the DEVICE key rather than as a
            // nested object, so the receiver has to parse the value a second time.
            jsonObject.put(Constants.Device.DEVICE, deviceDetailSetFromDeviceDetailsDB.asJSONObject().toString());
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Method to create device details set object from device details db
     *
     * @param deviceDetailsDB {@link DeviceDetailsDB}
     * @return {@link DeviceDetailsSet}
     */
    public DeviceDetailsSet
    getDeviceDetailSetFromDeviceDetailsDB(DeviceDetailsDB deviceDetailsDB) {
        DeviceDetailsSet deviceDetailsSet = new DeviceDetailsSet();
        deviceDetailsSet.setId(deviceDetailsDB.getId());
        deviceDetailsSet.setShortAddress(deviceDetailsDB.getUnicastAddress());
        deviceDetailsSet.setDeviceType(deviceDetailsDB.getDeviceType());
        deviceDetailsSet.setDeviceSubType(deviceDetailsDB.getDeviceSubType());
        deviceDetailsSet.setActualLevel(deviceDetailsDB.getLightLevel());
        // Each referenced area and zone costs a database lookup here; see getAreaInDevice and
        // getZoneInDevice for how names and type codes are filled in.
        deviceDetailsSet.setDeviceLocationInArea(getAreaInDevice(deviceDetailsDB.getAreas()));
        deviceDetailsSet.setDeviceLocationInGroup(getZoneInDevice(deviceDetailsDB.getZones()));
        deviceDetailsSet.setDeviceName(deviceDetailsDB.getName().trim());
        // Occupancy-sensor fields are copied only when standalone info exists; otherwise they keep
        // whatever defaults DeviceDetailsSet gives them.
        if (deviceDetailsDB.getStandaloneDeviceInfo() != null) {
            deviceDetailsSet.setOccSensorCurrentState(deviceDetailsDB.getStandaloneDeviceInfo().getOccupancySensor().getCurrentStatus());
            deviceDetailsSet.setOccSensorHoldTime(deviceDetailsDB.getStandaloneDeviceInfo().getOccupancySensor().getHoldTime());
            // Sensitivity becomes a boolean that is true only for the exact string "1";
            // Objects.equals makes a null sensitivity give false instead of throwing.
            deviceDetailsSet.setOccSensorSensitivity(Objects.equals(deviceDetailsDB.getStandaloneDeviceInfo().getOccupancySensor().getSensitivity(), "1"));
            deviceDetailsSet.setOccSensorState(deviceDetailsDB.getStandaloneDeviceInfo().getOccupancySensor().isSensorState());
            deviceDetailsSet.setOccSensorTestMode(deviceDetailsDB.getStandaloneDeviceInfo().getOccupancySensor().isTestMode());
            deviceDetailsSet.setOccSensorLEDState(deviceDetailsDB.getStandaloneDeviceInfo().getOccupancySensor().getIsEsmEnabled());
        }
        deviceDetailsSet.setDeviceOccupancySet(getOccupancySetInDevice(deviceDetailsDB));
        deviceDetailsSet.setDeviceDayLightSet(getDaylightSetDetails(deviceDetailsDB.getAreas(), deviceDetailsDB));
        // The standalone info is passed on only when one of the device's areas is of the
        // standalone type, otherwise an empty StandaloneDeviceInfo is sent; see
        // getStandaloneDeviceInfo.
        deviceDetailsSet.setStandaloneDeviceInfo(getStandaloneDeviceInfo(deviceDetailsDB, deviceDetailsDB.getAreas()));
        // The stored wall-station config is set first so that the branch below can replace it;
        // swapping these two steps would let the stored config win for unassigned wall stations.
        deviceDetailsSet.setWallStation(deviceDetailsDB.getWallStationConfig());
        // An unassigned wall station ("UASGN") gets the default button layout for its first area
        // and subtype, so this branch needs the device to have at least one area.
        if(deviceDetailsDB.getDeviceType().equalsIgnoreCase(Constants.Device.DEVICE_TYPE_WS_SHORT) && deviceDetailsDB.getDeviceState().equals("UASGN")) {
            deviceDetailsSet.setWallStation(
                    WallStationButtonDefaults.getInstance()
                            .getDefaultWsButtonConfiguration(deviceDetailsDB.getAreas().get(0).getId(), deviceDetailsDB.getDeviceSubType()));
        }
        deviceDetailsSet.setCci(deviceDetailsDB.getCci());
        // Serialises the whole set with Gson on every call just to log it.
        CooperLog.d("deviceDetailsSet ==>", new Gson().toJson(deviceDetailsSet));
        return deviceDetailsSet;
    }

    /**
     * Maps each occupancy-set reference to a DeviceZone by loading the set by id; the set named
     * OCCUPANCY_SET_1 is tagged "DOCS" and every other set "OCS".
     */
    private List<DeviceZone> getOccupancySetInDevice(DeviceDetailsDB deviceDetailsDB) {
        List<DeviceZone> occupancySets = new ArrayList<>();
        List<String> daylightSetsId = new ArrayList<>();
        for (DeviceInfo occupancySetDB : deviceDetailsDB.getOccupancySet()) {
            OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(occupancySetDB.getId());
            occupancySets.add(new DeviceZone(occupancySetDetailsDB.getId(), occupancySetDetailsDB.getName(), occupancySetDetailsDB.getName().equals(Constants.Default.OCCUPANCY_SET_1) ? "DOCS" : "OCS"));
        }
        return occupancySets;
    }

    /**
     * Method to get daylight set details
     *
     * @param areas          {@link List<DeviceInfo>}
     * @param deviceDetailsDB {@link DeviceDetailsDB}
     * @return List<{@link DeviceZone>}
     */
    private List<DeviceZone> getDaylightSetDetails(ArrayList<DeviceInfo> areas, DeviceDetailsDB deviceDetailsDB) {
        // Collects daylight sets, tagged "OLDL", that either drive this device as an output in any
        // of its areas or, for OCS devices only, take it as input with the Open type.
        List<DeviceZone> deviceZoneList = new ArrayList<>();
        // Guards the OCS step so open sets are added at most once, even when the device belongs to
        // several areas that each have daylight sets.
        boolean openSetsAdded = false;
        // A null area list yields an empty result instead of an exception.
        if(areas != null) {
            for (DeviceInfo deviceInfo : areas) {
                AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(deviceInfo.getId());
                List<DaylightSetDetailsDB> daylightSetDetailsDBList = iDaylightSetDBHelper.getDaylightSets(areaDetailsDB.getId());

                // Areas without any daylight sets skip both steps, so an OCS device whose areas
                // have no daylight sets gets no open sets even if some exist.
                if (daylightSetDetailsDBList.size() != 0) {
                    for (DaylightSetDetailsDB daylightSetDetailsDB : daylightSetDetailsDBList) {
                        if(daylightSetDetailsDB.getOutputDevices().size() != 0) {
                            for (OutputDevices outputDevices : daylightSetDetailsDB.getOutputDevices()) {
                                // Ids are compared ignoring case; a set that lists this device
                                // twice among its outputs adds two entries for the device.
                                if (outputDevices.getId().equalsIgnoreCase(deviceDetailsDB.getId()))
                                    deviceZoneList.add(new DeviceZone(daylightSetDetailsDB.getId(), daylightSetDetailsDB.getName().trim(), "OLDL"));
                            }
                        }
                    }

                    //for setting OLDL value in OCS standalone device
                    if(!openSetsAdded && deviceDetailsDB.getDeviceType().equals(Constants.Device.DEVICE_TYPE_OCS_SHORT)){
                        // Only for OCS-type devices: open-type daylight sets that use this device
                        // as input are also added, once.
                        openSetsAdded = true;
                        List<DaylightSetDetailsDB> daylightSetDetailsDBList1 = iDaylightSetDBHelper.getDayLightSetByInputDevice(deviceDetailsDB.getId(), DaylightType.Open);
                        if (daylightSetDetailsDBList1.size() != 0) {
                            for(DaylightSetDetailsDB daylightSetDetailsDB: daylightSetDetailsDBList1) {
                                deviceZoneList.add(new DeviceZone(daylightSetDetailsDB.getId(), daylightSetDetailsDB.getName().trim(), "OLDL"));
                            }
                        }
                    }
                }

            }
        }

        return deviceZoneList;
    }

    //for OCS standalone device
    private List<DeviceZone> getDaylightSetDetails(DeviceDetailsDB deviceDetailsDB) {
        // Returns the Open-type daylight sets that use the device as input, or an empty list when
        // the device has no id.
        List<DeviceZone> deviceZoneList = new ArrayList<>();

        if(deviceDetailsDB.getId() != null) {
            List<DaylightSetDetailsDB> daylightSetDetailsDBList = iDaylightSetDBHelper.getDayLightSetByInputDevice(deviceDetailsDB.getId(), DaylightType.Open);
            if (daylightSetDetailsDBList.size() != 0) {
                for (DaylightSetDetailsDB daylightSetDetailsDB : daylightSetDetailsDBList) {
                    CooperLog.d("daylightSetDetailsDB==>", daylightSetDetailsDB.getId());
                    deviceZoneList.add(new DeviceZone(daylightSetDetailsDB.getId(), daylightSetDetailsDB.getName().trim(), "OLDL"));
                }

            }
        }

        return deviceZoneList;
    }


    /**
     * Method to get the area from device
     *
     * @param areas {@link ArrayList<DeviceInfo>}
     * @return {@link List<DeviceArea>}
     */
    private List<DeviceArea> getAreaInDevice(ArrayList<DeviceInfo> areas) {
        // Each area id is resolved to its area record and then to that area's site, so every entry
        // carries both area and site names; one area costs two lookups.
        List<DeviceArea> deviceAreaList = new ArrayList<>();
        for (DeviceInfo area : areas) {
            AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(area.getId());
            String siteName = iSiteDBHelper.getSite(areaDetailsDB.getSiteId()).getName();
            deviceAreaList.add(new DeviceArea(areaDetailsDB.getName(), areaDetailsDB.getId(), areaDetailsDB.getSiteId(), siteName));
        }
        return deviceAreaList;
    }

    /**
     * Method to get the zone from device info
     *
     * @param zones {@link ArrayList<DeviceInfo>}
     * @return {@link List<DeviceZone>}
     */
    private List<DeviceZone> getZoneInDevice(ArrayList<DeviceInfo> zones) {
        List<DeviceZone> deviceZones = new ArrayList<>();
        for (DeviceInfo deviceInfo : zones) {
            // Null or empty zone ids are skipped, so the result can be shorter than the input; for
            // example, ids ["", "z1"] give a single entry.
            if (deviceInfo.getId() != null && !deviceInfo.getId().isEmpty()) {
                ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(deviceInfo.getId());
                // The zone named ZONE_1 gets the type "DG" and every other zone "G";
                // Objects.equals keeps a null name from throwing.
                deviceZones.add(new DeviceZone(zoneDetailsDB.getId(), zoneDetailsDB.getName(), Objects.equals(zoneDetailsDB.getName(), Constants.Default.ZONE_1) ? "DG" : "G"));
            }
        }
        return deviceZones;
    }

    private StandaloneDeviceInfo getStandaloneDeviceInfo(DeviceDetailsDB deviceDetailsDB, ArrayList<DeviceInfo> devices) {
        // Starts as an empty object, which is what gets returned when none of the given areas has
        // the standalone type.
        StandaloneDeviceInfo standaloneDeviceInfo = new StandaloneDeviceInfo();
        for (DeviceInfo deviceInfo : devices) {
            AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(deviceInfo.getId());
            // Each standalone area assigns the same device record, so one match or several give
            // the same result.
            if (areaDetailsDB.getType().equals(Constants.Area.AREA_TYPE_STANDALONE)) {
                standaloneDeviceInfo = deviceDetailsDB.getStandaloneDeviceInfo();
            }
        }
        return standaloneDeviceInfo;
    }

    /**
     * Builds {areaId: [{deviceType, provisionedDevice}, ...]}, where each provisionedDevice value
     * is the Gson string of a ProvisionedDevice; an empty list gives {areaId: []}.
     */
    public JSONObject getDeviceJSONObjectFromDeviceDetails(List<DeviceDetailsResponseDB> deviceList, String areaId) {
        JSONObject jsonobjectFinal = new JSONObject(); //final object to be returned
        try {
            JSONArray jsonArray = new JSONArray();

            Gson gson = new GsonBuilder().create();
            for (DeviceDetailsResponseDB deviceDetailsDB : deviceList) {
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("deviceType", deviceDetailsDB.getDeviceType());

                // Stored as a string, not a nested object, so the consumer parses each entry's
                // provisionedDevice separately.
                String serializedData = gson.toJson(getProvisionedDeviceFromDeviceDetailResponse(deviceDetailsDB));
                jsonobject.put("provisionedDevice", serializedData);

                jsonArray.put(jsonobject);
            }

            jsonobjectFinal.put(areaId, jsonArray);

        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonobjectFinal;
    }

    /**
     * Serialises the whole list of ProvisionedWallstation objects with Gson and returns the JSON
     * text; an empty list gives "[]".
     */
    public String getWSDeviceJSONObjectFromDeviceDetails(List<DeviceDetailsResponseDB> deviceList, String areaId) {
        List<ProvisionedWallstation> deviceListObject = new ArrayList<>();
        Gson gson = new GsonBuilder().create();

        for (DeviceDetailsResponseDB deviceDetailsDB : deviceList) {
            deviceListObject.add(getProvisionedWallstationFromDeviceDetailResponse(deviceDetailsDB));
        }

        return gson.toJson(deviceListObject);
    }

    private ProvisionedWallstation getProvisionedWallstationFromDeviceDetailResponse(DeviceDetailsResponseDB device) {
        final AtomicInteger count = new AtomicInteger(0);
        ProvisionedWallstation provisionedDevice = new ProvisionedWallstation();
        provisionedDevice.setId(device.getId());
        provisionedDevice.setDeviceAddress(device.getDeviceAddress());
        // A null name is sent as "" so the serialised name field is always a string.
        provisionedDevice.setName(device.getName() != null ? device.getName() : "");
        provisionedDevice.setDeviceType(device.getDeviceType());
        provisionedDevice.setDeviceSubType(device.getDeviceSubType());
        provisionedDevice.setWallStationConfig(device.getWallStationConfig());
        provisionedDevice.setConfigurationStatus(device.isConfigurationStatus());
        return provisionedDevice;
    }

    /**
     * Produces a short summary array with only id, trimmed name and configurationStatus for each
     * device, in input order.
     */
    public JSONArray getDeviceJSONObjectFromDeviceDetails(List<DeviceDetailsResponseDB> deviceList) {
        JSONArray jsonArray = new JSONArray();

        try {
            Gson gson = new GsonBuilder().create();
            for (DeviceDetailsResponseDB deviceDetailsDB : deviceList) {
                JSONObject jsonObject= new JSONObject();
                jsonObject.put("id",deviceDetailsDB.getId());
                jsonObject.put("name",deviceDetailsDB.getName().trim());
                jsonObject.put("configurationStatus",deviceDetailsDB.isConfigurationStatus());
                jsonArray.put(jsonObject);
            }

        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonArray;
    }

    /**
     * Splits OCS and SIM devices into assignedSensors, those whose first occupancy set is
     * sensorSet, and availableSensors, those with no set or unassigned ones sitting in another
     * set; other device types are left out of both lists.
     */
    public JSONObject getSensorDeviceJSONObjectFromDeviceDetails(String sensorSet, List<DeviceDetailsResponseDB> deviceList) {
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArray1 = new JSONArray();
        //final object to be returned
        JSONObject jsonobjectFinal = new JSONObject();
        // The target occupancy set is loaded once and its id and address are copied into every
        // entry, whichever list the entry ends up in.
        OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(sensorSet);
        // This helper is built with its no-argument constructor here rather than obtained through
        // injection like the other helpers.
        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        try {

            Gson gson = new GsonBuilder().create();
            for (DeviceDetailsResponseDB deviceDetailsDB : deviceList) {
                // Only these four device types are considered; any other type is skipped without
                // an entry.
                if (deviceDetailsDB.getDeviceType().equals(Constants.Device.DEVICE_TYPE_OCS_SHORT_P_C) || deviceDetailsDB.getDeviceType().equals(Constants.Device.DEVICE_TYPE_OCS_SHORT) || deviceDetailsDB.getDeviceType().equals("SIM-C") || deviceDetailsDB.getDeviceType().equals("SIM")) {
                    // State, short address, MAC address and occupancy-set membership are read from
                    // the full stored record, while name, id and configuration status come from
                    // the response entry.
                    DeviceDetailsDB deviceDetailsDB1 = devicesDBHelper.getDevice(deviceDetailsDB.getId());
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("deviceId", deviceDetailsDB.getId());
                    jsonobject.put("deviceState", deviceDetailsDB1.getDeviceState());
                    jsonobject.put("deviceName", deviceDetailsDB.getName().trim());
                    jsonobject.put("occSetId", occupancySetDetailsDB.getId());
                    jsonobject.put("occSetAddress", occupancySetDetailsDB.getOccSetAddress());
                    jsonobject.put("shortAddress", deviceDetailsDB1.getUnicastAddress());
                    jsonobject.put("macAddress", deviceDetailsDB1.getDeviceAddress());
                    jsonobject.put("configurationStatus", deviceDetailsDB.isConfigurationStatus());
                    jsonobject.put("isEnabled",deviceDetailsDB.getStandaloneDeviceInfo().getOccupancySensor().isSensorState());
                    // With at least one set, only the first set's id decides membership; with no
                    // set, the device counts as available.
                    if (deviceDetailsDB1.getOccupancySet() != null && deviceDetailsDB1.getOccupancySet().size() > 0) {
                        String setId = null;
                        if (deviceDetailsDB1.getOccupancySet() != null)
                            setId = deviceDetailsDB1.getOccupancySet().get(0).getId();
                        if (setId != null) {
                            if (setId.equals(sensorSet)) {
                                jsonArray.put(jsonobject);
                            }
                        }
                    } else {
                        jsonArray1.put(jsonobject);
                    }

                    // Also lists unassigned devices held by a different set as available; for
                    // example, state "UASGN", first set "B" and sensorSet "A" go only to
                    // availableSensors, while the same device in any other state appears in
                    // neither list.
                    if(deviceDetailsDB1.getDeviceState().equalsIgnoreCase("UASGN")
                            && deviceDetailsDB1.getOccupancySet() != null && !deviceDetailsDB1.getOccupancySet().isEmpty()
                            && !sensorSet.equals(deviceDetailsDB1.getOccupancySet().get(0).getId())) {
                        jsonArray1.put(jsonobject);
                    }

                }
            }
            // Both keys are always written when no JSONException occurs, even if a list is empty.
            jsonobjectFinal.put("assignedSensors", jsonArray);
            jsonobjectFinal.put("availableSensors", jsonArray1);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonobjectFinal;
    }

    /**
     * Returns one entry per device, each holding provisionedDevice as a JSON string with id,
     * trimmed name (under both device and deviceName), type, subtype and configuration status.
     */
    public JSONArray getDeviceListByAreaId(List<DeviceDetailsResponseDB> deviceList) {
        //final array to be returned
        JSONArray jsonobjectFinal = new JSONArray();
        JSONArray jsonArray = new JSONArray();
        try {
            for (DeviceDetailsResponseDB deviceDetailsDB : deviceList) {
                JSONObject jsonobject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", deviceDetailsDB.getId());
                jsonObject1.put("device", deviceDetailsDB.getName().trim());
                jsonObject1.put("deviceName", deviceDetailsDB.getName().trim());
                jsonObject1.put("deviceType", deviceDetailsDB.getDeviceType());
                jsonObject1.put("deviceSubType", deviceDetailsDB.getDeviceSubType());
                jsonObject1.put("configurationStatus", deviceDetailsDB.isConfigurationStatus());
                jsonArray.put(jsonObject1);
                // Stored as a string, not a nested object, so consumers must parse it again.
                jsonobject.put("provisionedDevice", jsonObject1.toString());
                jsonobjectFinal.put(jsonobject);
            }
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonobjectFinal;
    }

    /**
     * Maps a response record to the ProvisionedDevice shape that
     * getDeviceJSONObjectFromDeviceDetails serialises.
     */
    private ProvisionedDevice getProvisionedDeviceFromDeviceDetailResponse(DeviceDetailsResponseDB device) {
        final AtomicInteger count = new AtomicInteger(0);
        ProvisionedDevice provisionedDevice = new ProvisionedDevice();
        provisionedDevice.setId(device.getId());
        // The counter is created fresh on every call, so the device index written here is "0" each
        // time.
        provisionedDevice.setDeviceIndex(Integer.toString(count.getAndIncrement()));
        provisionedDevice.setDeviceName(device.getName() != null ? device.getName() : "");
        provisionedDevice.setDeviceType(device.getDeviceType());
        provisionedDevice.setDeviceSubType(device.getDeviceSubType());
        // The light level is sent as decimal text, for example 75 becomes "75".
        provisionedDevice.setPercentageText(Integer.toString(device.getLightLevel()));
        // RSSI is set to 0 instead of being read from the record.
        provisionedDevice.setRssi(0);
        provisionedDevice.setDeviceActionInfo(device.getDeviceActionInfo());
        provisionedDevice.setConfigurationStatus(device.isConfigurationStatus());
        return provisionedDevice;
    }

    // Returns the id of the first area, or an empty string if there is none
    private String getAreaId(ArrayList<DeviceInfo> listOfAreas) {
        String areaId = "";
        for (DeviceInfo deviceInfo : listOfAreas) {
            areaId = deviceInfo.getId();
            break;
        }
        return areaId;
    }
}
