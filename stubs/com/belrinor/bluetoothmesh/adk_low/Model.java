/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** A model of the local node: the element it sits on and its id (vendor models carry a company id). */
public class Model {

    private final int elem;
    private final int vendorId;
    private final int modelId;

    public Model(int elem, int vendorId, int modelId) {
        this.elem = elem;
        this.vendorId = vendorId;
        this.modelId = modelId;
    }

    public int getElem() {
        return elem;
    }

    public int getModelId() {
        return modelId;
    }
}
