package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

/**
 * The action name of a CCI input mode.
 */
public class Action {
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
