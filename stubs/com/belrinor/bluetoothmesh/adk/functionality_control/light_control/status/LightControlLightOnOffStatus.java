/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status;

public interface LightControlLightOnOffStatus {

    boolean isPresentOn();

    /** The state being moved to, or null when there is no transition. */
    Boolean getTargetOn();

}
