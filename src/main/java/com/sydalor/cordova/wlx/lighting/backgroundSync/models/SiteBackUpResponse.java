package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * Answer of a blob record create or update: the blob's id.
 */
public class SiteBackUpResponse {
    private String id;

    public String getId() {
        return id;
    }
}
