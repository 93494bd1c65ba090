/*
 * Turns the stored device and zone records of one area into the JSON reply shown after discovery.
 * Devices in mapDetails go into areaDevices or unassignedDevices by state. Next, each zone of the
 * area, read through zoneDBHelper, lists its own assigned devices. A second pass over the same
 * zones then appends each zone's unassigned devices to the shared unassignedDevices array. States
 * ASGN and DNF count as assigned, and UASGN and NMM as unassigned. JSON errors are printed and the
 * partly built object is returned.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devicediscovery;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryResponseBuilder {

    private String TAG = getClass().getName();

    /**
     * mapDetails and areaDetailsDB must be non-null. Devices with an empty zone list, or whose
     * first zone id is neither empty nor null, are not placed by this first loop.
     */
    public JSONObject buildJsonResponse(List<DeviceDetailsDB> mapDetails, DevicesDBHelper devicesDBHelper, ZoneDBHelper zoneDBHelper, String areaID, AreaDetailsDB areaDetailsDB) {
        JSONArray uiAssignedDevices = new JSONArray();
        JSONArray uiUnAssignedDevices = new JSONArray();
        JSONObject areaObj = new JSONObject();
        try {
            mapDetails.forEach(deviceDetailsRoom -> {
                // Devices whose first zone id is empty belong to the area itself
                if (deviceDetailsRoom.getZones().size() > 0 && deviceDetailsRoom.getZones().get(0).getId() != null && !deviceDetailsRoom.getZones().get(0).getId().equalsIgnoreCase("null") && deviceDetailsRoom.getZones().get(0).getId().equals("")) {
                    // Example: a device in state UASGN goes to unassignedDevices, while ASGN or
                    // DNF goes to areaDevices.
                    if (!deviceDetailsRoom.getDeviceState().equalsIgnoreCase("ASGN") && !deviceDetailsRoom.getDeviceState().equalsIgnoreCase("DNF")) {
                        JSONObject deviceObj = buildDeviceList(deviceDetailsRoom);
                        if (deviceObj != null) {
                            uiUnAssignedDevices.put(deviceObj);
                        }
                    } else {
                        JSONObject deviceObj = buildDeviceList(deviceDetailsRoom);
                        if (deviceObj != null) {
                            uiAssignedDevices.put(deviceObj);
                        }
                    }
                } else if (deviceDetailsRoom.getZones().size() > 0 && deviceDetailsRoom.getZones().get(0).getId() == null && deviceDetailsRoom.getDeviceState().equalsIgnoreCase("NMM")) {
                    JSONObject deviceObj = buildDeviceList(deviceDetailsRoom);
                    if (deviceObj != null) {
                        uiUnAssignedDevices.put(deviceObj);
                    }
                }
            });
            List<ZoneDetailsDB> zoneDetailsDBS = zoneDBHelper.getZones(areaID);

            JSONArray zoneDetailsArray = new JSONArray();
            zoneDetailsDBS.forEach(zoneDetail -> {
                JSONObject zoneDetailsObj = new JSONObject();
                try {
                    // A fresh array per zone, so deviceCount is the number of assigned devices in
                    // that zone alone.
                    JSONArray deviceDetails = getDeviceDetails(devicesDBHelper, zoneDetail.getId(), new JSONArray());
                    zoneDetailsObj.put("zoneId", zoneDetail.getId());
                    zoneDetailsObj.put("name", zoneDetail.getName());
                    zoneDetailsObj.put("deviceCount", deviceDetails.length());
                    zoneDetailsObj.put("deviceDetails", deviceDetails);
                    zoneDetailsObj.put("zoneAddress", zoneDetail.getZoneAddress());
                    zoneDetailsArray.put(zoneDetailsObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // This pass runs after the area-level loop, so area-level unassigned devices come
            // first in unassignedDevices and zone devices follow in zone order.
            zoneDetailsDBS.forEach(zone -> getUnAssignedDeviceDetails(devicesDBHelper, zone.getId(), uiUnAssignedDevices));
            areaObj.put("areaId", areaID);
            areaObj.put("areaName", areaDetailsDB.getName());
            // The network id is sent as a string, not a number.
            areaObj.put("networkId", String.valueOf(areaDetailsDB.getNetworkId()));
            areaObj.put("zoneDetails", zoneDetailsArray);
            areaObj.put("areaDevices", uiAssignedDevices);
            areaObj.put("unassignedDevices", uiUnAssignedDevices);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return areaObj;
    }

    /**
     * Appends each UASGN or NMM device of the zone to the passed array and returns that same
     * array. Any exception while building one entry, such as a null name or an empty zone list, is
     * printed and only that device is skipped.
     */
    private JSONArray getUnAssignedDeviceDetails(DevicesDBHelper devicesDBHelper, String zoneId, JSONArray jsonArray) {
        List<DeviceDetailsDB> deviceDetails = devicesDBHelper.getDevices(zoneId);
        deviceDetails.forEach(map -> {
            if (map.getDeviceState().equalsIgnoreCase("UASGN") || map.getDeviceState().equalsIgnoreCase("NMM")) {
                JSONObject deviceObj = new JSONObject();
                try {
                    deviceObj.put("deviceId", map.getId());
                    deviceObj.put("name", map.getName().trim());
                    deviceObj.put("mac", map.getDeviceAddress());
                    deviceObj.put("type", getDeviceType(map.getDeviceType().trim()));
                    deviceObj.put("subType", map.getDeviceSubType().trim());
                    deviceObj.put("shortAddress", map.getUnicastAddress());
                    // Takes the first zone's id; a null zone list puts null, which leaves the
                    // zoneId key out.
                    deviceObj.put("zoneId", map.getZones() != null ? map.getZones().get(0).getId() : null);
                    deviceObj.put("deviceState", map.getDeviceState());
                    deviceObj.put("firmwareVersion", map.getSwBuildId());
                    jsonArray.put(deviceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return jsonArray;
    }

    /**
     * Returns the text before the first hyphen; for example "DTO-C-C2-Z1" gives "DTO", and a value
     * with no hyphen comes back whole.
     */
    private String getDeviceType(String type) {
        String[] array = type.split("-", 0);
        CooperLog.d("DeviceType sent to UI====>", array[0]);
        return array[0];
    }

    /**
     * Mirror of getUnAssignedDeviceDetails that keeps only ASGN and DNF devices, with the same
     * per-device skip on exceptions.
     */
    private JSONArray getDeviceDetails(DevicesDBHelper devicesDBHelper, String zoneId, JSONArray jsonArray) {
        List<DeviceDetailsDB> deviceDetails = devicesDBHelper.getDevices(zoneId);
        deviceDetails.forEach(deviceDetailsDB -> {
            if (deviceDetailsDB.getDeviceState().equalsIgnoreCase("ASGN") || deviceDetailsDB.getDeviceState().equalsIgnoreCase("DNF")) {
                JSONObject deviceObj = new JSONObject();
                try {
                    deviceObj.put("deviceId", deviceDetailsDB.getId());
                    deviceObj.put("name", deviceDetailsDB.getName().trim());
                    deviceObj.put("mac", deviceDetailsDB.getDeviceAddress());
                    deviceObj.put("type", getDeviceType(deviceDetailsDB.getDeviceType().trim()));
                    deviceObj.put("subType", deviceDetailsDB.getDeviceSubType().trim());
                    deviceObj.put("shortAddress", deviceDetailsDB.getUnicastAddress());
                    deviceObj.put("zoneId", deviceDetailsDB.getZones() != null ? deviceDetailsDB.getZones().get(0).getId() : null);
                    deviceObj.put("deviceState", deviceDetailsDB.getDeviceState());
                    deviceObj.put("firmwareVersion", deviceDetailsDB.getSwBuildId());
                    jsonArray.put(deviceObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return jsonArray;
    }

    /**
     * Builds the same fields as the zone lists except zoneId. It returns null only on
     * JSONException; other exceptions, such as a null name, are not caught here or by
     * buildJsonResponse, so they reach the caller.
     */
    private JSONObject buildDeviceList(DeviceDetailsDB deviceDetailsRoom) {
        JSONObject deviceObj = null;
        try {
            deviceObj = new JSONObject();
            deviceObj.put("deviceId", deviceDetailsRoom.getId());
            deviceObj.put("name", deviceDetailsRoom.getName().trim());
            deviceObj.put("mac", deviceDetailsRoom.getDeviceAddress());
            deviceObj.put("type", getDeviceType(deviceDetailsRoom.getDeviceType().trim()));
            deviceObj.put("subType", deviceDetailsRoom.getDeviceSubType().trim());
            deviceObj.put("shortAddress", deviceDetailsRoom.getUnicastAddress());
            deviceObj.put("deviceState", deviceDetailsRoom.getDeviceState());
            deviceObj.put("firmwareVersion", deviceDetailsRoom.getSwBuildId());
        } catch (JSONException e) {
            CooperLog.e(TAG, e.getMessage());
            return null;
        }
        return deviceObj;
    }
}
