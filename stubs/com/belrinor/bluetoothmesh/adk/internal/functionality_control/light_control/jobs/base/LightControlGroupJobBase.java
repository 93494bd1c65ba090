/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.GroupStatusHandler;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base.LightControlPrivate;

/** A Light LC request to a group: each element's status reaches the handler until the job is cancelled. */
public abstract class LightControlGroupJobBase<REQ extends LightControlPrivate, RES> extends LightControlJobBase<REQ, RES> {

    private GroupStatusHandler<RES> handler;
    private boolean canceled;

    public GroupStatusHandler<RES> getHandler() {
        return handler;
    }

    public void setHandler(GroupStatusHandler<RES> handler) {
        this.handler = handler;
    }

    public synchronized void cancel() {
        canceled = true;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public int getDestination() {
        return getGroup().getAddress();
    }

    @Override
    public boolean shouldTimeout() {
        return false;
    }

    @Override
    public void handleResult(LightControlClientResponse response, ErrorType error) {
        if (error != null) {
            handler.error(getGroup(), error);
        } else if (response == null) {
            handler.success(null, getGroup(), null);
        } else {
            handler.success(getGroup().findElementByAddress(response.getSrc()), getGroup(), createStatus(response.getData()));
        }
    }
}
