/*
 * Extends the backup request with a blobId. Gson output carries the nine inherited fields plus
 * "blobId".
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

import com.google.gson.annotations.SerializedName;

public class SiteBackUpUpdateRequest extends SiteBackUpRequest {
    public SiteBackUpUpdateRequest() {}

    @SerializedName("blobId")
    private String blobId;

    public String getBlobId() {
        return blobId;
    }

    public void setBlobId(String blobId) {
        this.blobId = blobId;
    }
}
