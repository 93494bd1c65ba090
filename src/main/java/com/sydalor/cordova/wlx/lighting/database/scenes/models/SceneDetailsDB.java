/*
 * Scene document that ties a named scene to its area, with a scene level, a numeric scene id and a
 * preview flag, on top of BaseModel's stamps; documentType can be set but has no getter.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;

/**
 * Stored scene document of an area.
 */
public class SceneDetailsDB extends BaseModel {
    private String id;
    private String documentType;
    private String name;
    private String area;
    private int level;
    /**
     * A primitive int kept alongside the string id, 0 until set.
     */
    private int sceneUniqueId;
    /**
     * Primitive flag read through isPreview, false until set.
     */
    private boolean preview;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSceneUniqueId() {
        return sceneUniqueId;
    }

    public void setSceneUniqueId(int sceneUniqueId) {
        this.sceneUniqueId = sceneUniqueId;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
