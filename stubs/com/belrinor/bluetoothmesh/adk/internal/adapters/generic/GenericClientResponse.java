/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.generic;

/** A generic status received: the server that sent it, its present and target state and the time left. */
public class GenericClientResponse {

    private final int server;
    private final byte[] currentState;
    private final byte[] targetState;
    private final int remainingMs;

    public GenericClientResponse(int server, byte[] currentState, byte[] targetState, int remainingMs) {
        this.server = server;
        this.currentState = currentState;
        this.targetState = targetState;
        this.remainingMs = remainingMs;
    }

    public int getServer() {
        return server;
    }

    public byte[] getCurrentState() {
        return currentState;
    }

    public byte[] getTargetState() {
        return targetState;
    }

    public int getRemainingMs() {
        return remainingMs;
    }
}
