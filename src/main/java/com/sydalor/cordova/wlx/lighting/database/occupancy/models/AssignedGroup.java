/*
 * Serializable value holder that pairs a string id with three levels: OLevel and UOLevel are
 * primitive ints, and ELevel is a boxed Integer that can hold null.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy.models;

import java.io.Serializable;

public class AssignedGroup implements Serializable {


    private String id;
    private int OLevel;
    private int UOLevel;
    private Integer ELevel;

    /**
     * Leaves id and ELevel null and both int levels at 0 until the setters or the full constructor
     * fill them.
     */
    public AssignedGroup() {
    }

    public AssignedGroup(String id, int OLevel, int UOLevel, Integer ELevel) {
        this.id = id;
        this.OLevel = OLevel;
        this.UOLevel = UOLevel;
        this.ELevel = ELevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOLevel() {
        return OLevel;
    }

    public void setOLevel(int OLevel) {
        this.OLevel = OLevel;
    }

    public int getUOLevel() {
        return UOLevel;
    }

    public void setUOLevel(int UOLevel) {
        this.UOLevel = UOLevel;
    }

    public Integer getELevel() {
        return ELevel;
    }

    public void setELevel(Integer ELevel) {
        this.ELevel = ELevel;
    }
}
