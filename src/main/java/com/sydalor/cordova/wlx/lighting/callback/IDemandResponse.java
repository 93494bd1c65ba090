/*
 * Declares demand response operations keyed by name or id: a details lookup, a check of use on a
 * CCI input, setting a reduction, assigning a zone, and toggling test mode.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import org.json.JSONObject;

public interface IDemandResponse {
    public void getDemandResponseDetails(String demandResponseName, OnCallback<JSONObject, String> success);

    /**
     * Its OnCallback carries a Boolean result, unlike the String-typed callbacks of the setters
     * below.
     */
    public void checkIfDrUsedOnCciInput(String demandResponseName, OnCallback<Boolean, String> success);

    public void setDRReduction(String drId, int drEventReduction, OnCallback<String, String> success);

    public void assignUnassignZoneToDR(int idType, String itemId, String siteId, OnCallback<String, String> success);

    public void enableDisableTestMode(String drId, String drEventPayload, int reduction, OnCallback<String, String> success);

}
