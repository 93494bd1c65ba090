/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.adapters.StackModelFinder;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.jobs.ControlGroupSetJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.jobs.ControlGroupSetVendorJob;
import com.belrinor.bluetoothmesh.adk_low.ApiException;

/**
 * Sends generic and vendor sets to groups. A set is handled once sent: with no status received, the
 * job reports success unless a reply was asked for.
 */
public class FunctionalityControlVisitor extends FlowControlSubVisitor {

    public FunctionalityControlVisitor(FlowControlVisitor visitor) {
        super(visitor);
    }

    public void visit(ControlGroupSetJob job) {
        try {
            BluetoothMeshImpl.getInstance().getMesh().getModelClient().send(new StackModelFinder().getSigModel(job.getRequest()),
                    job.getGroup().getAddress(), job.getGroup().getAppKeyIndex(), "generic set", job.getRequest().getParameters());
        } catch (ApiException e) {
            job.handleResult(null, new ErrorType(e));
            return;
        }
        job.handleResult(null, null);
    }

    public void visit(ControlGroupSetVendorJob job) {
        try {
            BluetoothMeshImpl.getInstance().getMesh().getModelClient().send(
                    new StackModelFinder().getVendorModel(job.getRequest().getLocalVendorModel()),
                    job.getGroup().getAddress(), job.getGroup().getAppKeyIndex(), "vendor set", job.getRequest().getParameters());
        } catch (ApiException e) {
            job.handleResult(false, new ErrorType(e));
            return;
        }
        job.handleResult(true, null);
    }
}
