/*
 * Contract for zone storage that mixes callback-based calls with blocking overloads that return
 * values directly, so getZones and getZone each come in both forms.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneZoneResponse;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.List;

public interface IZoneDBHelper {
    public void getZones(String networkId, OnCallback<List<ZoneDetailsDB>, DBError> onCallback);

    public List<ZoneDetailsDB> getZones(String networkId);

    public void createZone(ZoneDetailsDB zone, OnCallback<String, DBError> onCallback);

    /**
     * The daylight utilities call this blocking overload with a zone id from a device's zone list,
     * whatever the parameter name says.
     */
    public ZoneDetailsDB getZone(String networkId);

    public void updateZone(String zoneId, ZoneDetailsDB zone, OnCallback<String, DBError> onCallback);

    /**
     * Deletion reports its outcome synchronously as a boolean rather than through a callback.
     */
    public boolean deleteZone(String zoneId);

    public void getZone(String zoneId, OnCallback<ZoneDetailsDB, DBError> onCallback);

    public ZoneDetailsDB getZones(String networkId, int eManual);

    public List<SceneZoneResponse> getScenesOfZones(String networkId, String assignedid);


}
