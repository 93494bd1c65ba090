/*
 * Processes the outcome of a scene store sent to one element and reports it through the element
 * callback. Errors go straight to callback.error, including the TIMEOUT raised by timeout(). An
 * unacknowledged store succeeds at once with a null status and never reads the result. An
 * acknowledged store is decoded by handleResultForAcknowledged. There a SUCCESS register status
 * also refreshes the network's scene list for the element's node before the callback sees it.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.SceneStatusCode;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.request.SceneStore;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.response.SceneRegisterStatus;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scene.SceneClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.base.SceneControlElementJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.response.SceneRegisterStatusImpl;

public class SceneStoreElementJob extends SceneControlElementJobBase<SceneStore, SceneRegisterStatus> {

    public SceneStoreElementJob() {
    }

    @Override
    public void handleResult(SceneClientResponse result, ErrorType errorType) {
        if(errorType != null){
            getCallback().error(getElement(), getGroup(), errorType);
            return;
        }

        // The choice depends on this job's flags; cloneVisitable hands getFlags() to the copy, so
        // a clone takes the same acknowledged or unacknowledged path.
        if(getFlags().getAcknowledged()) {
            handleResultForAcknowledged(result);
        } else {
            getCallback().success(getElement(), getGroup(), null);
        }
    }

    /**
     * Runs only for acknowledged stores, where a reply is needed; a null response here is reported
     * as UNKNOWN instead of a success with no status.
     */
    private void handleResultForAcknowledged(SceneClientResponse result) {
        if(result == null){
            getCallback().error(getElement(), getGroup(), new ErrorType(ErrorType.TYPE.UNKNOWN));
        } else {
            SceneRegisterStatusImpl status = new SceneRegisterStatusImpl(result.getData());

            // The node to update comes from the job's own element, not from the response source as
            // in the group jobs.
            if(status.getStatusCode() == SceneStatusCode.SUCCESS){
                getGroup().getSubnetImpl().getNetworkImpl().updateScenes(getElement().getNodeImpl(), status.getScenes());
            }
            getCallback().success(getElement(), getGroup(), status);
        }
    }

    @Override
    public void accept(FlowControlVisitor v) {
        v.getFunctionalityControlSceneVisitor().visit(this);
    }

    @Override
    public void timeout() {
        handleResult(null, new ErrorType(ErrorType.TYPE.TIMEOUT));
    }

    @Override
    public FlowControlVisitable cloneVisitable() {
        SceneStoreElementJob job = new SceneStoreElementJob();
        job.setElement(getElement());
        job.setGroup(getGroup());
        job.setCallback(getCallback());
        job.setRequest(getRequest());
        job.setFlags(getFlags());
        return job;
    }
}
