/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scene;

/** The result a scene server reports. */
public enum SceneStatusCode {
    SUCCESS(0),
    REGISTER_FULL(1),
    NOT_FOUND(2);

    private final int code;

    SceneStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static SceneStatusCode fromCode(int code) {
        for (SceneStatusCode status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        throw new IllegalArgumentException("No scene status code " + code);
    }
}
