/*
 * Records one provisioner's name and UUID string together with three lists of allocated ranges.
 * The unicast and group ranges use AddressRangeSL, and the scene ranges use SceneRangeSL. Each
 * field is stored and returned as given, with no check on the order, overlap or emptiness of the
 * ranges.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes every object held in its three range lists, so
 * those objects must be serializable themselves.
 */
public class ProvisionerSL implements Serializable {

    private String provisionerName;
    /**
     * The unicast and group ranges share the AddressRangeSL type. The two lists are told apart
     * only by the field that holds them.
     */
    private ArrayList<AddressRangeSL> allocatedUnicastRange;
    private ArrayList<AddressRangeSL> allocatedGroupRange;
    private ArrayList<SceneRangeSL> allocatedSceneRange;
    private String provisionerUuid;

    public String getProvisionerName() {
        return provisionerName;
    }

    public void setProvisionerName(String provisionerName) {
        this.provisionerName = provisionerName;
    }

    public ArrayList<AddressRangeSL> getAllocatedUnicastRange() {
        return allocatedUnicastRange;
    }

    public void setAllocatedUnicastRange(ArrayList<AddressRangeSL> allocatedUnicastRange) {
        this.allocatedUnicastRange = allocatedUnicastRange;
    }

    public ArrayList<AddressRangeSL> getAllocatedGroupRange() {
        return allocatedGroupRange;
    }

    public void setAllocatedGroupRange(ArrayList<AddressRangeSL> allocatedGroupRange) {
        this.allocatedGroupRange = allocatedGroupRange;
    }

    public ArrayList<SceneRangeSL> getAllocatedSceneRange() {
        return allocatedSceneRange;
    }

    public void setAllocatedSceneRange(ArrayList<SceneRangeSL> allocatedSceneRange) {
        this.allocatedSceneRange = allocatedSceneRange;
    }

    public String getProvisionerUuid() {
        return provisionerUuid;
    }

    public void setProvisionerUuid(String provisionerUuid) {
        this.provisionerUuid = provisionerUuid;
    }
}
