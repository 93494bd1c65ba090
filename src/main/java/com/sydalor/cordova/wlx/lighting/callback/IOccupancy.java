/*
 * Declares occupancy set queries by site and id, plus sensor list and status lookups. It also
 * declares create, update, enable or disable, and forced removal, which take JSONObject input, all
 * through a raw OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import org.json.JSONObject;

public interface IOccupancy {

    public void getOccupancyList(String siteId, OnCallback success);

    public void getOccupancyDetails(String siteId, String occupancyId, OnCallback success);

    public void getOccupancySensorList(String siteId, OnCallback success);

    public void getOccupancySensorStatus(String presenceEventSource, String luminaareDeviceId, int deviceID, OnCallback success);

    public void createOccupancySet(JSONObject occupancy, OnCallback success);

    public void updateOccupancySet(JSONObject oocupancy, OnCallback success);

    public void enableDisableOccupancySet(JSONObject occupancy, OnCallback success);

    /**
     * The force-remove flag is passed as a String, not a boolean.
     */
    public void forceRemoveOccupancy(String occupancyId, String forceRemoveFlag, OnCallback success);
}
