/*
 * A mutable record for one stored zone, holding its identity, dim level settings, flags, owning
 * area, device and scene links and a numeric address. ZoneUtils fills it through the setters when
 * building new zones and reads it back when turning a zone into a GroupSet. Nothing here checks
 * values, so rules such as minLevel not exceeding maxLevel rest with the callers.
 */
package com.sydalor.cordova.wlx.lighting.database.zones.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;

import java.util.ArrayList;

public class ZoneDetailsDB extends BaseModel {
    private String documentType;
    private String id;
    private String name;
    /**
     * Read and written through getZoneType and setZoneType, not under its own name.
     */
    private String type;
    private String status;
    /**
     * Levels are plain ints. ZoneUtils uses 0 to 100 with level 10 for a zone created by name.
     */
    private int maxLevel,minLevel;
    private int level;
    private boolean genericOnOff;
    private boolean isReachable;
    private ArrayList<DeviceZone> devices;
    private String zone_area;
    private ArrayList<SceneZone> scenes;
    private ZoneActionInfo zoneActionInfo;
    /**
     * Stays 0 until set. ZoneUtils assigns it from the highest address already stored in the area.
     */
    private int zoneAddress;

    public ZoneDetailsDB()
    {

    }

    /**
     * Does not set type or zoneAddress, so they stay null and 0 until their setters are called.
     */
    public ZoneDetailsDB(String documentType, String id, String name, String status, int maxLevel, int minLevel, int level, boolean genericOnOff, boolean isReachable, ArrayList<DeviceZone> devices, String zone_area, ArrayList<SceneZone> scenes, ZoneActionInfo zoneActionInfo) {
        super();
        this.documentType = documentType;
        this.id = id;
        this.name = name;
        this.status = status;
        this.maxLevel = maxLevel;
        this.minLevel = minLevel;
        this.level = level;
        this.genericOnOff = genericOnOff;
        this.isReachable = isReachable;
        this.devices = devices;
        this.zone_area = zone_area;
        this.scenes = scenes;
        this.zoneActionInfo = zoneActionInfo;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZoneType() {
        return type;
    }

    public void setZoneType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public boolean isReachable() {
        return isReachable;
    }

    public void setReachable(boolean reachable) {
        isReachable = reachable;
    }

    public ArrayList<DeviceZone> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<DeviceZone> devices) {
        this.devices = devices;
    }

    /**
     * Appends to the current list, so a list must have been set first, because the no-argument
     * constructor leaves devices null.
     */
    public void addDevice(DeviceZone deviceZone)
    {
        this.devices.add(deviceZone);
    }

    public String getZone_area() {
        return zone_area;
    }

    public void setZone_area(String zone_area) {
        this.zone_area = zone_area;
    }

    public ArrayList<SceneZone> getScenes() {
        return scenes;
    }

    public void setScenes(ArrayList<SceneZone> scenes) {
        this.scenes = scenes;
    }

    public ZoneActionInfo getZoneActionInfo() {
        return zoneActionInfo;
    }

    public void setZoneActionInfo(ZoneActionInfo zoneActionInfo) {
        this.zoneActionInfo = zoneActionInfo;
    }
    /**
     * Returns the primitive field boxed as a Boolean, so the result is never null.
     */
    public Boolean isGenericOnOff() {
        return genericOnOff;
    }

    public void setGenericOnOff(boolean genericOnOff) {
        this.genericOnOff = genericOnOff;
    }

    public int getZoneAddress() {
        return zoneAddress;
    }

    public void setZoneAddress(int zoneAddress) {
        this.zoneAddress = zoneAddress;
    }
}
