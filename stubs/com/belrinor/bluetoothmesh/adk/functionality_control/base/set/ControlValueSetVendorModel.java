/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.base.set;

import com.belrinor.bluetoothmesh.adk.configuration.LocalVendorModel;

/** A vendor message sent by a vendor model of the local node. */
public abstract class ControlValueSetVendorModel {

    public abstract LocalVendorModel getLocalVendorModel();

    public abstract byte[] getParameters();
}
