/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.provisioning;

import com.belrinor.bluetoothmesh.adk.provisioning.ProvisionerOOB;

/** A ProvisionerOOB's requirements as the stack takes them: flags and bit masks. No ProvisionerOOB, no OOB. */
public class ProvisionerOOBRequirements {

    private int publicKey;
    private int authMethods;
    private int outputActions;
    private int inputActions;
    private int minSize;
    private int maxSize;

    public static ProvisionerOOBRequirements parse(ProvisionerOOB oob) {
        ProvisionerOOBRequirements requirements = new ProvisionerOOBRequirements();
        if (oob == null) {
            return requirements;
        }
        requirements.publicKey = oob.isPublicKeyAllowed() ? 1 : 0;
        for (ProvisionerOOB.AUTH_METHODS method : oob.getAllowedAuthMethods()) {
            requirements.authMethods |= method.bit();
        }
        for (ProvisionerOOB.OUTPUT_ACTIONS action : oob.getAllowedOutputActions()) {
            requirements.outputActions |= action.bit();
        }
        for (ProvisionerOOB.INPUT_ACTIONS action : oob.getAllowedInputActions()) {
            requirements.inputActions |= action.bit();
        }
        requirements.minSize = oob.getMinLengthOfOOBData();
        requirements.maxSize = oob.getMaxLengthOfOOBData();
        return requirements;
    }

    public int getPublicKey() {
        return publicKey;
    }

    public int getAuthMethods() {
        return authMethods;
    }

    public int getOutputActions() {
        return outputActions;
    }

    public int getInputActions() {
        return inputActions;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
