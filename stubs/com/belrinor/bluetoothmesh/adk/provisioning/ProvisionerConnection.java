/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.provisioning;

import com.belrinor.bluetoothmesh.adk.connectable_device.ConnectableDevice;
import com.belrinor.bluetoothmesh.adk.data_model.subnet.Subnet;
import com.belrinor.bluetoothmesh.adk.internal.provisioning.ProvisionerConnectionPrivate;

import java.util.UUID;

/** Provisions an unprovisioned device into a subnet. */
public class ProvisionerConnection extends ProvisionerConnectionPrivate {

    /** The Mesh Provisioning service that an unprovisioned device advertises. */
    public static final UUID MESH_UNPROVISIONED_SERVICE = UUID.fromString("00001827-0000-1000-8000-00805f9b34fb");

    public ProvisionerConnection(ConnectableDevice connectableDevice, Subnet subnet) {
        super(subnet, connectableDevice);
    }
}
