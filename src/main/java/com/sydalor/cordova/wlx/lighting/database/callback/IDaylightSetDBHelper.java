/*
 * Declares daylight set storage keyed by area, set or device id. It mixes direct returns with
 * callback delivery and uses two model types, DaylightSetDetailsDB and
 * DaylightSetDetailsResponseDB.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;

import java.util.List;

public interface IDaylightSetDBHelper {

    List<DaylightSetDetailsDB> getDaylightSets(String areaId);
    /**
     * Overload that narrows the area's sets by a DaylightType.
     */
    List<DaylightSetDetailsDB> getDaylightSets(String areaId, DaylightType daylightType);
    void getDaylightSets(String areaId, DaylightType daylightType, OnCallback<List<DaylightSetDetailsResponseDB>, DBError> onCallback);
    void createDaylightSet(DaylightSetDetailsDB daylightSetDetailsDB, OnCallback<String, DBError> onCallback);
    void getDaylightSet(String daylightSetId, OnCallback<DaylightSetDetailsResponseDB, DBError> onCallback);
    /**
     * getDaylightSetResponse and getDaylightSetFromId have the same parameter and return type; the
     * interface alone does not say how they differ.
     */
    DaylightSetDetailsResponseDB getDaylightSetResponse(String daylightSetId);
    /**
     * getDaylightSet and getDaylightSetDetailsDB likewise share one signature shape.
     */
    DaylightSetDetailsDB getDaylightSet(String daylightSetId);
    DaylightSetDetailsDB getDaylightSetDetailsDB(String daylightSetId);
    void updateDaylightSet(String daylightSetId, DaylightSetDetailsDB DaylightSetDetailsDB, OnCallback<String, DBError> onCallback);

    boolean deleteDaylightSet(String daylightSetId);
    int getDaylightSetsCount(String areaId);
    List<DaylightSetDetailsDB>  getDayLightSetByInputDevice(String deviceId, DaylightType daylightTypeId);
    List<DaylightSetDetailsDB>  getDayLightSetFromDeviceOutPutList(String deviceId);
    DaylightSetDetailsResponseDB getDaylightSetFromId(String daylightSetId);
}
