/*
 * Plain data holder, built on BaseModel, for one discovery detail record: string ids, a done flag,
 * integer address, cluster, network, area, zone, occ set and status values, model and software
 * build strings, a document type and a list of integer set ids. Each field is private and is
 * reached through a getter and setter pair that reads or assigns it directly, with no checks or
 * conversion, so any value, including null for the objects, is accepted as given.
 */
package com.sydalor.cordova.wlx.lighting.database.discovery.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;

import java.util.List;

public class DiscoveryDetailDB extends BaseModel {
    /**
     * Capitalised field name; setId writes the lowercase parameter into it, and getId returns it
     * unchanged.
     */
    private String Id;
    private String discoveryId;
    /**
     * Starts false until setDone is called, as every int field here starts at 0 and every object
     * field at null.
     */
    private boolean done;
    private int short_add;
    private String long_add;
    private int device_cluster;
    private String model_id;
    private String sw_build_id;

    private int network_id;
    private int area_id;
    private int zone_id;
    private int occ_set_id;
    private int status;
    private String documentType;



    /**
     * Holds whatever list reference the setter was given, so a caller that changes that list after
     * setting it also changes this record's list; it stays null until set.
     */
    private List<Integer> dlSetIdList;

    public List<Integer> getDlSetIdList() {
        return dlSetIdList;
    }

    public void setDlSetIdList(List<Integer> dlSetIdList) {
        this.dlSetIdList = dlSetIdList;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDiscoveryId() {
        return discoveryId;
    }

    public void setDiscoveryId(String discoveryId) {
        this.discoveryId = discoveryId;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getShort_add() {
        return short_add;
    }

    public void setShort_add(int short_add) {
        this.short_add = short_add;
    }

    public String getLong_add() {
        return long_add;
    }

    public void setLong_add(String long_add) {
        this.long_add = long_add;
    }

    public int getDevice_cluster() {
        return device_cluster;
    }

    public void setDevice_cluster(int device_cluster) {
        this.device_cluster = device_cluster;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getSw_build_id() {
        return sw_build_id;
    }

    public void setSw_build_id(String sw_build_id) {
        this.sw_build_id = sw_build_id;
    }

    public int getNetwork_id() {
        return network_id;
    }

    public void setNetwork_id(int network_id) {
        this.network_id = network_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getZone_id() {
        return zone_id;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public int getOcc_set_id() {
        return occ_set_id;
    }

    public void setOcc_set_id(int occ_set_id) {
        this.occ_set_id = occ_set_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
