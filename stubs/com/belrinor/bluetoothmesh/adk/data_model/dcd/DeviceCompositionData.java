/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.data_model.dcd;

/** A page of a node's composition data: the number of elements it has. */
public class DeviceCompositionData {

    private final int page;
    private final int elementsCount;

    public DeviceCompositionData(int page, int elementsCount) {
        this.page = page;
        this.elementsCount = elementsCount;
    }

    public int getPage() {
        return page;
    }

    public int getElementsCount() {
        return elementsCount;
    }
}
