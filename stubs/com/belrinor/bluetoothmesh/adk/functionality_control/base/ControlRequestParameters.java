/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.base;

/** How a generic set is sent: whether the servers are to reply with their status. */
public class ControlRequestParameters {

    private final boolean requestReply;

    public ControlRequestParameters(boolean requestReply) {
        this.requestReply = requestReply;
    }

    public boolean getRequestReply() {
        return requestReply;
    }
}
