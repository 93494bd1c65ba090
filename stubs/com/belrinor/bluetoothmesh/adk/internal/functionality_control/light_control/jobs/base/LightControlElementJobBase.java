/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.functionality_control.ElementStatusCallback;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base.LightControlPrivate;

/** A Light LC request to one element; it times out when no status comes. */
public abstract class LightControlElementJobBase<REQ extends LightControlPrivate, RES> extends LightControlJobBase<REQ, RES> {

    private Element element;
    private ElementStatusCallback<RES> callback;

    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    public ElementStatusCallback<RES> getCallback() {
        return callback;
    }

    public void setCallback(ElementStatusCallback<RES> callback) {
        this.callback = callback;
    }

    @Override
    public int getDestination() {
        return element.getAddress();
    }

    @Override
    public boolean shouldTimeout() {
        return true;
    }

    @Override
    public void handleResult(LightControlClientResponse response, ErrorType error) {
        if (error != null) {
            callback.error(element, getGroup(), error);
        } else {
            callback.success(element, getGroup(), response == null ? null : createStatus(response.getData()));
        }
    }
}
