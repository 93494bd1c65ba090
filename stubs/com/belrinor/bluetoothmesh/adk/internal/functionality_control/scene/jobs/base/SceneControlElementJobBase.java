/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.base;

import com.belrinor.bluetoothmesh.adk.functionality_control.ElementStatusCallback;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.request.SceneRequest;
import com.belrinor.bluetoothmesh.adk.internal.data_model.element.ElementImpl;

/** A scene request to one element; an acknowledged one times out when no status comes. */
public abstract class SceneControlElementJobBase<REQ extends SceneRequest, RES> extends SceneJobBase<REQ, RES> {

    private ElementImpl element;
    private ElementStatusCallback<RES> callback;

    public ElementImpl getElement() {
        return element;
    }

    public void setElement(ElementImpl element) {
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
        return getFlags().getAcknowledged();
    }
}
