/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.base;

/** A group handler's own side: requests sent for it can be cancelled together. */
public class ControlGroupHandlerPrivate {
}
