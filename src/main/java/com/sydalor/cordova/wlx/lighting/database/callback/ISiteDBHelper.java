/*
 * Declares site storage in which every operation delivers through a callback except one direct
 * getSite.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;

import java.util.List;

public interface ISiteDBHelper {

    void createSite(SiteDetailsDB site, OnCallback<String, DBError> callback);

    void updateSite(String siteId, SiteDetailsDB siteDB, OnCallback<String, DBError> callback);

    /**
     * Sites are listed by user name rather than by an id.
     */
    void getSites(String userName, OnCallback<List<SiteDetailsDB>, DBError> callback);

    void getSite(String siteId, OnCallback<SiteDetailsDB, DBError> callback);

    SiteDetailsDB getSite(String siteId);

    void deleteSite(String siteId, OnCallback<String, DBError> callback);
}
