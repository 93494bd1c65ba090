/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.data_model.model;

/** A vendor model of a node. */
public interface VendorModel {

    int vendorCompanyIdentifier();

    int vendorAssignedModelIdentifier();
}
