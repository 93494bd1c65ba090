/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.provisioning;

import java.util.Set;

/**
 * The application's side of out-of-band authentication while a device is provisioned: what it
 * allows, and the stack's requests it answers.
 */
public interface ProvisionerOOB {

    enum AUTH_METHODS {
        STATIC_OBB,
        OUTPUT_OOB,
        INPUT_OOB;

        public int bit() {
            return 1 << ordinal();
        }
    }

    enum OUTPUT_ACTIONS {
        BLINK,
        BEEP,
        VIBRATE,
        OUTPUT_NUMERIC,
        OUTPUT_ALPHA;

        public int bit() {
            return 1 << ordinal();
        }

        public static OUTPUT_ACTIONS fromInt(int action) {
            return values()[action];
        }
    }

    enum INPUT_ACTIONS {
        PUSH,
        TWIST,
        INPUT_NUMERIC,
        INPUT_ALPHA;

        public int bit() {
            return 1 << ordinal();
        }

        public static INPUT_ACTIONS fromInt(int action) {
            return values()[action];
        }
    }

    boolean isPublicKeyAllowed();

    Set<AUTH_METHODS> getAllowedAuthMethods();

    Set<OUTPUT_ACTIONS> getAllowedOutputActions();

    Set<INPUT_ACTIONS> getAllowedInputActions();

    int getMinLengthOfOOBData();

    int getMaxLengthOfOOBData();

    void oobPublicKeyRequest(byte[] uuid, int algorithm, int publicKeyType);

    void outputRequest(byte[] uuid, OUTPUT_ACTIONS outputAction, int outputSize);

    void authRequest(byte[] uuid);

    void inputOobDisplay(byte[] uuid, INPUT_ACTIONS inputAction, int inputSize, byte[] inputData);
}
