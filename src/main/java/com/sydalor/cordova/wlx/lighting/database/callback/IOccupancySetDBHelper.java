/*
 * Declares occupancy set storage. Reads come in pairs: one form returns directly, and the other
 * delivers the same kind of value through a callback.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;

import java.util.List;

public interface IOccupancySetDBHelper {
    void createOccupancySet(OccupancySetDetailsDB occupancySetDetailsDB, OnCallback<String, DBError> onCallback);

    void updateOccupancySet(String occupancySetId, OccupancySetDetailsDB occupancySetDetailsDB, OnCallback<String, DBError> onCallback);

    OccupancySetDetailsDB getOccupancySet(String occupancySetId);

    void getOccupancySet(String occupancySetId,OnCallback<OccupancySetDetailsDB, DBError> onCallback);

    List<OccupancySetDetailsDB> getOccupancySets(String areaId);

    void getOccupancySets(String areaId, OnCallback<List<OccupancySetDetailsDB>, DBError> onCallback);

    /**
     * Delete exists only in synchronous form and returns a boolean.
     */
    boolean deleteOccupancySet(String occupancySetId);
}
