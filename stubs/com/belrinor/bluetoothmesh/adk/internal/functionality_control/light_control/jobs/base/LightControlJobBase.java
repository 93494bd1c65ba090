/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.base.GroupJobBase;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base.LightControlPrivate;

/** A Light LC request as a job: the request (its state), the group it goes through, and how its answer is handled. */
public abstract class LightControlJobBase<REQ extends LightControlPrivate, RES> extends GroupJobBase {

    private REQ state;

    protected abstract RES createStatus(byte[] data);

    public abstract void handleResult(LightControlClientResponse response, ErrorType error);

    /** The address the request is sent to. */
    public abstract int getDestination();

    public REQ getState() {
        return state;
    }

    public void setState(REQ state) {
        this.state = state;
    }

    @Override
    public void timeout() {
        handleResult(null, new ErrorType(ErrorType.TYPE.TIMEOUT));
    }
}
