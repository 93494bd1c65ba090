/*
 * Pairs an open and a close Action under a record id; CCIActions holds three separate instances of
 * it.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import java.io.Serializable;

public class OpenCloseAction implements Serializable {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Action getOpenAction() {
        return openAction;
    }

    public void setOpenAction(Action openAction) {
        this.openAction = openAction;
    }

    public Action getCloseAction() {
        return closeAction;
    }

    public void setCloseAction(Action closeAction) {
        this.closeAction = closeAction;
    }

    /**
     * openAction and closeAction start null and are set independently, so either one may be
     * absent.
     */
    private int id;
    private Action openAction;
    private Action closeAction;
}
