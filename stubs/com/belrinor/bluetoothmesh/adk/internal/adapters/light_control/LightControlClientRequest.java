/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.light_control;

import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base.LightControlPrivate;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.jobs.base.LightControlJobBase;
import com.belrinor.bluetoothmesh.adk_low.Model;

/** A Light LC request of a job: the client model that sends it and the request itself. */
public class LightControlClientRequest<T extends LightControlPrivate> {

    private final LightControlJobBase<T, ?> job;
    private final Model model;
    private final T state;

    public LightControlClientRequest(LightControlJobBase<T, ?> job, Model model, T state) {
        this.job = job;
        this.model = model;
        this.state = state;
    }

    public LightControlJobBase<T, ?> getJob() {
        return job;
    }

    public Model getModel() {
        return model;
    }

    public T getState() {
        return state;
    }
}
