/*
 * Mutable bean holding a device id and a flag for whether a zone is assigned to it.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset.models;

public class OutputDevices {
    private boolean isZoneAssigned;
    private String id;

    /**
     * The defaults are a false flag and a null id.
     */
    public OutputDevices() {
    }

    public OutputDevices(boolean isZoneAssigned, String id) {
        this.isZoneAssigned = isZoneAssigned;
        this.id = id;
    }

    public boolean isZoneAssigned() {
        return isZoneAssigned;
    }

    /**
     * The field keeps the "is" prefix while the setter drops it.
     */
    public void setZoneAssigned(boolean zoneAssigned) {
        isZoneAssigned = zoneAssigned;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
