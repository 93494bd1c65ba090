/*
 * Declares how a zone, named by area id and module address, is added to or removed from demand
 * response. Assign and unassign take OnCallback<String, String>, while addCreatedZoneInDR takes
 * OnCallback<String, DBError>.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;

public interface IDemandResponseDBHelper {

    void assignZoneToDR(String areaId, String moduleAddress, OnCallback<String, String> onCallback);

    void unAssignZoneFromDR(String areaId, String moduleAddress, OnCallback<String, String> onCallback);

    void addCreatedZoneInDR(String areaId, String moduleAddress, OnCallback<String, DBError> onCallback);
}
