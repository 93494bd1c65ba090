/*
 * Networked template holding its owner's user id, name, type, default flag and lists of zone,
 * occupancy and scene templates, on top of BaseModel's stamps.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * Stored networked template: zones, occupancy sets and scenes an area is created with.
 */
public class NetworkTemplateDB extends BaseModel implements Serializable {
    /**
     * BaseModel is not Serializable, so Java serialization writes this class's fields but not the
     * inherited stamps, which come back null after deserialization.
     */
    private String id;
    private String userId;
    private String name;
    private String type;
    /**
     * Accessed through getIsDefault and setIsDefault; false until set.
     */
    private boolean isDefault;
    /**
     * The list getters return the held lists themselves and the setters store the given list
     * without copying, so callers share one list; each is null until set.
     */
    private List<ZoneTemplate> zone;
    private List<OccupancyTemplate> occupancy;
    private List<SceneTemplate> scene;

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

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public List<ZoneTemplate> getZone() {
        return zone;
    }

    public void setZone(List<ZoneTemplate> zone) {
        this.zone = zone;
    }

    public List<OccupancyTemplate> getOccupancy() {
        return occupancy;
    }

    public void setOccupancy(List<OccupancyTemplate> occupancy) {
        this.occupancy = occupancy;
    }

    public List<SceneTemplate> getScene() {
        return scene;
    }

    public void setScene(List<SceneTemplate> scene) {
        this.scene = scene;
    }
}
