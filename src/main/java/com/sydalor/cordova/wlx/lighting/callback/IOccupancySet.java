/*
 * Declares the operations that push occupancy settings to devices and keep zone membership in
 * step: energy hold time, sensor mode and status, group updates, state levels, whole-set pushes,
 * and device assignment. Most take JSONObject settings and a raw OnCallback, and several carry a
 * fastOnState flag or object. Two methods need an Android Context, and one takes a list of
 * DeviceDetailsDB together with a DeviceMovementRequest for zone moves.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import android.content.Context;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.DeviceMovementRequest;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.OpcodeData;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;

import java.util.List;

import org.json.JSONObject;

public interface IOccupancySet {

    /**
     * userId is typed Object, so a value of any type is accepted.
     */
    public void setOccupancyEnergyHoldTime(JSONObject updatedOccJsonObj, Object userId, OnCallback success);

    public void getSensorOccupancyStatus(String sensorDeviceID, String dimmerGroup, int deviceID, OnCallback success);

    public void updateGroupWithinZonesOccupancySetToCoconut(String currentZoneID, String reqDimmerGrpId, boolean fastOnState, OnCallback success);

    public void setOccupancySensorModeToCoconut(String sensorDeviceID, String mode, boolean sensorAlgoVal, OnCallback success);

    public void applyOccupancySettingsOnZoneAssign(Context context, String siteID, String zoneType, OnCallback success);

    public void getOccupancyTestMode(JSONObject updatedOccJsonObj, OnCallback success);

    void setStateLevelToCoconut(JSONObject mainValue, JSONObject fastOnState, OnCallback callback);

    void setOccupancySetToCoconut(JSONObject finalJsonToSend, String siteId, OnCallback callback);

    void updateSetting(JSONObject mainSetting, JSONObject setting, OnCallback callback);

    /**
     * Takes typed GroupSet and OpcodeData models instead of JSON.
     */
    void setCurrentOccupancySetMessage(GroupSet currentOccSet, OpcodeData opcode, OnCallback callback);

   void updateDeviceOfZoneMovementWithOccupancySet(List<DeviceDetailsDB> luminaires, DeviceMovementRequest deviceMovementRequest, OnCallback callback);

    /**
     * Adding a group takes the site id, the zone id and the zone's JSON object, while removal in
     * the next method needs only the zone and site ids.
     */
    void addGroupToOccupancySet(String siteId, String currentZoneID, JSONObject currentContextZoneObj, OnCallback callback);

    void removeGroupFromOccupancySet(String currentZoneID, String siteId, OnCallback callback);

    void setCurrentOccupancyOccupiedState(Context mContext, JSONObject mainObj, JSONObject fastOnState, OnCallback callback);
    /**
     * Assignment takes an AssignedGroup model, while unassignment needs only the device id.
     */
    void assignDeviceToOccSet(String occupancySetId, String deviceId, AssignedGroup assignedGroup, OnCallback callback);
    void unassignDeviceFromOccSet(String deviceId, OnCallback callback);
}
