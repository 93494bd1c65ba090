/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.jobs.base;

import com.belrinor.bluetoothmesh.adk.functionality_control.scene.request.SceneRequest;

/** A scene request that reads the scenes of a group. Each element's status reaches the handler. */
public abstract class SceneGetGroupJobBase<REQ extends SceneRequest, RES> extends SceneControlGroupJobBase<REQ, RES> {
}
