/*
 * Read-only view of a site from the backend. It has getters but no setters or constructor, so its
 * fields are filled only by reflective field access such as a JSON parser; an instance made with
 * new returns null from every getter.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * A cloud site as the backend returns it.
 */
public class SiteGetResponse {
    private String id;
    private String name;
    private String description;
    private String email;
    private String phone;
    private String contact;
    private String adopterId;
    private String type;
    private String parentSiteId;
    /**
     * Null unless it was filled, so check it before calling its getters.
     */
    private SiteCustomAttributes custom_attributes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getContact() {
        return contact;
    }

    public String getAdopterId() {
        return adopterId;
    }

    public String getType() {
        return type;
    }

    public String getParentSiteId() {
        return parentSiteId;
    }

    public SiteCustomAttributes getCustom_attributes() {
        return custom_attributes;
    }
}
