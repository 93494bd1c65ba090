package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * A blob record as the backend lists it: its id, creation time and custom attributes.
 */
public class BlobCustomAttributeBackResponse {
    private String id;
    private String created;
    private BlobCustomAttributes customAttributes;

    public String getId() {
        return id;
    }

    public String getCreated() {
        return created;
    }

    public BlobCustomAttributes getCustomAttributes() {
        return customAttributes;
    }
}
