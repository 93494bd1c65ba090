/*
 * Outgoing site update body. Every field has a setter and none has a getter, so the values are
 * read only through reflective field access when the body is serialized; any field left unset
 * stays null.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * Body of a cloud site update.
 */
public class SiteUpdateRequest {
    private String name;
    private String description;
    private String email;
    private String phone;
    private String contact;
    private String adopterId;
    private String type;
    private String parentSiteId;
    /**
     * Uses the same attributes type as the get answer, so attributes taken from a fetched site can
     * be passed straight back here.
     */
    private SiteCustomAttributes custom_attributes;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAdopterId(String adopterId) {
        this.adopterId = adopterId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParentSiteId(String parentSiteId) {
        this.parentSiteId = parentSiteId;
    }

    public void setCustom_attributes(SiteCustomAttributes custom_attributes) {
        this.custom_attributes = custom_attributes;
    }
}
