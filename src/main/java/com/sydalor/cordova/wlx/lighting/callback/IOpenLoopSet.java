/*
 * Declares open loop set management for a site. It covers listing, details, create and update from
 * JSON text, status changes, test mode, gain, assigning and unassigning outputs and sensors,
 * deletion, and removing one device. Several methods declare checked exceptions, so callers must
 * catch Exception or JSONException.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;

import org.json.JSONException;

public interface IOpenLoopSet {

    public void getOpenLoopSetList(String siteId, OnCallback success);

    public void createOpenLoopSet(String jsonArray, String siteId, OnCallback success);

    /**
     * Throws JSONException rather than the general Exception the update methods declare.
     */
    public void getOpenLoopSetDetails(String openLoopId, String name, OnCallback success) throws JSONException;

    public void updateOpenLoopSet(String jsonArray, String siteId, String isAuto, OnCallback success) throws Exception;

    public void updateStatus(String jsonArray, boolean autoAssign, OnCallback success) throws Exception;

    public void testMode(String jsonArray, int integer, OnCallback success);

    void setOpenLoopGainValue(String openLoopGainRequest, int integer, OnCallback success);

    public void unassignedOutPut(String jsonArray, String itemId, OnCallback success) throws Exception;

    public void unassignedSensorSet(String jsonArray, String itemId, OnCallback success) throws Exception;

    public void assignedOutPut(String jsonArray, String itemId, OnCallback success);

    public void assignedSensor(String jsonArray, String itemId, OnCallback success);

    public void deleteOpenLoop(String itemId, OnCallback success) throws Exception;

    /**
     * Only this method types its callback, with Boolean for both arguments; it takes a
     * DeviceDetailsDB and a MAC address string.
     */
    public void deleteDeviceFromOLDL(String integer, String strMacAddr, DeviceDetailsDB deviceDetailsDB, OnCallback<Boolean, Boolean> success);

}
