/*
 * Groups the dimming settings, daylight sensor and occupancy sensor of one standalone device; both
 * DeviceDetailsDB and DeviceDetailsResponseDB hold one. The constructor creates none of the parts,
 * so each stays null until its setter is called, and callers must check a part before reading
 * through it.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

public class StandaloneDeviceInfo {
    private Dimmable dimmable;
    private DaylightSensor daylightSensor;
    private OccupancySensor occupancySensor;

    public StandaloneDeviceInfo() {
    }

    public Dimmable getDimmable() {
        return dimmable;
    }

    public void setDimmable(Dimmable dimmable) {
        this.dimmable = dimmable;
    }

    public DaylightSensor getDaylightSensor() {
        return daylightSensor;
    }

    public void setDaylightSensor(DaylightSensor daylightSensor) {
        this.daylightSensor = daylightSensor;
    }

    public OccupancySensor getOccupancySensor() {
        return occupancySensor;
    }

    public void setOccupancySensor(OccupancySensor occupancySensor) {
        this.occupancySensor = occupancySensor;
    }
}
