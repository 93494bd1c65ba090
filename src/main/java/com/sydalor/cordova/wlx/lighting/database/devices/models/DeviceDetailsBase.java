/*
 * Base type for device data that adds a device's identity, type, address, model, level, state,
 * wallstation buttons and action info to BaseModel's stamps. Subclasses reach the private fields
 * only through the accessors. documentType has a setter but no getter, so once written here it is
 * read only by reflective serialization.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

import com.google.gson.annotations.SerializedName;
import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;
import java.util.List;

/**
 * Properties shared by a stored device document and the device details answer.
 */
public class DeviceDetailsBase extends BaseModel {
    private String id;
    private String documentType;
    private String name;
    private String deviceType;
    private String deviceSubType;
    private String deviceAddress;
    private String modelId;
    /**
     * Whole-number level, 0 until set.
     */
    private int lightLevel;
    /**
     * Boxed Boolean, so a missing value stays null and is distinct from false.
     * isOccupancySensorEnabled returns it unchanged, and unboxing a null result into a boolean
     * throws NullPointerException.
     */
    private Boolean isOccupancySensorEnabled;
    /**
     * Primitive, false until set; the accessors are getsupportsNonDimmableZone and
     * setsupportsNonDimmableZone, with a lowercase s.
     */
    private boolean supportsNonDimmableZone;
    private String deviceState;
    /**
     * Gson reads and writes this list under the JSON key "wallStation" rather than the field name,
     * so renaming the field does not change the stored key.
     */
    @SerializedName("wallStation")
    private List<WallstationButtonDB> wallStationConfig;
    private DeviceActionInfo deviceActionInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public void setLightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
    }

    public Boolean isOccupancySensorEnabled() {
        return isOccupancySensorEnabled;
    }

    public void setOccupancySensorEnabled(Boolean isOccupancySensorEnabled) {
        this.isOccupancySensorEnabled = isOccupancySensorEnabled;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    /**
     * Returns the held list itself, so changes made through it show in this object; null until
     * set.
     */
    public List<WallstationButtonDB> getWallStationConfig() {
        return wallStationConfig;
    }

    public void setWallStationConfig(List<WallstationButtonDB> wallStationConfig) {
        this.wallStationConfig = wallStationConfig;
    }

    public DeviceActionInfo getDeviceActionInfo() {
        return deviceActionInfo;
    }

    public void setDeviceActionInfo(DeviceActionInfo deviceActionInfo) {
        this.deviceActionInfo = deviceActionInfo;
    }

    public boolean getsupportsNonDimmableZone() {
        return supportsNonDimmableZone;
    }

    public void setsupportsNonDimmableZone(boolean supportsNonDimmableZone) {
        this.supportsNonDimmableZone = supportsNonDimmableZone;
    }
}
