/*
 * Decodes a scene status payload into a status code and the current scene. When the payload is
 * longer than three bytes, it also reads a target scene and a remaining time. That optional pair
 * is held as Integer so null can mean absent. A three-byte payload leaves both null, and the check
 * below clears both together, so callers see both values or neither.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.response;

import com.belrinor.bluetoothmesh.adk.functionality_control.scene.SceneStatusCode;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.response.SceneStatus;
import com.belrinor.bluetoothmesh.adk.internal.util.Utils;

import java.util.Objects;

public class SceneStatusImpl implements SceneStatus {
    private SceneStatusCode statusCode;
    private Integer currentScene;
    private Integer targetScene;
    private Integer remainingTime;

    public SceneStatusImpl(byte[] data) {
        statusCode = SceneStatusCode.fromCode(Utils.convertUint8ToInt(data, 0));
        currentScene = Utils.convertUint16ToInt(data, 1);

        // Three bytes is the short form, holding the status and current scene. Anything longer is
        // read as also carrying the target scene at offset 3 and the remaining time from offset 5.
        if(data.length > 3){
            targetScene = Utils.convertUint16ToInt(data, 3);
            remainingTime = Utils.convertUint32ToInt(data, 5);

            // an unknown target scene or remaining time clears both values
            if (targetScene == 0xffff || remainingTime == -1) {
                targetScene = null;
                remainingTime = null;
            }
        }
    }

    @Override
    public SceneStatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public Integer getCurrentScene() {
        return currentScene;
    }

    @Override
    public Integer getTargetScene() {
        return targetScene;
    }

    @Override
    public Integer getRemainingTime() {
        return remainingTime;
    }

    /**
     * Objects.equals copes with the nullable fields, so two statuses that both lack a target scene
     * and remaining time compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SceneStatusImpl that = (SceneStatusImpl) o;
        return statusCode == that.statusCode &&
                Objects.equals(currentScene, that.currentScene) &&
                Objects.equals(targetScene, that.targetScene) &&
                Objects.equals(remainingTime, that.remainingTime);
    }
}
