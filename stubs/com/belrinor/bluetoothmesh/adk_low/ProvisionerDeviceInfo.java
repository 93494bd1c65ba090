/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** What the provisioner's device database holds of a provisioned device. */
public class ProvisionerDeviceInfo {

    private final byte[] uuid;
    private final int meshAddress;
    private final int devKeyIndex;

    public ProvisionerDeviceInfo(byte[] uuid, int meshAddress, int devKeyIndex) {
        this.uuid = uuid.clone();
        this.meshAddress = meshAddress;
        this.devKeyIndex = devKeyIndex;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public int getDevKeyIndex() {
        return devKeyIndex;
    }
}
