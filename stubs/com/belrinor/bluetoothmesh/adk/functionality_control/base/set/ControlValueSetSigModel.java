/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.base.set;

import com.belrinor.bluetoothmesh.adk.functionality_control.base.GenericProperty;

/** A generic state set by a SIG client model; a server's answer gives the state it reached. */
public abstract class ControlValueSetSigModel<T extends ControlValueSetSigModel<T>> implements GenericProperty {

    /** The message's parameters. */
    public abstract byte[] getParameters();

    /** This state as a server reports it: present, target and the transition time left. */
    public abstract T updateModel(byte[] currentState, byte[] targetState, int remainingMs);
}
