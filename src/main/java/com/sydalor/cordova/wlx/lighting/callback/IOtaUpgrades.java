/*
 * Declares firmware update session control: pruning, querying server and session status, aborting,
 * updating firmware and starting a session. The last two take a JSONArray and answer through
 * callbacks typed with JSONObject and String.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IOtaUpgrades {

    public void pruneOtaSession(OnCallback success);

    public void queryServerStatus(OnCallback success);

    public void queryOtaSession(OnCallback success);

    public void abort(OnCallback success);

    public void updateFirmware(JSONArray siteName, OnCallback<JSONObject, String> success);

    public void startOtaSession(JSONArray siteUUIDList, OnCallback<JSONObject, String> result);
}
