/*
 * Serializable scene entry holding a string id, a numeric unique id, a name, a level and a list of
 * per-zone settings.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.io.Serializable;
import java.util.List;

public class SceneTemplate implements Serializable {

    private String id;
    private int sceneUniqueId;
    private String sceneName;
    private int level;
    /**
     * The field is named zone but its accessors are getSceneZone and setSceneZone. Java
     * serialization records it under the field name zone, and the getter returns this same list,
     * not a copy.
     */
    private List<SceneZoneTemplate> zone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSceneUniqueId() {
        return sceneUniqueId;
    }

    public void setSceneUniqueId(int sceneUniqueId) {
        this.sceneUniqueId = sceneUniqueId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<SceneZoneTemplate> getSceneZone() {
        return zone;
    }

    public void setSceneZone(List<SceneZoneTemplate> zone) {
        this.zone = zone;
    }
}
