/*
 * Declares discovery record storage: create reports through a callback, update and delete return a
 * boolean, and getDiscoverDevices returns its list directly.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.discovery.models.DiscoveryDetailDB;

import java.util.List;

public interface IDiscoveryDBHelper {

    void create(DiscoveryDetailDB discoveryDetailDB, OnCallback<String, DBError> callback);

    boolean update(String discoveryId, DiscoveryDetailDB discoveryDetailDB);

    List<DiscoveryDetailDB> getDiscoverDevices(String discoveryId);

    boolean delete(String discoveryId);
}
