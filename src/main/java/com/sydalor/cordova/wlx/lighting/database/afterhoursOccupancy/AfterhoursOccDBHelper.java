/*
 * Saves an area's after-hours occupancy settings. updateAhoInArea changes the on/off state and the
 * unoccupied level on the area's AfterhoursOccupancy object. It then writes the whole area back
 * through a fresh AreaDBHelper and relays the outcome to the caller's callback. The constructor
 * gets the database from the DatabaseHelper singleton.
 */
package com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy;

import com.couchbase.lite.Database;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.models.AfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAfterhoursOccDBHelper;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;

public class AfterhoursOccDBHelper implements IAfterhoursOccDBHelper {

    private static String TAG = AfterhoursOccDBHelper.class.getName();
    public Database database;

    /**
     * If DatabaseHelper fails, only a warning is logged and the database field stays null;
     * construction still succeeds.
     */
    public AfterhoursOccDBHelper() {
        try {
            this.database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception error) {
            CooperLog.w(TAG, error.getMessage());
        }
    }

    @Override
    public void updateAhoInArea(AreaDetailsDB area, boolean ahoState, int unOccupiedLevel, OnCallback<String, DBError> onCallback) {
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        // The area must already hold an AfterhoursOccupancy, because a null one throws here before
        // anything is saved.
        AfterhoursOccupancy afterhoursOccupancy = area.getAfterhoursOccupancy();
        afterhoursOccupancy.setState(ahoState);
        afterhoursOccupancy.setUnOccupiedLevel(unOccupiedLevel);
        area.setAfterhoursOccupancy(afterhoursOccupancy);
        areaDBHelper.updateArea(area.getId(), area, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String value) {
                // The caller gets a fixed message, not the value from updateArea, and it is sent
                // before the log line.
                onCallback.onSuccess("AHO DB updated in area");
                CooperLog.d(TAG, "Database : Updated AHO in area to level : " + afterhoursOccupancy.getUnOccupiedLevel() + " and state " + afterhoursOccupancy.getState());
            }

            @Override
            public void onError(DBError error) {
                // The DBError from updateArea is passed on unchanged. The area object keeps the
                // new values in memory even though the save failed.
                onCallback.onError(error);
                CooperLog.d(TAG, "Database : AHO not updated in area - Error");

            }
        });

    }

}
