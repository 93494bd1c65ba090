/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.GroupStatusHandler;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerResponse;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.response.SchedulerClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerRequest;

/** A scheduler request to a group: each element's status reaches the handler. */
public abstract class SchedulerGroupJob<REQ extends SchedulerRequest<REQ, RES>, RES extends SchedulerResponse>
        extends SchedulerJob<REQ, RES> {

    private GroupStatusHandler<RES> handler;

    public GroupStatusHandler<RES> getHandler() {
        return handler;
    }

    public void setHandler(GroupStatusHandler<RES> handler) {
        this.handler = handler;
    }

    @Override
    public boolean shouldTimeout() {
        return false;
    }

    @Override
    public void handleResult(SchedulerClientResponse result, ErrorType errorType) {
        if (errorType != null) {
            handler.error(getGroup(), errorType);
        } else if (result == null) {
            handler.success(null, getGroup(), null);
        } else {
            handler.success(getGroup().findElementByAddress(result.getSrc()), getGroup(), createStatus(result.getStatus()));
        }
    }
}
