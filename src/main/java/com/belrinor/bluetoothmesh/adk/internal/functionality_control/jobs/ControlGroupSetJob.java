/*
 * Wraps a SIG-model set request for a group as a flow-control job and turns its outcome into calls
 * on a GenericGroupHandler. A visitor dispatches the job through accept, and results come back
 * through handleResult. timeout also goes through handleResult, passing a TIMEOUT error.
 * cloneVisitable builds a new job from the same request, group, parameters and handler, so the
 * clone starts with its canceled flag false. The canceled flag is read and written only under the
 * job's own monitor.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.GenericGroupHandler;
import com.belrinor.bluetoothmesh.adk.functionality_control.base.ControlRequestParameters;
import com.belrinor.bluetoothmesh.adk.functionality_control.base.set.ControlValueSetSigModel;
import com.belrinor.bluetoothmesh.adk.internal.adapters.generic.GenericClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.data_model.element.ElementImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;

public class ControlGroupSetJob<T extends ControlValueSetSigModel<T>> extends ControlGroupJobBase {

    private final T request;
    private final ControlRequestParameters parameters;
    private GenericGroupHandler<T> handler;
    private boolean canceled;

    public ControlGroupSetJob(T request, GroupImpl group, ControlRequestParameters params, GenericGroupHandler<T> handler) {
        super(group);
        this.request = request;
        this.parameters = params;
        this.handler = handler;
    }

    public ControlValueSetSigModel<T> getRequest() {
        return request;
    }

    public ControlRequestParameters getParameters() {
        return parameters;
    }

    @Override
    public void accept(FlowControlVisitor visitor) {
        visitor.getFunctionalityControlVisitor().visit(this);
    }

    @Override
    public boolean shouldQueue() {
        return false;
    }

    @Override
    public void timeout() {
        handleResult(null, new ErrorType(ErrorType.TYPE.TIMEOUT));
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        return new ControlGroupSetJob<T>(request, getGroup(), parameters, handler);
    }

    /**
     * Checks in a fixed order. A non-null error type wins over any response and goes to
     * handler.error. Otherwise a response is matched to a group element by its server address, and
     * the request builds an updated model from the current state, target state and remaining
     * milliseconds. With neither an error nor a response, the outcome depends on getRequestReply.
     * If no reply was asked for, the silence counts as success with a null element and model. If a
     * reply was expected, it is reported as an UNKNOWN error.
     */
    public void handleResult(GenericClientResponse response, ErrorType type) {
        if (type != null)
            handler.error(getGroup(), type);
        else if (response != null) {
            ElementImpl element = getGroup().findElementByAddress(response.getServer());
            ControlValueSetSigModel obj = request.updateModel(response.getCurrentState(), response.getTargetState(), response.getRemainingMs());
            ((GenericGroupHandler) handler).success(element, getGroup(), obj);
        } else {
            if (!parameters.getRequestReply())
                handler.success(null, getGroup(), null);
            else
                handler.error(getGroup(), new ErrorType(ErrorType.TYPE.UNKNOWN));
        }
    }

    /**
     * Both cancel and isCanceled synchronize on this job, so a cancel made on one thread is seen
     * by a later check on another thread.
     */
    public synchronized void cancel() {
        this.canceled = true;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public GenericGroupHandler<T> getHandler() {
        return handler;
    }
}
