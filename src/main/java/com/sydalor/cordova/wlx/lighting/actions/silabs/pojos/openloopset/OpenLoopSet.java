package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import org.json.JSONObject;

/**
 * An open-loop daylight set as the app shows it, with a warning about its sensor and outputs.
 */
public class OpenLoopSet {
    private String id;
    private String documentType;
    private String name;
    private String daylight_area;
    private boolean enabled;
    private int oldlAddress;
    private Warning warning;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDaylight_area() {
        return daylight_area;
    }

    public void setDaylight_area(String daylight_area) {
        this.daylight_area = daylight_area;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getOldlAddress() {
        return oldlAddress;
    }

    public void setOldlAddress(int oldlAddress) {
        this.oldlAddress = oldlAddress;
    }

    public void setWarning(Warning warning) {
        this.warning = warning;
    }

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
