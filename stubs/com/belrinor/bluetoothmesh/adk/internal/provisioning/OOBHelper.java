/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.provisioning;

import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeSecurityImpl;
import com.belrinor.bluetoothmesh.adk.provisioning.ProvisionerOOB;

/** A node provisioned with an authentication method other than none counts as HIGH security. */
final class OOBHelper {

    private OOBHelper() {
    }

    static NodeSecurityImpl.Security calculateSecurity(ProvisionerOOB oob) {
        return oob != null && !oob.getAllowedAuthMethods().isEmpty()
                ? NodeSecurityImpl.Security.HIGH : NodeSecurityImpl.Security.LOW;
    }
}
