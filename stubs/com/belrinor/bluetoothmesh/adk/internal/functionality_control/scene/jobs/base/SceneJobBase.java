/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.base;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.request.SceneRequest;
import com.belrinor.bluetoothmesh.adk.internal.adapters.scene.SceneClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.base.GroupJobBase;

/** A scene request as a job: the request, the group it goes through and how it is sent. */
public abstract class SceneJobBase<REQ extends SceneRequest, RES> extends GroupJobBase {

    private REQ request;

    public abstract void handleResult(SceneClientResponse result, ErrorType errorType);

    /** The address the request is sent to. */
    public abstract int getDestination();

    public REQ getRequest() {
        return request;
    }

    public void setRequest(REQ request) {
        this.request = request;
    }
}
