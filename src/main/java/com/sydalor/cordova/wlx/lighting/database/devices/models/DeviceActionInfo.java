/*
 * Describes one requested change to a device's group membership: the zone and occupancy set it
 * leaves and joins, four flags for which bind or unbind steps apply, and free-text action and
 * state. It implements Serializable, and every field is a String or Boolean, so an instance can
 * pass through Java serialization as a whole.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

import java.io.Serializable;

public class DeviceActionInfo implements Serializable {
    /**
     * Old and new ids sit in separate fields so that one move can name both the zone left and the
     * zone joined.
     */
    private String newZoneId;
    private String oldZoneId;
    private String newOccupancyId;
    private String oldOccupancyId;
    /**
     * Boxed Booleans start as null, so each flag has three states: unset, true or false. Assigning
     * an is... result to a primitive boolean while it is still null throws NullPointerException.
     */
    private Boolean bindToZone;
    private Boolean unBindFromZone;
    private Boolean bindToOccupancy;
    private Boolean unBindFromOccupancy;
    private String action;
    private String state;

    public String getNewZoneId() {
        return newZoneId;
    }

    public void setNewZoneId(String newZoneId) {
        this.newZoneId = newZoneId;
    }


    public String getNewOccupancyId() {
        return newOccupancyId;
    }

    public void setNewOccupancyId(String newOccupancyId) {
        this.newOccupancyId = newOccupancyId;
    }

    public Boolean isBindToZone() {
        return bindToZone;
    }

    public void setBindToZone(Boolean bindToZone) {
        this.bindToZone = bindToZone;
    }

    public Boolean isUnBindFromZone() {
        return unBindFromZone;
    }

    public void setUnBindFromZone(Boolean unBindFromZone) {
        this.unBindFromZone = unBindFromZone;
    }

    public Boolean isBindToOccupancy() {
        return bindToOccupancy;
    }

    public void setBindToOccupancy(Boolean bindToOccupancy) {
        this.bindToOccupancy = bindToOccupancy;
    }

    public Boolean isUnBindFromOccupancy() {
        return unBindFromOccupancy;
    }

    public void setUnBindFromOccupancy(Boolean unBindFromOccupancy) {
        this.unBindFromOccupancy = unBindFromOccupancy;
    }

    public String getAction() {
        return action;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOldZoneId() {
        return oldZoneId;
    }

    public void setOldZoneId(String oldZoneId) {
        this.oldZoneId = oldZoneId;
    }

    public String getOldOccupancyId() {
        return oldOccupancyId;
    }

    public void setOldOccupancyId(String oldOccupancyId) {
        this.oldOccupancyId = oldOccupancyId;
    }
}
