/*
 * Wraps a vendor-model set request for a group as a flow-control job and reports the outcome to a
 * SetVendorGroupStatusCallback. A visitor dispatches the job through accept, and the outcome
 * arrives through handleResult. timeout calls handleResult with false and a TIMEOUT error.
 * cloneVisitable makes a new job that shares the same request, group and callback.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.SetVendorGroupStatusCallback;
import com.belrinor.bluetoothmesh.adk.functionality_control.base.set.ControlValueSetVendorModel;
import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;

public class ControlGroupSetVendorJob<T extends ControlValueSetVendorModel> extends ControlGroupJobBase {

    private final T request;
    private final SetVendorGroupStatusCallback callback;

    public ControlGroupSetVendorJob(T request, GroupImpl group, SetVendorGroupStatusCallback callback) {
        super(group);
        this.request = request;
        this.callback = callback;
    }

    public ControlValueSetVendorModel getRequest() {
        return request;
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
        handleResult(false, new ErrorType(ErrorType.TYPE.TIMEOUT));
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        return new ControlGroupSetVendorJob<>(request, getGroup(), callback);
    }

    /**
     * A true success takes priority over any error type passed with it. A failure that arrives
     * without an error type is reported as UNKNOWN, so every failure reaches the callback with a
     * non-null error.
     */
    public void handleResult(boolean success, ErrorType type) {
        if (success)
            callback.success(getGroup());
        else if (type != null)
            callback.error(getGroup(), type);
        else
            callback.error(getGroup(), new ErrorType(ErrorType.TYPE.UNKNOWN));
    }
}
