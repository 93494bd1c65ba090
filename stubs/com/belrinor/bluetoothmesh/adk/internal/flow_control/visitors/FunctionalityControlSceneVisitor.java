/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.flow_control.visitors;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.adapters.StackModelFinder;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.SceneRegisterGetGroupJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.SceneStoreElementJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.SceneStoreGroupJob;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.base.SceneJobBase;
import com.belrinor.bluetoothmesh.adk_low.ApiException;

/**
 * Sends scene requests with the scene client model. A request to a group, or one not acknowledged,
 * is done once sent; an acknowledged request to an element waits for its status or times out.
 */
public class FunctionalityControlSceneVisitor extends FlowControlSubVisitor {

    public FunctionalityControlSceneVisitor(FlowControlVisitor visitor) {
        super(visitor);
    }

    public void visit(SceneRegisterGetGroupJob job) {
        send(job, "register get", true);
    }

    public void visit(SceneStoreElementJob job) {
        send(job, "store", !job.getFlags().getAcknowledged());
    }

    public void visit(SceneStoreGroupJob job) {
        send(job, "store", true);
    }

    private void send(final SceneJobBase<?, ?> job, String message, boolean doneWhenSent) {
        ErrorType error = null;
        try {
            BluetoothMeshImpl.getInstance().getMesh().getModelClient().send(new StackModelFinder().getSceneModel(),
                    job.getDestination(), job.getGroup().getAppKeyIndex(), message, job.getRequest().getParameters());
        } catch (ApiException e) {
            error = new ErrorType(e);
        }
        if (error != null || doneWhenSent) {
            final ErrorType finalError = error;
            getVisitor().getFlowControl().jobDone(job, error, new Runnable() {
                @Override
                public void run() {
                    if (finalError != null || !job.getFlags().getAcknowledged()) {
                        job.handleResult(null, finalError);
                    }
                }
            });
        }
    }
}
