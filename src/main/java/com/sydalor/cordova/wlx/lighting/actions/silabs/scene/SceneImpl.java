/*
 * Looks up the scenes of an address by passing the address id and the callback unchanged to the
 * SceneDBLayer given at construction. Nothing is checked or transformed here, and the layer is
 * kept in a final field for the object's life.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.scene;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.callback.IScene;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;

import javax.inject.Inject;

public class SceneImpl implements IScene {
    private String TAG = this.getClass().getName();
    private final SceneDBLayer sceneDBLayer;

    @Inject
    public SceneImpl(SceneDBLayer sceneDBLayer) {
        this.sceneDBLayer = sceneDBLayer;
    }

    @Override
    public void getScenes(String addressId, OnCallback onCallback) {
        sceneDBLayer.getScenes(addressId, onCallback);
    }
}
