/*
 * Base for light control property requests. Each subclass expects a property status event and
 * decodes its reply as a LightControlPropertyStatusImpl. A response is accepted only when its
 * event type matches and the property id in its data equals propertyID, or when propertyID is 0.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlPropertyStatus;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlPropertyStatusImpl;
import com.belrinor.bluetoothmesh.adk_low.LightControlCallback;

public abstract class LightControlPropertyPrivate extends LightControlPrivate {
    /**
     * Property id this request targets. A value of 0 makes matchesResponse accept a property
     * status for any id.
     */
    protected int propertyID;

    @Override
    public LightControlCallback.EVENT_TYPE getEventType() {
        return LightControlCallback.EVENT_TYPE.MESH_LC_EVENT_PROPERTY_STATUS;
    }

    @Override
    public boolean matchesResponse(LightControlClientResponse response) {
        LightControlCallback.EVENT_TYPE type = response.getEventType();
        LightControlCallback.EVENT_TYPE thisType = getEventType();
        if (type != thisType)
            return false;
        // The data is parsed only after the event type check passes, so replies of other event
        // types are never decoded as a property status.
        LightControlPropertyStatusImpl impl = new LightControlPropertyStatusImpl(response.getData());
        return impl.getPropertyId() == propertyID || propertyID == 0;
    }

    @Override
    public LightControlPropertyStatus createStatusFromResponse(LightControlClientResponse response) {
        return new LightControlPropertyStatusImpl(response.getData());
    }
}
