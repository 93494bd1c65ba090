/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.light_control.get;

import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base.LightControlPrivate;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlOccupancyModeStatusImpl;
import com.belrinor.bluetoothmesh.adk_low.LightControlCallback;

public class LightControlOccupancyModeGet extends LightControlPrivate {

    @Override
    public LightControlCallback.EVENT_TYPE getEventType() {
        return LightControlCallback.EVENT_TYPE.MESH_LC_EVENT_OM_STATUS;
    }

    @Override
    public Object createStatusFromResponse(LightControlClientResponse response) {
        return new LightControlOccupancyModeStatusImpl(response.getData());
    }
}
