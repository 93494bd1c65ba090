/*
 * Declares area queries keyed by a site or area id, most of them answering through an OnCallback
 * typed with JSONObject and String, plus one level command for a single area.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import org.json.JSONObject;

public interface IArea {
    public void getAreaList(String siteId, OnCallback<JSONObject, String> success);

    public void getAreas(String siteId, OnCallback<JSONObject, String> success);

    public void getAreaDetails(String areaId, OnCallback<JSONObject, String> success);

    /**
     * Unlike the queries, this takes an integer area id plus a level, a time and an area type, and
     * it uses a raw OnCallback.
     */
    public void areaLevelControl(int level, int time, int areaId, String areaType, OnCallback success);

    public void getAreasByTemplate(String siteId, OnCallback<String, String> success);

    void getAfterhoursOccManualOvrTimerConfig(String siteId, OnCallback<JSONObject, String> success);

}
