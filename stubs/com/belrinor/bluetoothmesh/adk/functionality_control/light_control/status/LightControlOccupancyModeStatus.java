/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.light_control.status;

public interface LightControlOccupancyModeStatus {

    /** Whether occupancy turns the light on. */
    boolean isOccupancyModeOn();

}
