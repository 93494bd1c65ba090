/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.sensor;

/** How a sensor request is sent: whether the server must acknowledge it. */
public class SensorMessageFlags {

    private final boolean acknowledgeRequired;

    public SensorMessageFlags(boolean acknowledgeRequired) {
        this.acknowledgeRequired = acknowledgeRequired;
    }

    public boolean getAcknowledgeRequired() {
        return acknowledgeRequired;
    }
}
