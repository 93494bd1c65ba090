/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.light_control.status;

import com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status.LightControlModeStatus;

public class LightControlModeStatusImpl implements LightControlModeStatus {

    private final boolean modeOn;

    public LightControlModeStatusImpl(byte[] data) {
        modeOn = data[0] != 0;
    }

    @Override
    public boolean isModeOn() {
        return modeOn;
    }
}
