/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scene.request;

/** Stores the present state as a scene number. */
public class SceneStore implements SceneRequest {

    private final int sceneNumber;

    public SceneStore(int sceneNumber) {
        this.sceneNumber = sceneNumber;
    }

    public int getSceneNumber() {
        return sceneNumber;
    }

    @Override
    public byte[] getParameters() {
        return new byte[] {(byte) sceneNumber, (byte) (sceneNumber >> 8)};
    }
}
