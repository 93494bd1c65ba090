/*
 * Declares zone operations for a site: listing and lookup, device listing from JSON, vendor model
 * messages, toggling, level and name updates, completion reporting, creation and forced removal.
 * The toggle and name updates require a CoconutWrapper from the caller.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;

import org.json.JSONObject;

public interface IZone {
    public void getZones(String siteId, OnCallback success);

    public void getZone(String zoneId, String siteId, OnCallback success);

    public void getDevices(JSONObject zones, OnCallback success);

    public void sendVendorModelMessageToZone(String zoneid, JSONObject state, OnCallback success);

    public void updateZoneToggle(String zoneId, Boolean currentGroup, CoconutWrapper coconutWrapper, OnCallback success);

    void updateZoneMoveToLevel(String siteId, String zoneId, OnCallback success);

    public void updateZoneNameHetLet(String siteId, JSONObject name, CoconutWrapper coconutWrapper, OnCallback success);

    /**
     * This is the only method here with a typed callback, JSONObject and String.
     */
    void zoneActionCompletion(String type, OnCallback<JSONObject, String> success);

    public void createZone(JSONObject devices, OnCallback success);

    void forceRemoveZone(String zoneId, OnCallback callback);
}
