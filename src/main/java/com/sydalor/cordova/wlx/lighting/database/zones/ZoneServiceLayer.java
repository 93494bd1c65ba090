/*
 * Stores zones through IZoneDBHelper, tells ZoneCluster after successful writes, and passes
 * results to an OnCallback. sliderValue edits the level of a zone read from the store.
 * createZoneSL and updateZoneSL send the working zoneDetailsDB field, and removeZoneSL reloads
 * that field before deleting.
 */
package com.sydalor.cordova.wlx.lighting.database.zones;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.SceneZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;

/**
 * Holds one working zone object. It starts as a default template until removeZoneSL replaces it
 * with a stored zone, and the create and update calls write that same object; the slider writes
 * the chosen zone.
 */
public class ZoneServiceLayer {

    private String TAG = getClass().getName();
    private IZoneDBHelper zoneDBHelper;
    private IAreaDBHelper areaDBHelper;
    private IDevicesDBHelper iDevicesDBHelper;
    private AreaDetailsDB areaDetailsDB;
    /**
     * The template's values are passed by position to the ZoneDetailsDB constructor, so their
     * order must follow that constructor's parameter list.
     */
    private ZoneDetailsDB zoneDetailsDB = new ZoneDetailsDB("",
            "123",
            Constants.Default.ZONE_1,
            "",
            60,
            0,
            100,
            false,
            true,
            null,
            "",
            new ArrayList<SceneZone>(),
            new ZoneActionInfo());

    /**
     * Sets only the device helper; zoneDBHelper and areaDBHelper stay null, so the store-backed
     * methods need one of the other constructors.
     */
    public ZoneServiceLayer() {
        iDevicesDBHelper = new DevicesDBHelper();
    }

    /**
     * Leaves areaDBHelper null, so sliderValue needs the two-argument constructor.
     */
    public ZoneServiceLayer(IZoneDBHelper zoneDBHelper) {
        this.zoneDBHelper = zoneDBHelper;
    }

    public ZoneServiceLayer(IZoneDBHelper zoneDBHelper, IAreaDBHelper areaDBHelper) {
        this.zoneDBHelper = zoneDBHelper;
        this.areaDBHelper = areaDBHelper;
    }

    public void sliderValue(String areaId, String zoneId, String levelValue, OnCallback onCallback) {
        areaDetailsDB = areaDBHelper.getArea(areaId);
        ZoneDetailsDB zone = zoneDBHelper.getZone(zoneId);
        // The incoming fraction is scaled to a whole percent: "0.456" gives 45.6, which rounds to
        // 46. A non-numeric string makes Float.valueOf throw before anything is stored.
        zone.setLevel(Math.round(Float.valueOf(levelValue) * 100));
        zoneDBHelper.updateZone(zoneId, zone, new OnCallback() {
            @Override
            public void onSuccess(Object o) {
                CooperLog.i(TAG, "Master Control slider value Level Set: " + Math.round(Float.valueOf(levelValue) * 100));
                onCallback.onSuccess(Constants.LEVEL_SUCCESS);
                // The cluster hears about the new level only after the store succeeds; a failed
                // store reports the error to the caller.
                ZoneCluster.getMasterControlSliderValue(areaId, zoneId, levelValue);
            }

            @Override
            public void onError(Object o) {
                // Passes the store's error object through unchanged, whereas createZoneSL and
                // updateZoneSL replace it with a fixed code.
                onCallback.onError(o);
            }
        });
    }

    public void createZoneSL(OnCallback onCallback) {
        zoneDBHelper.createZone(zoneDetailsDB, new OnCallback() {
            @Override
            public void onSuccess(Object o) {
                // The cluster is told before the caller, and only after the store accepts the
                // zone. On failure the store's error is dropped in favour of
                // ERROR_SAVING_DOCUMENT.
                ZoneCluster.createZoneCluster();
                onCallback.onSuccess(o);
            }

            @Override
            public void onError(Object o) {
                onCallback.onError(DBError.ERROR_SAVING_DOCUMENT);
            }
        });
    }

    public void updateZoneSL(OnCallback onCallback) {
        // The working zone's own id is the key for the update, so the target record is whichever
        // zone the field currently holds.
        zoneDBHelper.updateZone(zoneDetailsDB.getId(), zoneDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                ZoneCluster.updateZoneCluster();
                onCallback.onSuccess(s);
            }

            @Override
            public void onError(DBError dbError) {
                onCallback.onError(Constants.Zone.FAILED_TO_UPDATE_ZONE);
            }
        });
    }

    public void removeZoneSL(String zoneId, OnCallback onCallback) {
        // The zone is read before deletion and stays in the field whether or not deleteZone
        // succeeds; the boolean result alone picks success or error.
        zoneDetailsDB = zoneDBHelper.getZone(zoneId);
        if (zoneDBHelper.deleteZone(zoneId)) {
            onCallback.onSuccess(Constants.Zone.REMOVED_ZONE);
        } else {
            onCallback.onError(Constants.Zone.FAILED_TO_REMOVE_ZONE);
        }
    }
}
