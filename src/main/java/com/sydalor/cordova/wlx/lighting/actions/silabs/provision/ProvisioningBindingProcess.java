package com.sydalor.cordova.wlx.lighting.actions.silabs.provision;

/**
 * A group (zone or occupancy set) that a device is bound to or unbound from.
 */
public class ProvisioningBindingProcess {
    private String id;
    private String type;
    private int address;
    private String zoneType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }
}
