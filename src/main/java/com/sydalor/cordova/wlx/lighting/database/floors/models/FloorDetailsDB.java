/*
 * Floor document holding its id, name, owning site, description and the ids of its areas, on top
 * of BaseModel's stamps; documentType can be set but has no getter.
 */
package com.sydalor.cordova.wlx.lighting.database.floors.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;
import java.util.List;

/**
 * Stored floor document: the floor of a site and the ids of its areas.
 */
public class FloorDetailsDB extends BaseModel {
    private String id;
    private String documentType;
    private String name;
    private String site;
    private String description;
    /**
     * Has a getter but no setter, so it is filled only by reflective field access. getArea returns
     * the list itself, or null when none was filled.
     */
    private List<String> area;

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

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getArea() {
        return area;
    }
}
