/*
 * Carries a device's details on top of DeviceDetailsBase with its groups filled in: full
 * ZoneDetailsDB, AreaDetailsDB and OccupancySetDetailsDB lists, one DaylightSetDetailsDB, the
 * standalone settings and the configuration flag. DeviceDetailsDB instead names groups only by
 * DeviceInfo entries and holds a unicast address, build id and CCI inputs that this class lacks.
 * The constructor fills nothing in, so any list or object not passed to its setter stays null.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;

public class DeviceDetailsResponseDB extends DeviceDetailsBase {
    private boolean configurationStatus;
    private ArrayList<ZoneDetailsDB> zones;
    private ArrayList<OccupancySetDetailsDB> occupancySet;
    /**
     * A single daylight set, not a list, unlike the zones, occupancy sets and areas beside it.
     */
    private DaylightSetDetailsDB daylightSet;
    private ArrayList<AreaDetailsDB> areas;
    private StandaloneDeviceInfo standaloneDeviceInfo;

    public DeviceDetailsResponseDB() {
    }

    public boolean isConfigurationStatus() {
        return configurationStatus;
    }

    public void setConfigurationStatus(boolean configurationStatus) {
        this.configurationStatus = configurationStatus;
    }

    public ArrayList<ZoneDetailsDB> getZones() {
        return zones;
    }

    public void setZones(ArrayList<ZoneDetailsDB> zones) {
        this.zones = zones;
    }

    public ArrayList<OccupancySetDetailsDB> getOccupancySet() {
        return occupancySet;
    }

    public void setOccupancySet(ArrayList<OccupancySetDetailsDB> occupancySet) {
        this.occupancySet = occupancySet;
    }

    public DaylightSetDetailsDB getDaylightSet() {
        return daylightSet;
    }

    public void setDaylightSet(DaylightSetDetailsDB daylightSet) {
        this.daylightSet = daylightSet;
    }

    public ArrayList<AreaDetailsDB> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<AreaDetailsDB> areas) {
        this.areas = areas;
    }

    public StandaloneDeviceInfo getStandaloneDeviceInfo() {
        return standaloneDeviceInfo;
    }

    public void setStandaloneDeviceInfo(StandaloneDeviceInfo standaloneDeviceInfo) {
        this.standaloneDeviceInfo = standaloneDeviceInfo;
    }
}
