/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.scene.request;

/** A scene client message. */
public interface SceneRequest {

    byte[] getParameters();
}
