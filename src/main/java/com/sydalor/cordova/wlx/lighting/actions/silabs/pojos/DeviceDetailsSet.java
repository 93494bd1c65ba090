/*
 * Gathers the data kept for one device: identifier, short address, name, connection state and
 * actual level, the areas, groups, daylight sets and occupancy sets it belongs to, occupancy
 * sensor settings, standalone info, type and subtype, wall-station buttons and CCI inputs. It has
 * no logic beyond its accessors, and asJSONObject hands the whole instance to
 * Utility.objectToJSONObject. Reference fields stay null until they are set. Setters store the
 * given references, so later changes to a passed list show through this object.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.sydalor.cordova.wlx.lighting.actions.silabs.devices.DeviceArea;
import com.sydalor.cordova.wlx.lighting.actions.silabs.devices.DeviceZone;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.devices.models.StandaloneDeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIInput;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeviceDetailsSet {

    private String id;
    private int shortAddress;
    private String deviceName;
    private boolean isDeviceConnected;
    private int actualLevel;
    /**
     * After its setter runs, each list field holds the caller's own list object, and the getter
     * returns that same object. Edits made through either side are therefore seen by both.
     */
    private List<DeviceArea> deviceLocationInArea;
    /**
     * The group, daylight-set and occupancy-set memberships all use DeviceZone elements, so one
     * element type carries three different kinds of membership.
     */
    private List<DeviceZone> deviceLocationInGroup;
    private List<DeviceZone> deviceDayLightSet;
    private boolean identifying;
    /**
     * The current state is kept as a String. The other sensor settings below are an int hold time
     * and booleans, which start at 0 and false.
     */
    private String occSensorCurrentState;
    private int occSensorHoldTime;
    private boolean occSensorSensitivity;
    private boolean occSensorState;
    private boolean occSensorTestMode;
    /**
     * This is the only field given a non-default starting value: the LED state reads true until
     * setOccSensorLEDState changes it. Boolean.TRUE is unboxed into the primitive boolean.
     */
    private boolean occSensorLEDState = Boolean.TRUE;
    private List<DeviceZone> deviceOccupancySet;
    private StandaloneDeviceInfo standaloneDeviceInfo;
    private String deviceType;
    private String deviceSubType;
    private List<WallstationButtonDB> wallStation;
    /**
     * Typed as ArrayList rather than List, so setCci accepts only ArrayList instances, unlike the
     * other list setters.
     */
    private ArrayList<CCIInput> cci;

    public StandaloneDeviceInfo getStandaloneDeviceInfo() {
        return standaloneDeviceInfo;
    }

    public void setStandaloneDeviceInfo(StandaloneDeviceInfo standaloneDeviceInfo) {
        this.standaloneDeviceInfo = standaloneDeviceInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(int shortAddress) {
        this.shortAddress = shortAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isDeviceConnected() {
        return isDeviceConnected;
    }

    public void setDeviceConnected(boolean deviceConnected) {
        isDeviceConnected = deviceConnected;
    }

    public int getActualLevel() {
        return actualLevel;
    }

    public void setActualLevel(int actualLevel) {
        this.actualLevel = actualLevel;
    }

    public List<DeviceArea> getDeviceLocationInArea() {
        return deviceLocationInArea;
    }

    public void setDeviceLocationInArea(List<DeviceArea> deviceLocationInArea) {
        this.deviceLocationInArea = deviceLocationInArea;
    }

    public List<DeviceZone> getDeviceLocationInGroup() {
        return deviceLocationInGroup;
    }

    public void setDeviceLocationInGroup(List<DeviceZone> deviceLocationInGroup) {
        this.deviceLocationInGroup = deviceLocationInGroup;
    }

    public List<DeviceZone> getDeviceDayLightSet() {
        return deviceDayLightSet;
    }

    public void setDeviceDayLightSet(List<DeviceZone> deviceDayLightSet) {
        this.deviceDayLightSet = deviceDayLightSet;
    }

    public boolean isIdentifying() {
        return identifying;
    }

    public void setIdentifying(boolean identifying) {
        this.identifying = identifying;
    }

    public String getOccSensorCurrentState() {
        return occSensorCurrentState;
    }

    public void setOccSensorCurrentState(String occSensorCurrentState) {
        this.occSensorCurrentState = occSensorCurrentState;
    }

    public int getOccSensorHoldTime() {
        return occSensorHoldTime;
    }

    public void setOccSensorHoldTime(int occSensorHoldTime) {
        this.occSensorHoldTime = occSensorHoldTime;
    }

    public boolean isOccSensorSensitivity() {
        return occSensorSensitivity;
    }

    public void setOccSensorSensitivity(boolean occSensorSensitivity) {
        this.occSensorSensitivity = occSensorSensitivity;
    }

    public boolean isOccSensorState() {
        return occSensorState;
    }

    public void setOccSensorState(boolean occSensorState) {
        this.occSensorState = occSensorState;
    }

    public boolean isOccSensorTestMode() {
        return occSensorTestMode;
    }

    public void setOccSensorTestMode(boolean occSensorTestMode) {
        this.occSensorTestMode = occSensorTestMode;
    }

    public boolean isOccSensorLEDState() {
        return occSensorLEDState;
    }

    public void setOccSensorLEDState(boolean occSensorLEDState) {
        this.occSensorLEDState = occSensorLEDState;
    }

    public List<DeviceZone> getDeviceOccupancySet() {
        return deviceOccupancySet;
    }

    public void setDeviceOccupancySet(List<DeviceZone> deviceOccupancySet) {
        this.deviceOccupancySet = deviceOccupancySet;
    }

    /**
     * Passes the whole instance to Utility.objectToJSONObject. That method therefore decides the
     * keys and how null lists and nested objects are handled.
     */
    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSubType() {
        return deviceSubType;
    }

    public void setDeviceSubType(String deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public List<WallstationButtonDB> getWallStation () {
        return wallStation;
    }

    public void setWallStation(List<WallstationButtonDB> wallStation) {
        this.wallStation = wallStation;
    }

    public ArrayList<CCIInput> getCci() {
        return cci;
    }

    public void setCci(ArrayList<CCIInput> cci) {
        this.cci = cci;
    }
}
