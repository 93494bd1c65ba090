/*
 * Holds the details of a group for provisioning as plain mutable state: a group id, a type-of
 * string, a zone type and a DeviceDetailsDB record. Each is set and read through its own getter
 * and setter with no checks, so any of them may be null until set.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.provision;

import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;

public class ProvisionGroupDetails {
    private String groupId;
    private String typeOf;
    private DeviceDetailsDB deviceDetailsDB;
    private String zoneType;

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }

    public DeviceDetailsDB getDeviceDetailsDB() {
        return deviceDetailsDB;
    }

    public void setDeviceDetailsDB(DeviceDetailsDB deviceDetailsDB) {
        this.deviceDetailsDB = deviceDetailsDB;
    }
}
