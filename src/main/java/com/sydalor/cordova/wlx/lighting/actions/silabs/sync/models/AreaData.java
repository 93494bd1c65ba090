/*
 * Groups everything that belongs to one area for sync: the area's own record plus lists of
 * daylight sets, devices, scenes, occupancy sets, zones and sensor sets. It is a plain holder with
 * getters and setters and no logic. Lists that are never set stay null.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.sync.models;

import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;

public class AreaData {
    /**
     * The single area record that the lists below belong to; SiteData holds AreaData objects as
     * items in a list.
     */
    private AreaDetailsDB areaDetails;
    /**
     * Setters store the list as given and getters return that same list, so the caller and this
     * object share it and changes on either side show in both.
     */
    private ArrayList<DaylightSetDetailsDB> dayLightSets;
    private ArrayList<DeviceDetailsDB> devices;
    private ArrayList<SceneDetailsDB> scenes;
    private ArrayList<OccupancySetDetailsDB> occupancy;
    private ArrayList<ZoneDetailsDB> zone;
    private ArrayList<SensorSetDetailsDB> sensorSets;

    public AreaDetailsDB getAreaDetails() {
        return areaDetails;
    }

    public void setAreaDetails(AreaDetailsDB areaDetails) {
        this.areaDetails = areaDetails;
    }

    public ArrayList<DaylightSetDetailsDB> getDayLightSets() {
        return dayLightSets;
    }

    public void setDayLightSets(ArrayList<DaylightSetDetailsDB> dayLightSets) {
        this.dayLightSets = dayLightSets;
    }

    public ArrayList<DeviceDetailsDB> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<DeviceDetailsDB> devices) {
        this.devices = devices;
    }

    public ArrayList<SceneDetailsDB> getScenes() {
        return scenes;
    }

    public void setScenes(ArrayList<SceneDetailsDB> scenes) {
        this.scenes = scenes;
    }

    public ArrayList<OccupancySetDetailsDB> getOccupancy() {
        return occupancy;
    }

    public void setOccupancy(ArrayList<OccupancySetDetailsDB> occupancy) {
        this.occupancy = occupancy;
    }

    public ArrayList<ZoneDetailsDB> getZone() {
        return zone;
    }

    public void setZone(ArrayList<ZoneDetailsDB> zone) {
        this.zone = zone;
    }

    public ArrayList<SensorSetDetailsDB> getSensorSets() {
        return sensorSets;
    }

    public void setSensorSets(ArrayList<SensorSetDetailsDB> sensorSets) {
        this.sensorSets = sensorSets;
    }
}
