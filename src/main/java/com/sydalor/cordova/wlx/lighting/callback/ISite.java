/*
 * Declares site storage calls: list, details, create, update and removal. Reads and update report
 * DBError as the second callback type, removal uses String, and create uses a raw callback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;

import org.json.JSONObject;

public interface ISite {
    public void getSites(final String siteId, final OnCallback<String, DBError> resultCalback);

    public void getSiteDetails(final String siteId, final OnCallback<String, DBError> resultCalback);

    public void createSite(final JSONObject site, final OnCallback callback);

    public void updateSite(final JSONObject site, final OnCallback<String, DBError> callback);

    public void removeSite(final String site, final OnCallback<String, String> callback);
}
