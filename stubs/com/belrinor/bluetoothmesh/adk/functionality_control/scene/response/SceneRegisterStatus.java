/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scene.response;

import com.belrinor.bluetoothmesh.adk.functionality_control.scene.SceneStatusCode;

/** A scene server's register: the current scene and the scenes it stores. */
public interface SceneRegisterStatus {

    SceneStatusCode getStatusCode();

    int getCurrentScene();

    int[] getScenes();
}
