/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.light_control.set;

import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.base.LightControlPropertyPrivate;
import com.belrinor.bluetoothmesh.adk.internal.adapters.light_control.LightControlClientResponse;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status.LightControlPropertyStatusImpl;
import com.belrinor.bluetoothmesh.adk_low.LightControlCallback;

public class LightControlPropertySet extends LightControlPropertyPrivate {

    private final byte[] value;

    public LightControlPropertySet(int propertyId, byte[] value) {
        this.propertyID = propertyId;
        this.value = value.clone();
    }

    @Override
    public byte[] getParameters() {
        byte[] parameters = new byte[2 + value.length];
        parameters[0] = (byte) propertyID;
        parameters[1] = (byte) (propertyID >> 8);
        System.arraycopy(value, 0, parameters, 2, value.length);
        return parameters;
    }
}
