/*
 * Declares sensor set storage with no callbacks. create may throw DBException, and the single and
 * per-area reads may throw Couchbase Lite's CouchbaseLiteException, which callers must handle.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.couchbase.lite.CouchbaseLiteException;
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.DBException;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;

import java.util.List;

public interface ISensorSet {
    String createSensorSet(SensorSetDetailsDB sensorSetDB) throws DBException;
    void updateSensorSet(String sensorSetId, SensorSetDetailsDB sensorSetDetailsDB);
    SensorSetDetailsDB getSensorSet(String sensorSetId) throws CouchbaseLiteException;
    /**
     * The area is passed through a parameter named index.
     */
    List<SensorSetDetailsDB> getSensorSetsByArea(String index) throws CouchbaseLiteException;
    SensorSetDetailsDB getSensorSetByDeviceId(String deviceId);
    boolean deleteByDeviceId(String deviceId);
}
