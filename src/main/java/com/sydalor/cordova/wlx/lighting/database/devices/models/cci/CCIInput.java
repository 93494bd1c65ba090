/*
 * One CCI input as mapped by Gson, with its configured action held in a CCIActions object.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import com.google.gson.annotations.SerializedName;

/**
 * One contact closure input of a CCI device and the action configured on it.
 */
public class CCIInput {
    private String id;
    private String name;
    /**
     * Input number as a primitive int, 0 until set.
     */
    private int input;
    private String type;
    /**
     * Gson maps the JSON key "action" to cciAction, so stored documents keep "action" even though
     * the field and its accessors use cciAction.
     */
    @SerializedName("action")
    private CCIActions cciAction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInput() {
        return input;
    }

    public void setInput(int input) {
        this.input = input;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CCIActions getCciAction() {
        return cciAction;
    }

    public void setCciAction(CCIActions cciAction) {
        this.cciAction = cciAction;
    }
}
