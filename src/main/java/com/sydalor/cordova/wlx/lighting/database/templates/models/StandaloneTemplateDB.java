/*
 * Standalone template holding its owner's user id, name, type, default flag and a
 * StandaloneSettings object, on top of BaseModel's stamps.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;
import java.io.Serializable;

/**
 * Stored standalone template: the occupancy settings a standalone area is created with.
 */
public class StandaloneTemplateDB extends BaseModel implements Serializable {
    /**
     * BaseModel is not Serializable, so Java serialization of this class leaves out the inherited
     * stamps and restores them as null.
     */
    private String id;
    private String userId;
    private String name;
    private String type;
    /**
     * Primitive flag, false until setDefault is called.
     */
    private boolean isDefault;
    /**
     * Stored and returned as the same object without copying; null until set.
     */
    private StandaloneSettings settings;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public StandaloneSettings getSettings() {
        return settings;
    }

    public void setSettings(StandaloneSettings settings) {
        this.settings = settings;
    }
}
