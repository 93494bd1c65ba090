/*
 * Reads and writes zone records for an area and turns them into JSON replies for an OnCallback.
 * Reads combine the zone helper with the area record and pass both through ZoneUtils to shape the
 * group data, and getZoneDetails also adds the zone's devices. Creating a zone is a chain. The
 * store hands back the new id, that id is added to the area's first occupancy set, and the area's
 * scenes are copied onto the zone. Zones of type OTHER are then also assigned for demand response
 * before the caller hears success. Plain updates go straight to the zone helper.
 */
package com.sydalor.cordova.wlx.lighting.database.zones;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse.DemandResponseImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.SceneZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoneDBLayer implements ISupplierInterface {

    /**
     * Holds the full class name and serves as the log tag for most messages here.
     */
    private String TAG = getClass().getName();
    private final IAreaDBHelper areaDBHelper;
    private final IZoneDBHelper zoneDBHelper;
    private final ZoneUtils zoneUtils;
    private final ISceneDBHelper iSceneDBHelper;

    /**
     * Constructor injection; ZoneDBLayer_Factory calls this with helpers taken from its providers.
     */
    @Inject
    public ZoneDBLayer(IAreaDBHelper areaDBHelper,
                       IZoneDBHelper zoneDBHelper,
                       ZoneUtils zoneUtils, ISceneDBHelper iSceneDBHelper
    ) {
        this.areaDBHelper = areaDBHelper;
        this.zoneDBHelper = zoneDBHelper;
        this.zoneUtils = zoneUtils;
        this.iSceneDBHelper = iSceneDBHelper;
    }


    /*
    This method will get all the zone details for a given areaId.
     */

    public void getZoneList(String area_id, OnCallback onCallback) {
        // The zones and the area record are fetched separately and both go to ZoneUtils, which
        // builds the group list stored under the GROUPS key.
        List<ZoneDetailsDB> zones = zoneDBHelper.getZones(area_id);

        AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(area_id);

        JSONObject output = new JSONObject();

        try {
            output.put(Constants.GROUPS, zoneUtils.getGroupList(zones, areaDetailsDB));
            onCallback.onSuccess(output);
        } catch (JSONException e) {
            CooperLog.d(TAG, Constants.JSON_ERROR + ": " + e.getMessage());
            // A JSON failure reaches the caller as NO_ZONE_FOUND, and the exception message goes
            // only to the debug log.
            onCallback.onError(Constants.Zone.NO_ZONE_FOUND);
        }

    }

    public void getZoneDetails(String area_id, String zone_id, OnCallback onCallback) {
        ZoneDetailsDB zoneDetailsDB = zoneDBHelper.getZone(zone_id);

        JSONObject js = new JSONObject();
        try {
            // The chosen zone is turned into a group set using its area's details and stored as a
            // nested object under SELECTED_GROUP.
            js.put(Constants.SELECTED_GROUP, zoneUtils.getGroupSetFromZoneDetailsDB(zoneDetailsDB, areaDBHelper.getArea(area_id)).asJSONObject());

            // Devices come from a new DevicesDBHelper keyed by the zone id, not from an injected
            // helper.
            List<DeviceDetailsDB> devices = new DevicesDBHelper().getDevices(zone_id);

            JSONArray ja = new JSONArray();
            devices.forEach(db -> {
                JSONObject inner = new JSONObject();
                CooperLog.d("deviceDetails====>", new Gson().toJson(db));
                try {
                    // Only devices whose state matches one of these two codes, ignoring case, are
                    // added to the array; the rest are skipped.
                    if (db.getDeviceState().equalsIgnoreCase("ASGN") || (db.getDeviceState().equalsIgnoreCase("DNF"))) {
                        inner.put("deviceId", db.getId());
                        inner.put("name", db.getName().trim());
                        inner.put("mac", db.getDeviceAddress());
                        // Both type and subType are filled from the trimmed device sub-type.
                        inner.put("type", db.getDeviceSubType().trim());
                        inner.put("subType", db.getDeviceSubType().trim());
                        inner.put("shortAddress", db.getUnicastAddress());
                        inner.put("deviceState", db.getDeviceState());
                        // The zone id is taken from the device's first zone entry. When the
                        // device's zone list is null the value is null, and org.json then leaves
                        // the key out.
                        inner.put("zoneId", db.getZones() != null?db.getZones().get(0).getId():null);
                        ja.put(inner);
                    }
                } catch (JSONException e) {
                    // A JSON failure on one device drops just that device, because ja.put is not
                    // reached; the other devices are still added.
                    e.printStackTrace();
                }
            });

            // An empty array is still written when no device qualifies, so a successful reply
            // always has a devices key.
            js.put("devices", ja);
            onCallback.onSuccess(js);

        } catch (JSONException e) {
            CooperLog.e(TAG, "Failed to get Zone Details: " + e.getMessage());
            onCallback.onError(Constants.Zone.NO_ZONE_DETAILS_FOUND);
        }
    }


    /**
     * Success is reported only after the follow-up writes below have been started. A store DBError
     * is logged and replaced by FAILED_TO_CREATE_ZONE.
     */
    public void createZone(ZoneDetailsDB zoneDetailsDB, OnCallback onCallback) {
        zoneDBHelper.createZone(zoneDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String zoneID) {
                // Both follow-ups need the id the store has just assigned, so they run inside this
                // callback, and their own outcomes are not reported to the caller.
                updateDefaultOccupancySetValue(zoneDetailsDB, zoneID);
                updateZoneScenesValue(zoneDetailsDB, zoneID);
                if (zoneDetailsDB.getZoneType().equals(Constants.Zone.OTHER)) {
                    // The device helper comes from the ISupplierInterface that this class
                    // implements. The zone's area and new id are passed on so that the zone is
                    // placed in demand response.
                    new DemandResponseImpl(areaDBHelper, new DemandResponseDBHelper(), getEatonWBLE().iDevicesDBHelper, zoneDBHelper).assignUnassignZoneToDR(0, zoneDetailsDB.getZone_area(), zoneID, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String s) {
                            onCallback.onSuccess(Constants.Zone.ZONE_CREATED_SUCCESSFULLY);
                        }

                        @Override
                        public void onError(String s) {
                            // A demand-response failure still yields ZONE_CREATED_SUCCESSFULLY,
                            // because the zone itself is already stored by this point.
                            onCallback.onSuccess(Constants.Zone.ZONE_CREATED_SUCCESSFULLY);
                        }
                    });
                } else {
                    onCallback.onSuccess(Constants.Zone.ZONE_CREATED_SUCCESSFULLY);
                }

            }

            @Override
            public void onError(DBError dbError) {
                CooperLog.e(TAG, Constants.Zone.FAILED_TO_CREATE_ZONE + ": " + dbError.toString());
                onCallback.onError(Constants.Zone.FAILED_TO_CREATE_ZONE);
            }
        });
    }

    /**
     * Appends the new zone, with fixed AssignedGroup values, to the area's first occupancy set and
     * writes the whole set back; the result of that write is ignored.
     */
    public void updateDefaultOccupancySetValue(ZoneDetailsDB zoneDetailsDB, String zoneID) {
        OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
        List<OccupancySetDetailsDB> occupancySetDetailsDBList = occupancySetDBHelper.getOccupancySets(zoneDetailsDB.getZone_area());
        OccupancySetDetailsDB occupancySetDetailsDB = occupancySetDetailsDBList.get(0);
        try {
            ArrayList<AssignedGroup> updatedAssignedGroups = occupancySetDetailsDB.getAssignedZones();
            updatedAssignedGroups.add(new AssignedGroup(zoneID, 50, 0, 25));
            occupancySetDetailsDB.setAssignedZones(updatedAssignedGroups);
            occupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(), occupancySetDetailsDB, new OnCallback() {
                @Override
                public void onError(Object o) {

                }

                @Override
                public void onSuccess(Object o) {

                }
            });
        } catch (Exception e) {
            // Exceptions while editing or saving the set are logged at debug level and not passed
            // on, so zone creation still carries on.
            CooperLog.d(TAG, e.getMessage());
        }


    }


    public void updateZoneScenesValue(ZoneDetailsDB zoneDetailsDB, String zoneID) {
        // The zone is re-read by its new id, so the update below writes the stored record under
        // that id.
        ZoneDetailsDB zonedb = zoneDBHelper.getZone(zoneID);
        // toggleFlag is true only for the "non-dimmable" and "receptacle" zone types.
        boolean toggleFlag = zonedb.getZoneType().equals("non-dimmable") || zonedb.getZoneType().equals("receptacle") ? true : false;

        ArrayList<SceneZone> sceneZoneArrayList = new ArrayList<>();

        iSceneDBHelper.getScenes(zoneDetailsDB.getZone_area()).forEach(scene -> {
            SceneZone sceneZone = new SceneZone();
            // For these, a scene whose unique id is 0 sets the zone to level 0 and off, and any
            // other scene sets it to level 100 and on. For example, scenes with unique ids 0 and 3
            // give (0, off) and (100, on).
            if (toggleFlag) {
                if (scene.getSceneUniqueId() == 0) {
                    sceneZone.setLevel(0);
                    sceneZone.setZoneOnOff(false);
                } else {
                    sceneZone.setLevel(100);
                    sceneZone.setZoneOnOff(true);
                }
                sceneZone.setSceneId(scene.getId());
                sceneZone.setLevelChanged(false);
                sceneZone.setSelected(true);
            } else {
                // Every other zone type copies each scene's own level and starts with the on/off
                // flag false.
                sceneZone.setLevel(scene.getLevel());
                sceneZone.setSceneId(scene.getId());
                sceneZone.setLevelChanged(false);
                sceneZone.setZoneOnOff(false);
                sceneZone.setSelected(true);
            }

            // The result holds one SceneZone per area scene, in the order getScenes returns them,
            // each marked selected and with its level unchanged.
            sceneZoneArrayList.add(sceneZone);
            CooperLog.d("scenes in Zone", sceneZoneArrayList.toString());
        });

        // The zone's scene list is replaced outright rather than merged, and the result of the
        // update is ignored.
        zonedb.setScenes(sceneZoneArrayList);

        zoneDBHelper.updateZone(zonedb.getId(), zonedb, new OnCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(Object o) {

            }
        });

    }

    public void updateZone(ZoneDetailsDB zoneDetailsDB, OnCallback onCallback) {
        zoneDBHelper.updateZone(zoneDetailsDB.getId(), zoneDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                // Success is passed on first, and the new minimum and maximum levels are logged
                // afterwards.
                onCallback.onSuccess(Constants.Zone.ZONE_UPDATED_SUCCESSFULLY);
                CooperLog.i(TAG, "New Minimum Level : " + zoneDetailsDB.getMinLevel() + " New Maximum Level: " + zoneDetailsDB.getMaxLevel());
            }

            @Override
            public void onError(DBError dbError) {
                CooperLog.e(TAG, Constants.Zone.FAILED_TO_UPDATE_ZONE + ": " + dbError.toString());
                onCallback.onError(Constants.Zone.FAILED_TO_UPDATE_ZONE);
            }
        });

    }

}
