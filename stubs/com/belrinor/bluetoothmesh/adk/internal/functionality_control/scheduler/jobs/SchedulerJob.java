/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerResponse;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.response.SchedulerClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.base.GroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerRequest;

/** A scheduler request as a job: the request, the group it goes through, and how its answer is handled. */
public abstract class SchedulerJob<REQ extends SchedulerRequest<REQ, RES>, RES extends SchedulerResponse>
        extends GroupJobBase {

    private REQ request;
    private boolean canceled;

    protected abstract RES createStatus(byte[] status);

    public abstract void handleResult(SchedulerClientResponse result, ErrorType errorType);

    /** The address the request is sent to: the element's for a request to one element, else the group's. */
    public int getDestination() {
        return this instanceof SchedulerElementJob
                ? ((SchedulerElementJob<?, ?>) this).getElement().getAddress() : getGroup().getAddress();
    }

    public REQ getRequest() {
        return request;
    }

    public void setRequest(REQ request) {
        this.request = request;
    }

    public synchronized void cancel() {
        canceled = true;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean shouldTimeout() {
        return getFlags().isAcknowledged();
    }

    @Override
    public void timeout() {
        handleResult(null, new ErrorType(ErrorType.TYPE.TIMEOUT));
    }
}
