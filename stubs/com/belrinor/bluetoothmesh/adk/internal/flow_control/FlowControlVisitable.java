/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.flow_control;

/** A job that FlowControl runs: it takes a visitor, may be queued and timed out, and can be cloned for a retry. */
public interface FlowControlVisitable {

    void accept(FlowControlVisitor visitor);

    boolean shouldQueue();

    boolean shouldTimeout();

    void timeout();

    FlowControlVisitable cloneVisitable();
}
