/*
 * Declares floor storage keyed by floor id or site id, mostly with callbacks.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.floors.models.FloorDetailsDB;

import java.util.List;

public interface IFloorDBHelper {

    void createFloor(FloorDetailsDB floorDetailsDB, OnCallback<String, DBError> callback);

    void updateFloor(String floorId, FloorDetailsDB floorDetailsDB, OnCallback<String, DBError> callback);

    void getFloor(String floorId, OnCallback<FloorDetailsDB, DBError> callback);

    void getFloors(String siteId, OnCallback<List<FloorDetailsDB>, DBError> callback);

    /**
     * Synchronous counterpart of the callback getFloors for the same site id.
     */
    List<FloorDetailsDB> getFloors(String siteId);
}
