/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base;

import com.belrinor.bluetoothmesh.adk.data_model.model.ModelIdentifier;
import com.belrinor.bluetoothmesh.adk.functionality_control.base.GenericProperty;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk_low.LightControlCallback;

/**
 * A Light LC request: sent by the LC client model to LC servers, answered by the status event it
 * names; the answer that matches it becomes its status.
 */
public abstract class LightControlPrivate implements GenericProperty {

    public abstract LightControlCallback.EVENT_TYPE getEventType();

    public abstract Object createStatusFromResponse(LightControlClientResponse response);

    public boolean matchesResponse(LightControlClientResponse response) {
        return response.getEventType() == getEventType();
    }

    /** The message's parameters; a get has none. */
    public byte[] getParameters() {
        return new byte[0];
    }

    @Override
    public ModelIdentifier getModelIdentifier() {
        return ModelIdentifier.LightLCClient;
    }

    @Override
    public ModelIdentifier[] getSupportedModelIdentifiers() {
        return new ModelIdentifier[] {ModelIdentifier.LightLCServer};
    }
}
