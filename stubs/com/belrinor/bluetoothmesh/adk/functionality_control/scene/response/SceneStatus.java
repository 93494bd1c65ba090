/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scene.response;

import com.belrinor.bluetoothmesh.adk.functionality_control.scene.SceneStatusCode;

/** A scene server's current scene, and the one it moves to with the time left (null when none). */
public interface SceneStatus {

    SceneStatusCode getStatusCode();

    Integer getCurrentScene();

    Integer getTargetScene();

    Integer getRemainingTime();
}
