/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlLightOnOffStatus;

public class LightControlLightOnOffStatusImpl implements LightControlLightOnOffStatus {

    private final boolean presentOn;
    private final Boolean targetOn;

    public LightControlLightOnOffStatusImpl(byte[] data) {
        presentOn = data[0] != 0;
        targetOn = data.length > 1 ? data[1] != 0 : null;
    }

    @Override
    public boolean isPresentOn() {
        return presentOn;
    }

    @Override
    public Boolean getTargetOn() {
        return targetOn;
    }
}
