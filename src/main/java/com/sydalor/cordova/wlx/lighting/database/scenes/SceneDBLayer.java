/*
 * Pairs ISceneDBHelper reads with SceneUtils conversions to hand scenes to callers. getScenes
 * loads the scenes of a network asynchronously and forwards the converted JSON object, or the
 * error's text, to a raw-typed callback. getSceneDetails reads one scene synchronously and
 * converts it to a SceneSet.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.SceneSet;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;

import java.util.List;

import javax.inject.Inject;

public class SceneDBLayer {
    private ISceneDBHelper iSceneDBHelper;
    private SceneUtils sceneUtils;


    @Inject
    public SceneDBLayer(SceneUtils sceneUtils, ISceneDBHelper iSceneDBHelper) {
        this.sceneUtils = sceneUtils;
        this.iSceneDBHelper = iSceneDBHelper;
    }

    public void getScenes(String networkId, OnCallback onCallback) {
        iSceneDBHelper.getScenes(networkId, new OnCallback<List<SceneDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<SceneDetailsDB> sceneDetailsDBList) {
                onCallback.onSuccess(sceneUtils.getScenes(sceneDetailsDBList));
            }

            @Override
            public void onError(DBError error) {
                // The outer callback is raw-typed, so it receives the error as its toString text
                // rather than as the DBError itself.
                onCallback.onError(error.toString());
            }
        });
    }

    public SceneSet getSceneDetails(String sceneId) {
        // The read and the conversion both run on the calling thread, so zone and area lookups
        // made during conversion block this call.
        return sceneUtils.getSceneSetFromSceneDetailsDB(iSceneDBHelper.getScene(sceneId));
    }


}
