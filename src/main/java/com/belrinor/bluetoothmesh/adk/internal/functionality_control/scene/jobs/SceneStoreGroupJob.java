/*
 * Processes the outcome of a scene store sent to a group and reports it through the group handler.
 * Errors, including the TIMEOUT from timeout(), go straight to handler.error. An unacknowledged
 * store succeeds at once with no element and no status. An acknowledged store decodes the reply,
 * finds the replying element by source address and, on SUCCESS, refreshes that node's scenes in
 * the network before calling success. The flags decide the path, so cloneVisitable passes them on
 * along with the group, handler and request.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.SceneStatusCode;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.request.SceneStore;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.response.SceneRegisterStatus;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scene.SceneClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.data_model.element.ElementImpl;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.base.SceneControlGroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.response.SceneRegisterStatusImpl;

public class SceneStoreGroupJob extends SceneControlGroupJobBase<SceneStore, SceneRegisterStatus> {

    @Override
    public void handleResult(SceneClientResponse result, ErrorType errorType) {
        if(errorType != null){
            getHandler().error(getGroup(), errorType);
            return;
        }

        // Without acknowledgement no response is read, so there is no element to name and both
        // element and status are passed as null.
        if(getFlags().getAcknowledged()) {
            handleResultForAcknowledged(result);
        } else {
            getHandler().success(null, getGroup(), null);
        }
    }

    private void handleResultForAcknowledged(SceneClientResponse result) {
        if(result == null){
            getHandler().error(getGroup(), new ErrorType(ErrorType.TYPE.UNKNOWN));
        } else {
            SceneRegisterStatusImpl status = new SceneRegisterStatusImpl(result.getData());
            // The replying element is looked up in the group by the response's source address, so
            // a reply from any group member is credited to that member.
            ElementImpl element = getGroup().findElementByAddress(result.getSrc());

            if(status.getStatusCode() == SceneStatusCode.SUCCESS){
                // The scene list is stored per node, so the element is used only to reach its
                // node.
                getGroup().getSubnetImpl().getNetworkImpl().updateScenes(element.getNodeImpl(), status.getScenes());
            }
            getHandler().success(element, getGroup(), status);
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
        SceneStoreGroupJob job = new SceneStoreGroupJob();
        job.setGroup(getGroup());
        job.setHandler(getHandler());
        job.setRequest(getRequest());
        job.setFlags(getFlags());
        return job;
    }
}
