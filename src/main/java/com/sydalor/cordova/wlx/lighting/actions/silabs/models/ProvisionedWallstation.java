/*
 * Plain holder for a provisioned wall station: identifiers, address, name, type and subtype, proxy
 * and identifying flags, configuration status and its list of buttons, all set and read through
 * simple accessors with no checks.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;

import java.util.List;

public class ProvisionedWallstation {
    private String id;
    private String deviceAddress;
    private String nodeUUID;
    private String deviceName;
    /**
     * Boolean flags start false until set.
     */
    private boolean isConnectedAsProxy;
    private boolean isIdentifying;
    private String deviceType;
    private String deviceSubType;
    private boolean configurationStatus;
    private List<WallstationButtonDB> wallStation;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getNodeUUID() {
        return nodeUUID;
    }

    public void setNodeUUID(String nodeUUID) {
        this.nodeUUID = nodeUUID;
    }

    /**
     * The name accessors read and write deviceName.
     */
    public String getName() {
        return deviceName;
    }

    public void setName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isConnectedAsProxy() {
        return isConnectedAsProxy;
    }

    public void setConnectedAsProxy(boolean connectedAsProxy) {
        isConnectedAsProxy = connectedAsProxy;
    }

    public boolean isIdentifying() {
        return isIdentifying;
    }

    public void setIdentifying(boolean identifying) {
        isIdentifying = identifying;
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

    /**
     * Returns the stored list itself, so changes made by a caller affect this object.
     */
    public List<WallstationButtonDB> getWallStationConfig() {
        return wallStation;
    }

    /**
     * Keeps the reference given; null is accepted and returned as-is by the getter.
     */
    public void setWallStationConfig(List<WallstationButtonDB> wallStationConfig) {
        this.wallStation = wallStationConfig;
    }

    public boolean isConfigurationStatus() {
        return configurationStatus;
    }

    public void setConfigurationStatus(boolean configurationStatus) {
        this.configurationStatus = configurationStatus;
    }
}
