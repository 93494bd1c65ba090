/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.provisioning;

/**
 * What is done with a node once provisioned: by default its proxy is enabled and its composition
 * data read over a proxy connection that is closed afterwards; one connection attempt.
 */
public class ProvisionerConfiguration {

    public boolean isUsingOneGattConnection() {
        return false;
    }

    public int getConnectionRetryCount() {
        return 0;
    }

    public boolean isEnablingProxy() {
        return true;
    }

    public boolean isGettingDeviceCompositionData() {
        return true;
    }

    public boolean isEnablingNodeIdentity() {
        return false;
    }

    public boolean isKeepingProxyConnection() {
        return false;
    }
}
