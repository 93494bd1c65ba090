/*
 * Pairs a site record from the server with the ID of the blob that RestoreSite restores it from;
 * RestoreSite skips entries whose blobId is null.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models.restore;

import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteGetResponse;

public class SiteInfoWithBlob {

    private SiteGetResponse site;
    private String blobId;

    public SiteGetResponse getSite() {
        return site;
    }

    public void setSite(SiteGetResponse site) {
        this.site = site;
    }

    public String getBlobId() {
        return blobId;
    }

    public void setBlobId(String blobId) {
        this.blobId = blobId;
    }
}
