/*
 * Exports one site's stored records as a single JSON string, and imports such a string back into
 * the local database. Export reads the site, its floors and each area into a SiteData tree. Each
 * area carries its daylight sets, devices, occupancy sets, scenes, zones and sensor sets. Import
 * works through chained callbacks: the site row first, then the floors one at a time, then all
 * areas together. Each area's child records are written once that area's row exists. Results reach
 * the caller through the OnCallback passed in, as onSuccess or onError with a message string.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.sync.models.AreaData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.sync.models.SiteData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.GenericSharedPreference;
import com.sydalor.cordova.wlx.lighting.callback.IDBImport;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaTemplate;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.floors.FloorDBHelper;
import com.sydalor.cordova.wlx.lighting.database.floors.models.FloorDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.templates.TemplatesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.templates.models.NetworkTemplateDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Most database helpers are injected. Floors, templates and shared preferences are reached through
 * their getInstance singletons, and sensor-set writes during import use a new SensorSetDBHelper.
 */
public class LocalDBImport implements IDBImport {

    private final IAreaDBHelper iAreaDBHelper;
    private final ISiteDBHelper iSiteDBHelper;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    /**
     * Wrapped in Lazy, so the occupancy helper is obtained only when get() is first called, while
     * exporting an area or importing its occupancy sets.
     */
    private final Lazy<IOccupancySetDBHelper> iOccupancySetDBHelper;
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final ISceneDBHelper iSceneDBHelper;
    private final ISensorSet iSensorSet;

    private String TAG = this.getClass().getName();

    @Inject
    public LocalDBImport(IAreaDBHelper iAreaDBHelper, ISiteDBHelper iSiteDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, Lazy<IOccupancySetDBHelper> iOccupancySetDBHelper, IZoneDBHelper iZoneDBHelper,
                         IDevicesDBHelper iDevicesDBHelper, ISceneDBHelper iSceneDBHelper, ISensorSet iSensorSet) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iSiteDBHelper = iSiteDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iSceneDBHelper = iSceneDBHelper;
        this.iSensorSet = iSensorSet;
    }

    /**
     * Reports onError when no site exists for siteId, or when reading areas or their children
     * throws; otherwise onSuccess receives the whole tree as JSON.
     */
    @Override
    public void getData(String siteId, OnCallback onCallback) {
        SiteDetailsDB siteDetailsDB = iSiteDBHelper.getSite(siteId);
        if(siteDetailsDB!= null) {
            // serializeNulls keeps null fields as explicit JSON nulls, both in the copy below and
            // in the returned string.
            Gson gson = new GsonBuilder().serializeNulls().create();
            // Copies the site record into a SiteData by serializing it and parsing the JSON back,
            // so fields with matching names carry over.
            SiteData siteData = gson.fromJson(gson.toJson(siteDetailsDB), SiteData.class);
            // Floors are read before the try block, so an exception here reaches the caller of
            // getData instead of onError.
            ArrayList<FloorDetailsDB> floorDetailsDB = new ArrayList<>(FloorDBHelper.getInstance().getFloors(siteDetailsDB.getId()));
            siteData.setFloorsDetails(floorDetailsDB);
            try {
                List<AreaDetailsDB> areaDetails = iAreaDBHelper.getAreas(siteId);
                // With no areas, the area list of siteData is left as the JSON copy produced it,
                // and the site is still reported as a success.
                if(areaDetails != null && areaDetails.size() > 0) {
                    ArrayList<AreaData> arrayList = new ArrayList<>();
                    for(AreaDetailsDB areaDetailsDB : areaDetails) {
                        AreaData areaData = new AreaData();
                        areaData.setAreaDetails(areaDetailsDB);
                        areaData.setDayLightSets(new ArrayList<>(iDaylightSetDBHelper.getDaylightSets(areaDetailsDB.getId())));
                        areaData.setDevices(new ArrayList<>(iDevicesDBHelper.getDeviceInArea(areaDetailsDB.getId())));
                        // The first call to get() resolves the Lazy occupancy helper, and later
                        // areas reuse it.
                        areaData.setOccupancy(new ArrayList<>(iOccupancySetDBHelper.get().getOccupancySets(areaDetailsDB.getId())));
                        areaData.setScenes(new ArrayList<>(iSceneDBHelper.getScenes(areaDetailsDB.getId())));
                        areaData.setZone(new ArrayList<>(iZoneDBHelper.getZones(areaDetailsDB.getId())));
                        areaData.setSensorSets(new ArrayList<>(iSensorSet.getSensorSetsByArea(areaDetailsDB.getId())));
                        arrayList.add(areaData);
                    }
                    siteData.setAreaDetails(arrayList);
                }
                onCallback.onSuccess(gson.toJson(siteData));
            } catch (Exception ex) {
                onCallback.onError("Failed to get data");
            }
        }else {
            onCallback.onError("Failed to get data");
        }
    }

    /**
     * Steps run in order: parse, version check, site insert, floors, then areas. Each step starts
     * from the previous step's success callback, and a failed site or floor insert ends the import
     * with onError.
     */
    @Override
    public void saveData(String data, OnCallback<String, String> onCallback) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // A null result from Gson means nothing could be parsed and is reported as
        // FAILED_TO_IMPORT_DB; malformed JSON throws out of this method instead.
        SiteData siteData = gson.fromJson(data, SiteData.class);
        if(siteData != null) {
            // Input without a dbVersion value is rejected before anything is written.
            if (siteData.getDbVersion() != null) {
                // The same JSON is parsed a second time into the site's own record type, so the
                // site row takes only the fields SiteDetailsDB declares.
                SiteDetailsDB siteDetailsDB = gson.fromJson(data, SiteDetailsDB.class);
                iSiteDBHelper.createSite(siteDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String success) {
                        // A missing floor list skips floors and areas alike, and reports success
                        // right after the site insert.
                        if (siteData.getFloorsDetails() != null) {
                            createFloor(siteData, onCallback);
                        } else {
                            onCallback.onSuccess(Constants.DB_IMPORTED_SUCCESSFULLY);
                        }
                    }

                    @Override
                    public void onError(DBError error) {
                        onCallback.onError(error.toString());
                    }
                });
            } else {
                onCallback.onError(Constants.OLDER_VERSION_OF_DB_CANNOT);
            }
        }else {
            onCallback.onError(Constants.FAILED_TO_IMPORT_DB);
        }
    }

    /**
     * Starts the floor chain at the first floor.
     */
    private void createFloor(SiteData siteData, OnCallback onCallback) {
        createFloor(siteData, onCallback, 0);
    }

    private void createFloor(SiteData siteData, OnCallback onCallback, int index) {
        // Areas are created only after every floor insert succeeds. A floor error ends the
        // import through onError and creates no areas.
        if (index >= siteData.getFloorsDetails().size()) {
            // An empty floor list reaches this point at index 0 and goes straight on to the areas.
            if (siteData.getAreaDetails() != null) {
                createArea(siteData, onCallback);
            }else {
                onCallback.onSuccess(Constants.DB_IMPORTED_SUCCESSFULLY);
            }
            return;
        }
        // Each insert begins only from the previous insert's success callback, so floors are
        // written strictly one after another. With three floors the calls run for index 0, 1 and
        // 2, and index 3 moves on to the areas.
        FloorDBHelper.getInstance().createFloor(siteData.getFloorsDetails().get(index), new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String success) {
                createFloor(siteData, onCallback, index + 1);
            }

            @Override
            public void onError(DBError error) {
                CooperLog.e(TAG, Constants.Floor.ERROR_CREATING + " " + error.toString());
                // The detailed DBError goes only to the log; the caller receives the fixed floor
                // failure message.
                onCallback.onError(Constants.Floor.FAILED_TO_CREATE_FLOOR);
            }
        });
    }

    /**
     * Starts all area inserts at once, and gives the caller one combined result after every area's
     * callback has arrived.
     */
    private void createArea(SiteData siteData, OnCallback onCallback) {
        if (siteData.getAreaDetails() != null && siteData.getAreaDetails().size() > 0) {
            // pending counts areas whose insert callback has not yet arrived, and failed records
            // whether any of them failed. Atomics keep both correct if callbacks arrive on
            // different threads. With 3 areas, pending goes 3, 2, 1, 0, and only the callback that
            // reaches 0 reports.
            AtomicInteger pending = new AtomicInteger(siteData.getAreaDetails().size());
            AtomicBoolean failed = new AtomicBoolean(false);
            for (AreaData areaData : siteData.getAreaDetails()) {
                AreaDetailsDB areaDetailsDB = areaData.getAreaDetails();
                // Clears the IS_LOGOUT preference whenever it is set; this check runs once per
                // area, before that area's insert.
                if(GenericSharedPreference.getInstance().getBoolean(Constants.IS_LOGOUT)){
                    GenericSharedPreference.getInstance().putBoolean(Constants.IS_LOGOUT,false);
                }
                // Areas of type NORMAL are stored as Networked. When a default networked template
                // exists, the area gets a template built from its id, name, type and default flag;
                // without one the type still changes and the template stays as imported.
                if ((areaDetailsDB != null && areaDetailsDB.getType() != null) && (areaDetailsDB.getType().equals("NORMAL"))) {
                    areaDetailsDB.setType("Networked");
                    NetworkTemplateDB networkTemplateDB = TemplatesDBHelper.getInstance().getDefaultNetworkedTemplate();
                    if (networkTemplateDB != null) {
                        AreaTemplate defaultTemplate = new AreaTemplate();
                        defaultTemplate.setTemplateId(networkTemplateDB.getId());
                        defaultTemplate.setTemplateName(networkTemplateDB.getName());
                        defaultTemplate.setTemplateType(networkTemplateDB.getType());
                        defaultTemplate.setDefault(networkTemplateDB.getIsDefault());
                        areaDetailsDB.setTemplate(defaultTemplate);
                    }
                }
                iAreaDBHelper.createArea(areaDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String success) {
                        // Child records are written only when the area row is created. If the area
                        // insert fails, its children are skipped, the failure is logged and the
                        // import reports an error once every area has finished.
                        saveScene(areaData);
                        saveZone(areaData);
                        saveOccupancySet(areaData);
                        saveDevices(areaData);
                        saveDaylightSets(areaData);
                        saveSensorSets(areaData);
                        // finishArea runs as soon as the child writes have been issued; their
                        // results are only logged and never change the import outcome.
                        finishArea(pending, failed, onCallback);
                    }

                    @Override
                    public void onError(DBError error) {
                        // An area failure does not stop the other areas; it only marks the
                        // combined result as failed.
                        CooperLog.e(TAG, areaData.toString() + " Error " + error.toString());
                        failed.set(true);
                        finishArea(pending, failed, onCallback);
                    }
                });
            }
        } else {
            // An empty area list counts as a finished import.
            onCallback.onSuccess(Constants.DB_IMPORTED_SUCCESSFULLY);
        }
    }

    /**
     * decrementAndGet returns 0 to exactly one caller, so the final onSuccess or onError is sent
     * once, provided each area callback runs once.
     */
    private void finishArea(AtomicInteger pending, AtomicBoolean failed, OnCallback onCallback) {
        if (pending.decrementAndGet() == 0) {
            if (failed.get()) {
                onCallback.onError(Constants.FAILED_TO_IMPORT_DB);
            } else {
                onCallback.onSuccess(Constants.DB_IMPORTED_SUCCESSFULLY);
            }
        }
    }

    /**
     * Starts one insert per occupancy set without waiting for any of them; each result is only
     * logged by name.
     */
    private void saveOccupancySet(AreaData areaData) {
        if (areaData.getOccupancy() != null && areaData.getOccupancy().size() > 0) {
            for (OccupancySetDetailsDB occupancySetDetailsDB: areaData.getOccupancy()){
                iOccupancySetDBHelper.get().createOccupancySet(occupancySetDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String success) {
                        CooperLog.i(TAG, occupancySetDetailsDB.getName() +" Occupancy Saved");
                    }

                    @Override
                    public void onError(DBError error) {
                        CooperLog.e(TAG, occupancySetDetailsDB.getName() + " Error " + error.toString());
                    }
                });
            }
        }else{
            CooperLog.i(TAG," No occupancy set");
        }
    }

    /**
     * Same pattern as the occupancy sets: one insert per device, none awaited, each result logged
     * by name.
     */
    private void saveDevices(AreaData areaData) {
        if (areaData.getDevices() != null && areaData.getDevices().size() > 0) {
            for (DeviceDetailsDB devicesDb : areaData.getDevices()) {
                iDevicesDBHelper.createDevice(devicesDb, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String success) {
                        CooperLog.i(TAG, devicesDb.getName() +" Devices Saved");
                    }

                    @Override
                    public void onError(DBError error) {
                        CooperLog.e(TAG, devicesDb.getName() + " Error " + error.toString());
                    }
                });
            }
        }else{
            CooperLog.i(TAG," No devices found");
        }
    }

    /**
     * One insert per daylight set, none awaited; failures are logged and the set is skipped.
     */
    private void saveDaylightSets(AreaData areaData) {
        if (areaData.getDayLightSets() != null && areaData.getDayLightSets().size() > 0) {
            for (DaylightSetDetailsDB dayLightDb : areaData.getDayLightSets()) {
                iDaylightSetDBHelper.createDaylightSet(dayLightDb, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String success) {
                        CooperLog.i(TAG, dayLightDb.getName() +" Daylight Saved");
                    }

                    @Override
                    public void onError(DBError error) {
                        CooperLog.e(TAG, dayLightDb.getName() + " Error " + error.toString());
                    }
                });
            }
        }else {
            CooperLog.i(TAG, " Daylight Saved");
        }
    }

    /**
     * Scenes are the first child records started for an area, but because none of these writes is
     * awaited, their completion order is not fixed.
     */
    private void saveScene(AreaData areaData) {
        if (areaData.getScenes() != null && areaData.getScenes().size() > 0) {
            for (SceneDetailsDB sceneDetailsDB : areaData.getScenes()) {
                iSceneDBHelper.createScene(sceneDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String success) {
                        CooperLog.i(TAG, sceneDetailsDB.getName() +" Scene Saved");
                    }

                    @Override
                    public void onError(DBError error) {
                        CooperLog.e(TAG, sceneDetailsDB.getName() + " Error " + error.toString());
                    }
                });
            }
        }else{
            CooperLog.i(TAG,"No Scenes");
        }
    }

    /**
     * One insert per zone, none awaited, each result logged by name.
     */
    private void saveZone(AreaData areaData) {
        if (areaData.getZone() != null && areaData.getZone().size() > 0) {
            for (ZoneDetailsDB zoneDetailsDB : areaData.getZone()) {
                iZoneDBHelper.createZone(zoneDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String success) {
                        CooperLog.i(TAG, zoneDetailsDB.getName() +" Zone Saved");
                    }

                    @Override
                    public void onError(DBError error) {
                        CooperLog.e(TAG, zoneDetailsDB.getName() + " Error " + error.toString());
                    }
                });
            }
        }else{
            CooperLog.i(TAG," No Zones");
        }
    }

    private void saveSensorSets(AreaData areaData) {
        if (areaData.getSensorSets() != null && areaData.getSensorSets().size() > 0) {
            try {
                // Sensor sets are written through a fresh SensorSetDBHelper, with one direct call
                // per set instead of a callback.
                SensorSetDBHelper sensorSetDBHelper = new SensorSetDBHelper();
                // An exception from one set stops the remaining sets of this area. It is logged
                // without its details and does not affect the import result.
                for (SensorSetDetailsDB sensorSetDetailsDB : areaData.getSensorSets()) {
                    sensorSetDBHelper.createSensorSet(sensorSetDetailsDB);
                }
            }catch (Exception e){
                CooperLog.e(TAG, "Error while importing sensor DB");
            }
        }else {
            CooperLog.i(TAG, " Daylight Saved");
        }
    }

}
