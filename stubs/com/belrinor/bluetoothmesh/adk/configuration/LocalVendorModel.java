/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.configuration;

/** A vendor model of the local node: its element, company and model id. */
public class LocalVendorModel {

    private final int indexOfElement;
    private final int companyIdentifier;
    private final int assignedModelIdentifier;

    public LocalVendorModel(int indexOfElement, int companyIdentifier, int assignedModelIdentifier) {
        this.indexOfElement = indexOfElement;
        this.companyIdentifier = companyIdentifier;
        this.assignedModelIdentifier = assignedModelIdentifier;
    }

    public int getIndexOfElement() {
        return indexOfElement;
    }

    public int getCompanyIdentifier() {
        return companyIdentifier;
    }

    public int getAssignedModelIdentifier() {
        return assignedModelIdentifier;
    }
}
