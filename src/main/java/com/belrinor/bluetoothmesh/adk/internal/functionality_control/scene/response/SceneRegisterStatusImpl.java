/*
 * Decodes a scene register status payload. Offset 0 holds a one-byte status code and offset 1 a
 * two-byte current scene. From offset 3 come zero or more two-byte scene numbers. The decoded
 * scenes array is what the scene jobs pass to updateScenes when the code is SUCCESS.
 */
package com.belrinor.bluetoothmesh.adk.internal.functionality_control.scene.response;

import com.belrinor.bluetoothmesh.adk.functionality_control.scene.SceneStatusCode;
import com.belrinor.bluetoothmesh.adk.functionality_control.scene.response.SceneRegisterStatus;
import com.belrinor.bluetoothmesh.adk.internal.util.Utils;

import java.util.Arrays;

public class SceneRegisterStatusImpl implements SceneRegisterStatus {
    private SceneStatusCode statusCode;
    private int currentScene;
    private int[] scenes;

    public SceneRegisterStatusImpl(byte[] data) {
        // Each stored scene takes two bytes after the three-byte header. For example, a 9-byte
        // payload gives (9 - 3) / 2 = 3 scenes, read at offsets 3, 5 and 7; integer division drops
        // a trailing odd byte.
        int scenesCount = (data.length - 3) / 2;
        statusCode = SceneStatusCode.fromCode(Utils.convertUint8ToInt(data, 0));
        currentScene = Utils.convertUint16ToInt(data, 1);
        scenes = new int[scenesCount];

        for(int i=0; i<scenesCount; ++i){
            scenes[i] = Utils.convertUint16ToInt(data, 3 + i*2);
        }
    }

    @Override
    public SceneStatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public int getCurrentScene() {
        return currentScene;
    }

    @Override
    public int[] getScenes() {
        return scenes;
    }

    /**
     * Scene arrays are compared by content with Arrays.equals, not by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SceneRegisterStatusImpl that = (SceneRegisterStatusImpl) o;
        return currentScene == that.currentScene &&
                statusCode == that.statusCode &&
                Arrays.equals(scenes, that.scenes);
    }
}
