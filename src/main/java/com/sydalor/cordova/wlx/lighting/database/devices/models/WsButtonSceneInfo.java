/*
 * Names the scene that a wallstation button targets, by both a string id and an integer unique id;
 * the only constructor sets both, and setters can change either later.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

public class WsButtonSceneInfo {
    private String sceneId;
    private int sceneUniqueId;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public int getSceneUniqueId() {
        return sceneUniqueId;
    }

    public void setSceneUniqueId(int sceneUniqueId) {
        this.sceneUniqueId = sceneUniqueId;
    }

    public WsButtonSceneInfo(String sceneId, int sceneUniqueId) {
        this.sceneId = sceneId;
        this.sceneUniqueId = sceneUniqueId;
    }
}
