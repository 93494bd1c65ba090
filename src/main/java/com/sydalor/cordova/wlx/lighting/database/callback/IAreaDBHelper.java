/*
 * Declares area storage operations. Some deliver through an OnCallback typed with the value they
 * produce and DBError, and others return their results directly.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.DBException;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;

import java.util.List;

public interface IAreaDBHelper {
    void createArea(AreaDetailsDB areaDetailsDB, OnCallback<String, DBError> callback);

    void updateArea(String areaId, AreaDetailsDB areaDetailsDB, OnCallback<String, DBError> callback);

    void getArea(String areaId, OnCallback<AreaDetailsDB, DBError> callback);

    void getAreas(String floorId, OnCallback<List<AreaDetailsDB>, DBError> callback);

    void getAreasByTemplates(String templateId, OnCallback<List<AreaDetailsDB>, DBError> callback);

    /**
     * Synchronous counterpart of the callback getAreas for the same floor id.
     */
    List<AreaDetailsDB> getAreas(String floorId);

    int getAreaCount(String floorId);

    boolean deleteArea(String areaId);

    boolean isSelectedScene(String areaId, String sceneId) throws DBException;

    AreaDetailsDB getAreaByMacAddress(String macAddress, String type);

    AreaDetailsDB getAreaByNetKey(String netKey);

    /**
     * This one-argument getArea takes a parameter named network_id, whereas the callback getArea
     * takes an area id; the two overloads are told apart only by their argument lists.
     */
    AreaDetailsDB getArea(String network_id);

    /**
     * Looks an area up by a network id together with a Long value.
     */
    AreaDetailsDB getAreaByNetworkId(String netId, Long value);
}
