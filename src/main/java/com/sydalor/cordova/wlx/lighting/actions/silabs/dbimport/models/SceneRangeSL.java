/*
 * Holds a first and last scene number as nullable Integers. Nothing checks that firstScene does
 * not exceed lastScene, and either one may be null.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

public class SceneRangeSL {

    private Integer firstScene;
    private Integer lastScene;

    public Integer getFirstScene() {
        return firstScene;
    }

    public void setFirstScene(Integer firstScene) {
        this.firstScene = firstScene;
    }

    public Integer getLastScene() {
        return lastScene;
    }

    public void setLastScene(Integer lastScene) {
        this.lastScene = lastScene;
    }
}
