/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.light_control.get;

import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base.LightControlPropertyPrivate;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlPropertyStatusImpl;
import com.belrinor.bluetoothmesh.adk_low.LightControlCallback;

public class LightControlPropertyGet extends LightControlPropertyPrivate {

    public LightControlPropertyGet(int propertyId) {
        this.propertyID = propertyId;
    }

    @Override
    public byte[] getParameters() {
        return new byte[] {(byte) propertyID, (byte) (propertyID >> 8)};
    }
}
