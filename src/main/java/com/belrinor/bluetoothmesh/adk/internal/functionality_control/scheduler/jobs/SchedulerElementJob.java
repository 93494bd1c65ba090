/*
 * Base for scheduler jobs addressed to one element. It holds the target element and the element
 * callback and turns a client response into exactly one callback call. Subclasses decode the
 * status bytes through createStatus. The checks run in a fixed order: an error first, then the
 * acknowledgement flag, then a missing result. So an unacknowledged request succeeds with a null
 * status even when no response arrived.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerElementCallback;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerResponse;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scheduler.response.SchedulerClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler.SchedulerRequest;

public abstract class SchedulerElementJob<REQ extends SchedulerRequest<REQ, RES>, RES extends SchedulerResponse> extends SchedulerJob<REQ, RES> {

    private Element element;
    private SchedulerElementCallback<RES> callback;

    @Override
    public void handleResult(SchedulerClientResponse result, ErrorType errorType) {
        // callback must be set before any result arrives, since every branch below calls it.
        if (errorType != null) {
            callback.error(getElement(), getGroup(), errorType);
            return;
        }

        // Unacknowledged requests never look at result, so createStatus is only reached for
        // acknowledged ones.
        if (!getFlags().isAcknowledged()) {
            callback.success(getElement(), getGroup(), null);
            return;
        }

        // A null result on an acknowledged request, with no error given, is reported as UNKNOWN.
        if(result == null){
            callback.error(getElement(), getGroup(), new ErrorType(ErrorType.TYPE.UNKNOWN));
            return;
        }

        // The subclass turns the raw status bytes into the response type RES that the callback
        // expects.
        callback.success(getElement(), getGroup(), createStatus(result.getStatus()));
    }

    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    public SchedulerElementCallback<RES> getCallback() {
        return callback;
    }

    public void setCallback(SchedulerElementCallback<RES> callback) {
        this.callback = callback;
    }
}
