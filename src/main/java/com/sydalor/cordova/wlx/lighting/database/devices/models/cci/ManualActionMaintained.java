/*
 * Pairs an open and a close ManualActionMaintainedOpenCloseAction under one integer id, held by
 * CCIActions for its maintained manual mode.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import java.io.Serializable;

public class ManualActionMaintained implements Serializable {

    public ManualActionMaintainedOpenCloseAction getOpenAction() {
        return openAction;
    }

    public void setOpenAction(ManualActionMaintainedOpenCloseAction openAction) {
        this.openAction = openAction;
    }

    public ManualActionMaintainedOpenCloseAction getCloseAction() {
        return closeAction;
    }

    public void setCloseAction(ManualActionMaintainedOpenCloseAction closeAction) {
        this.closeAction = closeAction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Both sides start null and can be set without the other, so a reader must null-check each one
     * separately.
     */
    private ManualActionMaintainedOpenCloseAction openAction;
    private ManualActionMaintainedOpenCloseAction closeAction;
    private int id;
}
