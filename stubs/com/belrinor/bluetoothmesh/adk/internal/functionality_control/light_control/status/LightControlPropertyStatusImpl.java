/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlPropertyStatus;

public class LightControlPropertyStatusImpl implements LightControlPropertyStatus {

    private final int propertyId;
    private final byte[] value;

    public LightControlPropertyStatusImpl(byte[] data) {
        propertyId = com.belrinor.bluetoothmesh.adk.internal.util.Utils.convertUint16ToInt(data, 0);
        value = java.util.Arrays.copyOfRange(data, 2, data.length);
    }

    @Override
    public int getPropertyId() {
        return propertyId;
    }

    @Override
    public byte[] getValue() {
        return value.clone();
    }
}
