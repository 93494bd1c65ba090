/*
 * Holds nine integer values, each one mapped to a fixed JSON key through @SerializedName. All of
 * them default to 0, and each has a plain getter and setter with no checks.
 */
package com.sydalor.cordova.wlx.lighting.database.areas.models;

import com.google.gson.annotations.SerializedName;

public class SubTypeIndex {

    /**
     * These JSON keys contain hyphens or differ from the Java names, so the annotations alone do
     * the mapping. Renaming a field leaves its key unchanged, but if a key string is edited, JSON
     * still using the old key no longer fills that field, which then stays 0.
     */
    @SerializedName("Integrated-Sensor")
    private int integratedSensor = 0;

    @SerializedName("RSP")
    private int rsp = 0;

    @SerializedName("IS-ECO")
    private int iseco = 0;

    @SerializedName("IS-OHMT")
    private int isohmt = 0;

    @SerializedName("IS-OLMT")
    private int isolmt = 0;

    @SerializedName("IS-IHMT")
    private int isihmt = 0;

    @SerializedName("IS-ILMT")
    private int isilmt = 0;

    @SerializedName("LCKPD")
    private int lckpd = 0;

    @SerializedName("BKPD")
    private int bkpd = 0;

    public int getIntegratedSensor() {
        return integratedSensor;
    }

    public void setIntegratedSensor(int integratedSensor) {
        this.integratedSensor = integratedSensor;
    }

    public int getRsp() {
        return rsp;
    }

    public void setRsp(int rsp) {
        this.rsp = rsp;
    }

    public int getIseco() {
        return iseco;
    }

    public void setIseco(int iseco) {
        this.iseco = iseco;
    }

    public int getIsohmt() {
        return isohmt;
    }

    public void setIsohmt(int isohmt) {
        this.isohmt = isohmt;
    }

    public int getIsolmt() {
        return isolmt;
    }

    public void setIsolmt(int isolmt) {
        this.isolmt = isolmt;
    }

    public int getIsihmt() {
        return isihmt;
    }

    public void setIsihmt(int isihmt) {
        this.isihmt = isihmt;
    }

    public int getIsilmt() {
        return isilmt;
    }

    public void setIsilmt(int isilmt) {
        this.isilmt = isilmt;
    }

    public int getLckpd() {
        return lckpd;
    }

    public void setLckpd(int lckpd) {
        this.lckpd = lckpd;
    }

    public int getBkpd() {
        return bkpd;
    }

    public void setBkpd(int bkpd) {
        this.bkpd = bkpd;
    }
}
