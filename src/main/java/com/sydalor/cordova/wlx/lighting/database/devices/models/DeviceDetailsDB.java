/*
 * Holds a device's stored details on top of DeviceDetailsBase: unicast address, standalone
 * settings, build id, configuration flag, CCI inputs, and zones, areas and occupancy sets as
 * DeviceInfo lists. DeviceDetailsResponseDB instead carries full zone, area and occupancy set
 * objects. No list is created here; each is only assigned by its setter.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIInput;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DeviceDetailsDB extends DeviceDetailsBase {
    private int unicastAddress;
    private StandaloneDeviceInfo standaloneDeviceInfo;
    private ArrayList<DeviceInfo> zones;
    private ArrayList<DeviceInfo> areas;
    private ArrayList<DeviceInfo> occupancySet;
    private String swBuildId;
    private boolean configurationStatus;
    @Expose
    private ArrayList<CCIInput> cci;

    public DeviceDetailsDB() {
    }

    public ArrayList<CCIInput> getCci() {
        return cci;
    }

    public void setCci(ArrayList<CCIInput> cci) {
        this.cci = cci;
    }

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

    /**
     * Appends to the current list without creating one, so setOccupancySet must first have been
     * given a non-null list, or this throws NullPointerException.
     */
    public void addOccupancySet(DeviceInfo occupancyInfo) {
        this.occupancySet.add(occupancyInfo);
    }

    /**
     * Removes only the first element equal to the argument under DeviceInfo's equals. If nothing
     * matches, the list is left unchanged; if the list is null, this throws NullPointerException.
     */
    public void removeOccupancySet(DeviceInfo occupancyInfo) {
        this.occupancySet.remove(occupancyInfo);
    }

    public boolean isConfigurationStatus() {
        return configurationStatus;
    }

    public void setConfigurationStatus(boolean configurationStatus) {
        this.configurationStatus = configurationStatus;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(int unicastAddress) {
        this.unicastAddress = unicastAddress;
    }

    public StandaloneDeviceInfo getStandaloneDeviceInfo() {
        return standaloneDeviceInfo;
    }

    public void setStandaloneDeviceInfo(StandaloneDeviceInfo standaloneDeviceInfo) {
        this.standaloneDeviceInfo = standaloneDeviceInfo;
    }

    public String getSwBuildId() {
        return swBuildId;
    }

    public void setSwBuildId(String swBuildId) {
        this.swBuildId = swBuildId;
    }
}
