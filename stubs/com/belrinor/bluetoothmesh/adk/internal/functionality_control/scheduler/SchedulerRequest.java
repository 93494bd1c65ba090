/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scheduler;

import com.belrinor.bluetoothmesh.adk.data_model.model.ModelIdentifier;
import com.belrinor.bluetoothmesh.adk.functionality_control.base.GenericProperty;
import com.belrinor.bluetoothmesh.adk.functionality_control.scheduler.response.SchedulerResponse;

/** A scheduler client message and the status it is answered with. */
public abstract class SchedulerRequest<REQ extends SchedulerRequest<REQ, RES>, RES extends SchedulerResponse>
        implements GenericProperty {

    public abstract byte[] getParameters();

    @Override
    public ModelIdentifier getModelIdentifier() {
        return ModelIdentifier.SchedulerClient;
    }

    @Override
    public ModelIdentifier[] getSupportedModelIdentifiers() {
        return new ModelIdentifier[] {ModelIdentifier.SchedulerServer};
    }
}
