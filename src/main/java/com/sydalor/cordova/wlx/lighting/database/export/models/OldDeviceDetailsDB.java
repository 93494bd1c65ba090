/*
 * Groups three lists of DeviceInfo records, for zones, areas and occupancy sets, among the export
 * models. Each list is null until its setter runs, and each getter returns the very list that was
 * set, so changes made through it are seen by every holder.
 */
package com.sydalor.cordova.wlx.lighting.database.export.models;

import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;

import java.util.ArrayList;

public class OldDeviceDetailsDB {

    private ArrayList<DeviceInfo> zones;
    private ArrayList<DeviceInfo> areas;
    private ArrayList<DeviceInfo> occupancySet;

    public ArrayList<DeviceInfo> getZones() {
        return zones;
    }

    public void setZones(ArrayList<DeviceInfo> zones) {
        this.zones = zones;
    }

    public ArrayList<DeviceInfo> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<DeviceInfo> areas) {
        this.areas = areas;
    }

    public ArrayList<DeviceInfo> getOccupancySet() {
        return occupancySet;
    }

    public void setOccupancySet(ArrayList<DeviceInfo> occupancySet) {
        this.occupancySet = occupancySet;
    }
}
