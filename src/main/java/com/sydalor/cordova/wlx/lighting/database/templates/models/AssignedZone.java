/*
 * Serializable holder for a zone id and three integer levels, each read and written through a
 * plain getter and setter.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.io.Serializable;

public class AssignedZone implements Serializable {

    private String zoneId;
    private int Olevel;
    private int Elevel;
    private int UOlevel;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public int getOlevel() {
        return Olevel;
    }

    public void setOlevel(int Olevel) {
        this.Olevel = Olevel;
    }

    /**
     * Returns the int boxed as an Integer, so the result is never null; an unset level reads as 0.
     */
    public Integer getElevel() {
        return Elevel;
    }

    public void setElevel(int Elevel) {
        this.Elevel = Elevel;
    }

    public int getUOlevel() {
        return UOlevel;
    }

    public void setUOlevel(int UOlevel) {
        this.UOlevel = UOlevel;
    }
}
