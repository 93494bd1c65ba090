/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.data_model.model;

/** A SIG model of a node's element. */
public class SigModelImpl {

    private final int id;

    public SigModelImpl(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
