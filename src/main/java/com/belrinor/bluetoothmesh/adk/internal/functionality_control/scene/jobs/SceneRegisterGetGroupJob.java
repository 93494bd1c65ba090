/*
 * Handles the reply to a scene register get sent to a group. The raw response is decoded into a
 * register status, and the answering element is found by the response's source address. The result
 * then goes to the group handler. When the status code is SUCCESS, the network's stored scene list
 * for that element's node is replaced through updateScenes before the handler is told. A timeout
 * goes through the same handleResult with a TIMEOUT error, so each path ends in a single handler
 * call.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.SceneStatusCode;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.request.SceneRegisterGet;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.response.SceneRegisterStatus;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scene.SceneClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.data_model.element.ElementImpl;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitable;
import com.belrinor.bluetoothmesh.adk.internal.flow_control.FlowControlVisitor;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.base.SceneGetGroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.response.SceneRegisterStatusImpl;

public class SceneRegisterGetGroupJob extends SceneGetGroupJobBase<SceneRegisterGet, SceneRegisterStatus> {

    @Override
    public void handleResult(SceneClientResponse result, ErrorType errorType) {
        // An error, including the TIMEOUT passed in by timeout(), wins over any result and is
        // reported without touching the network's scenes.
        if(errorType != null){
            getHandler().error(getGroup(), errorType);
            return;
        }

        // A null result with no error has nothing to decode, so it is reported as an UNKNOWN error
        // rather than a success.
        if(result != null){
            SceneRegisterStatus status = new SceneRegisterStatusImpl(result.getData());
            ElementImpl element = getGroup().findElementByAddress(result.getSrc());

            // Only a SUCCESS status updates the stored scenes; other codes still reach success()
            // with the decoded status, so the handler must check the code itself.
            if(status.getStatusCode() == SceneStatusCode.SUCCESS){
                getGroup().getSubnetImpl().getNetworkImpl().updateScenes(element.getNodeImpl(), status.getScenes());
            }
            getHandler().success(element, getGroup(), status);
        } else {
            getHandler().error(getGroup(), new ErrorType(ErrorType.TYPE.UNKNOWN));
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
        SceneRegisterGetGroupJob job = new SceneRegisterGetGroupJob();
        job.setGroup(getGroup());
        job.setHandler(getHandler());
        job.setRequest(getRequest());
        return job;
    }
}
