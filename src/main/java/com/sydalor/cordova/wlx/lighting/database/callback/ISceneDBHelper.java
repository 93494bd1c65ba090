/*
 * Declares scene storage keyed by scene or area id, with both direct and callback forms of create
 * and read.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;

import java.util.List;

public interface ISceneDBHelper {
    /**
     * Synchronous create that returns a String instead of delivering one through a callback.
     */
    String createScene(SceneDetailsDB scene);

    void createScene(SceneDetailsDB sceneDB, OnCallback<String, DBError> callback);

    void getScene(String sceneId, OnCallback<SceneDetailsDB, DBError> onCallback);

    void getScenes(String areaId, OnCallback<List<SceneDetailsDB>, DBError> onCallback);

    List<SceneDetailsDB> getScenes(String areaId);

    SceneDetailsDB getScene(String sceneId);

    void updateScene(String sceneId, SceneDetailsDB sceneDetailsDB, OnCallback<String, DBError> callback);

    boolean deleteScene(String sceneId);
}
