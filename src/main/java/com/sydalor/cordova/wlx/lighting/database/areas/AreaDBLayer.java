/*
 * Reads, renames and configures lighting areas on top of an area database helper, turning its
 * asynchronous results into JSON objects, JSON strings or message objects for a caller's
 * OnCallback. Configuring a networked area copies a network template into the database in three
 * stages. First its scenes are stored under fresh random ids. Then each zone gets a fresh id,
 * which is rewritten into every occupancy set and scene-zone entry that used the old one, and the
 * zone is stored. Finally the occupancy sets are stored. Errors from zone and occupancy creation
 * are gathered in one list, which decides the single reply.
 */
package com.sydalor.cordova.wlx.lighting.database.areas;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.areas.models.Settings;
import com.sydalor.cordova.wlx.lighting.database.areas.models.TrimSetting;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.templates.TemplatesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.templates.models.AssignedZone;
import com.sydalor.cordova.wlx.lighting.database.templates.models.NetworkTemplateDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.OccupancyTemplate;
import com.sydalor.cordova.wlx.lighting.database.templates.models.SceneTemplate;
import com.sydalor.cordova.wlx.lighting.database.templates.models.SceneZoneMatch;
import com.sydalor.cordova.wlx.lighting.database.templates.models.SceneZoneTemplate;
import com.sydalor.cordova.wlx.lighting.database.templates.models.StandaloneSettings;
import com.sydalor.cordova.wlx.lighting.database.templates.models.StandaloneTemplateDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.ZoneTemplate;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaDBLayer implements ISupplierInterface {
    /**
     * Log tag, the fully qualified class name, used by every CooperLog call in this class.
     */
    private static String TAG = AreaDBLayer.class.getName();
    /**
     * Helper behind every area lookup, creation and update here; the constructor sets it, but it
     * is public and not final, so other code can replace it.
     */
    public IAreaDBHelper iAreaDBHelper;

    private final ZoneDBLayer zoneDBLayer;

    private final ZoneUtils zoneUtils;

    private final OccupancyUtils occupancyUtils;

    private final ISceneDBHelper iSceneDBHelper;

    private final AreaUtils areaUtils;

    private final OccupancyDBLayer occupancyDBLayer;

    /**
     * Dagger supplies all seven collaborators through AreaDBLayer_Factory.newInstance; none of
     * them is null-checked.
     */
    @Inject
    public AreaDBLayer(IAreaDBHelper iAreaDbHelper, ZoneDBLayer zoneDBLayer, ZoneUtils zoneUtils, OccupancyUtils occupancyUtils, ISceneDBHelper iSceneDBHelper, AreaUtils areaUtils, OccupancyDBLayer occupancyDBLayer) {
        this.iAreaDBHelper = iAreaDbHelper;
        this.zoneDBLayer = zoneDBLayer;
        this.zoneUtils = zoneUtils;
        this.occupancyUtils = occupancyUtils;
        this.iSceneDBHelper = iSceneDBHelper;
        this.areaUtils = areaUtils;
        this.occupancyDBLayer = occupancyDBLayer;
    }

    /**
     * To get the area details
     *
     * @param areaId
     */
    public void getAreaDetails(String areaId, OnCallback onCallback) {
        // A failed lookup forwards the DBError to the caller unchanged.
        iAreaDBHelper.getArea(areaId, new OnCallback<AreaDetailsDB, DBError>() {
            @Override
            public void onSuccess(AreaDetailsDB response)
            {
            }

            @Override
            public void onError(DBError error)
            {
                onCallback.onError(error);
            }
        });
    }

    /**
     * To get the area details
     *
     * @param areaId
     */
    public void getAreas(String areaId, OnCallback onCallback) {
        // Looks up the areas for the id and hands them to AreaUtils, which replies with a JSON
        // object holding only the first area's id under the area key, so the list must not be
        // empty.
        iAreaDBHelper.getAreas(areaId, new OnCallback<List<AreaDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<AreaDetailsDB> response) {
                areaUtils.convertAreaToRequiredObject(response, onCallback);
            }

            @Override
            public void onError(DBError error) {
                // Errors are logged, then passed through unchanged; getAreaList and
                // getAreasByTemplate follow the same pattern.
                CooperLog.e(TAG, error.toString());
                onCallback.onError(error);
            }
        });
    }


    /**
     * To get the area list.
     *
     * @param areaid
     * @param onCallback
     */
    public void getAreaList(String areaid, OnCallback onCallback) {
        // Same lookup as getAreas, but AreaUtils.convertAreaList serializes the whole list into a
        // JSON string stored under the area key.
        iAreaDBHelper.getAreas(areaid, new OnCallback<List<AreaDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<AreaDetailsDB> response) {
                areaUtils.convertAreaList(response, onCallback);
            }

            @Override
            public void onError(DBError error) {
                CooperLog.e(TAG, error.toString());
                onCallback.onError(error);
            }
        });
    }

    /**
     * To get the area list by specific templateId
     *
     * @param areaid
     * @param onCallback
     */
    public void getAreasByTemplate(String areaid, OnCallback onCallback) {
        // Unlike getAreas, the reply is a plain JSON string, not a JSONObject: each area is cut
        // down to an id and name map, and Gson serializes the list of maps.
        iAreaDBHelper.getAreasByTemplates(areaid, new OnCallback<List<AreaDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<AreaDetailsDB> response) {
                Gson gson = new GsonBuilder().create();
                ArrayList<HashMap<String, String>> areaList;
                areaList = new ArrayList<>();
                // Example: two areas yield a JSON array string of two objects, each with only the
                // DBConstant.ID and DBConstant.NAME keys; an empty response yields an empty JSON
                // array.
                response.forEach((AreaDetailsDB data) -> {
                    HashMap<String, String> area = new HashMap<>();
                    area.put(DBConstant.ID, data.getId());
                    area.put(DBConstant.NAME, data.getName());
                    areaList.add(area);
                });

                String response1 = gson.toJson(areaList);
                onCallback.onSuccess(response1);
            }

            @Override
            public void onError(DBError error) {
                CooperLog.e(TAG, error.toString());
                onCallback.onError(error);
            }
        });
    }

    /**
     * Update area name
     *
     * @param areaId
     * @param name
     */
    public void updateArea(String areaId, String name, OnCallback callback) {
        // The lookup is synchronous and its result is dereferenced at once, so the area must
        // already exist; only the name changes before the whole object is written back, and the
        // caller's callback receives the update result directly.
        AreaDetailsDB area = iAreaDBHelper.getArea(areaId);
        area.setName(name);

        iAreaDBHelper.updateArea(areaId, area, callback);
    }

    /**
     * To create area in the database.
     *
     * @param areaDetailsDB
     * @param areaId
     * @param onCallback
     */
    public void createAreaInDb(AreaDetailsDB areaDetailsDB, String areaId, OnCallback onCallback) {

        iAreaDBHelper.createArea(areaDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(DBError error) {
                // A failed create logs the DBError, but the caller gets a generic message object
                // instead of the error itself.
                CooperLog.e(TAG, Constants.Area.ERROR_CREATING + " " + error.toString());
                onCallback.onError(createAreaResponse(Constants.Area.FAILED_TO_CREATE_GROUP0));
            }
        });
    }

    /**
     * To configure area with template.
     *
     * @param areaId
     * @param templateId
     * @param onCallback
     */
    public void configureArea(String areaId, String templateId, OnCallback onCallback) {
        // The area type picks the branch, so getType must not be null; any type other than the two
        // literals below ends in the failure message without touching the database.
        AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(areaId);
        if (areaDetailsDB.getType().equals("Standalone")) {
            StandaloneTemplateDB standaloneTemplate = TemplatesDBHelper.getInstance().getStandaloneTemplateByID(templateId);
            // A missing standalone template fails the call; when the template is found, the loaded
            // area record is written back and success is reported from the update callback.
            if (standaloneTemplate != null) {

                standaloneTemplate.getSettings();
                iAreaDBHelper.updateArea(areaId, areaDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String response) {
                        onCallback.onSuccess(Constants.Area.AREA_CREATED_SUCCESSFULLY);
                    }

                    @Override
                    public void onError(DBError error) {
                        onCallback.onError(createAreaResponse(Constants.Area.FAILED_TO_CREATE_AREA));
                    }
                });

            } else {
                onCallback.onError(createAreaResponse(Constants.Area.FAILED_TO_CREATE_AREA));
            }

        } else if (areaDetailsDB.getType().equals("Networked")) {
            NetworkTemplateDB networkTemplate = TemplatesDBHelper.getInstance().getNetworkTemplateByID(templateId);
            // A missing network template fails the call before any scene, zone or occupancy set is
            // stored.
            if (networkTemplate == null) {
                onCallback.onError(createAreaResponse(Constants.Area.FAILED_TO_CREATE_AREA));
                return;
            }
            List<ZoneTemplate> zones = networkTemplate.getZone();
            List<OccupancyTemplate> occupancy = networkTemplate.getOccupancy();
            List<SceneTemplate> scenes = networkTemplate.getScene();
            // sceneZoneMatches is refilled for each zone and passed to zone creation;
            // creationErrors collects results from the zone and occupancy callbacks and is read
            // once at the end.
            List<SceneZoneMatch> sceneZoneMatches = new ArrayList<>();
            List<Object> creationErrors = new ArrayList<>();
            // Scenes are stored first. The matches built inside use the scene's template id,
            // because the fresh random id is assigned only afterwards; the scene row itself is
            // stored under the fresh id.
            scenes.forEach((SceneTemplate scene) -> {

                scene.getSceneZone().forEach((SceneZoneTemplate sceneZone) -> {
                    SceneZoneMatch match = setSceneZoneMatch(scene.getId(), sceneZone);
                    sceneZoneMatches.add(match);
                });

                scene.setId(UUID.randomUUID().toString());
                SceneDetailsDB sceneDetailsDB = getSceneDetails(scene, areaId);
                iSceneDBHelper.createScene(sceneDetailsDB);
            });


            // The old template id is remembered before a fresh UUID replaces it, so that
            // references to the old id elsewhere in the template can still be found and rewritten.
            zones.forEach((ZoneTemplate zone) -> {

                String prevZoneId = zone.getZoneId();
                zone.setZoneId(UUID.randomUUID().toString());

                // Every occupancy set's assigned zones that point at the old id are repointed to
                // the new one. Example: when zone z1 gets fresh id u, a set assigned to z1 and z2
                // becomes u and z2; z2 is rewritten later, when its own zone is processed.
                occupancy.forEach((OccupancyTemplate occupancyTemplate) -> {
                    List<AssignedZone> assignedZones = occupancyTemplate.getAssignedZones();
                    for (int i = 0; i < assignedZones.size(); i++) {
                        AssignedZone assignedZone = assignedZones.get(i);
                        if (assignedZone.getZoneId().equals(prevZoneId)) {
                            assignedZone.setZoneId(zone.getZoneId());
                            // The assigned zone is already changed in place; indexOf and set put
                            // the same object back at the first position equal to it.
                            int index = occupancyTemplate.getAssignedZones().indexOf(assignedZone);
                            occupancyTemplate.getAssignedZones().set(index, assignedZone);
                            int occupancyIndex = occupancy.indexOf(occupancyTemplate);
                            occupancy.set(occupancyIndex, occupancyTemplate);
                        }
                    }

                });

                // Matches are rebuilt from scratch for each zone, after this zone's id has been
                // rewritten in the scene zones; the scene ids read here are the fresh ones set in
                // the scene loop above.
                sceneZoneMatches.clear();
                scenes.forEach((SceneTemplate scene) -> {

                    List<SceneZoneTemplate> sceneZones = scene.getSceneZone();
                    for (int i = 0; i < sceneZones.size(); i++) {
                        SceneZoneTemplate sceneZone = sceneZones.get(i);
                        // Same rewrite as for occupancy: scene-zone entries naming the old zone id
                        // now name the new one.
                        if (sceneZone.getZoneId().equals(prevZoneId)) {
                            sceneZone.setZoneId(zone.getZoneId());
                            int index = scene.getSceneZone().indexOf(sceneZone);
                            scene.getSceneZone().set(index, sceneZone);

                            int sceneIndex = scenes.indexOf(scene);
                            scenes.set(sceneIndex, scene);
                        }
                    }
                    // Each scene zone gives one match, so the list holds one entry per scene zone
                    // across all scenes, not only the entries for the current zone.
                    scene.getSceneZone().forEach((SceneZoneTemplate sceneZone) -> {
                        SceneZoneMatch match = setSceneZoneMatch(scene.getId(), sceneZone);
                        sceneZoneMatches.add(match);
                    });
                });

                // The zone is stored under its new id, with its scenes from the rewritten matches.
                zoneDBLayer.createZone(zoneUtils.getZoneDetails(zone, areaId, sceneZoneMatches, scenes), new OnCallback() {
                    // Failures are only recorded here; the reply to the caller is decided after
                    // all zones and occupancy sets have been attempted.
                    @Override
                    public void onSuccess(Object response) {
                        CooperLog.i(TAG, "Zone created successfully");
                    }

                    @Override
                    public void onError(Object err) {
                        creationErrors.add(err);
                    }
                });
            });

            // Each occupancy set gets its own new id and is built from the zone-rewritten
            // template.
            occupancy.forEach((OccupancyTemplate occupancyTemplate) -> {
                // The fresh set id is assigned before getOccupancySetDetails reads the template,
                // whose assigned zones already carry the rewritten zone ids.
                occupancyTemplate.setOccupancySetId(UUID.randomUUID().toString());
                occupancyDBLayer.createOccupancySet(occupancyUtils.getOccupancySetDetails(occupancyTemplate, areaId), new OnCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        CooperLog.e(TAG, "Occupancy created successfully");
                    }

                    @Override
                    public void onError(Object err) {
                        CooperLog.e(TAG, "Error: Creating a Occupancy");
                        creationErrors.add(err);
                    }
                });
            });

            // The database answers each create before it returns, so a zone or set that failed is
            // known here.
            if (creationErrors.isEmpty()) {
                onCallback.onSuccess(Constants.Area.AREA_CREATED_SUCCESSFULLY);
            } else {
                onCallback.onError(createAreaResponse(Constants.Area.FAILED_TO_CREATE_AREA));
            }
        } else {
            onCallback.onError(createAreaResponse(Constants.Area.FAILED_TO_CREATE_AREA));
        }
    }

    /**
     * Copies one template scene zone into a match for the given scene id. The level-changed flag
     * takes the selected value; a null zone type becomes Constants.Zone.OTHER, and a null on/off
     * flag becomes false.
     */
    private SceneZoneMatch setSceneZoneMatch(String id, SceneZoneTemplate sceneZone) {
        SceneZoneMatch match = new SceneZoneMatch();
        match.setSceneId(id);
        match.setZoneId(sceneZone.getZoneId());
        match.setZoneName(sceneZone.getZoneName());
        match.setSelected(sceneZone.getSelected());
        match.setLevel(sceneZone.getLevel());
        match.setLevelChanged(sceneZone.getSelected());
        match.setZoneType((sceneZone.getZoneType() != null) ? sceneZone.getZoneType() : Constants.Zone.OTHER);
        match.setZoneOnOff((sceneZone.isZoneOnOff() != null) ? sceneZone.isZoneOnOff() : false);
        return match;
    }

    /**
     * Maps standalone template settings onto an area Settings object field by field, including the
     * trim range; a null template gives null.
     */
    private Settings setSettings(StandaloneSettings settingsTemplate) {

        if (settingsTemplate != null) {

            Settings settings = new Settings();

            settings.setName(settingsTemplate.getName());
            settings.setHoldTime(settingsTemplate.getHoldTime());
            settings.setEnergyHoldTime(settingsTemplate.getEnergyHoldTime());
            settings.setIsEsmEnabled(settingsTemplate.getIsEsmEnabled());
            settings.setTestMode(settingsTemplate.isTestMode());
            settings.setOccupiedLevel(settingsTemplate.getOccupiedLevel());
            settings.setEnergyLevel(settingsTemplate.getEnergyLevel());
            settings.setUnoccupiedLevel(settingsTemplate.getUnOccupiedLevel());
            settings.setTrimSetting(setTrimSetting(settingsTemplate));

            return settings;

        } else {
            return null;
        }
    }

    /**
     * Copies the trim minimum and maximum. A null template gives null, but a non-null template
     * must carry a trim setting, since getTrimSetting() is dereferenced without a check.
     */
    private TrimSetting setTrimSetting(StandaloneSettings settingsTemplate) {

        if (settingsTemplate != null) {


            TrimSetting trimSetting = new TrimSetting();

            trimSetting.setMinLevel(settingsTemplate.getTrimSetting().getMinLevel());
            trimSetting.setMaxLevel(settingsTemplate.getTrimSetting().getMaxLevel());

            return trimSetting;

        } else {
            return null;
        }
    }

    /**
     * Builds the stored scene from a template. The id is whatever the template holds at call time,
     * which configureArea has just replaced with a fresh UUID; preview is off and the area link is
     * set.
     */
    private SceneDetailsDB getSceneDetails(SceneTemplate sceneTemplate, String areaId) {
        SceneDetailsDB sceneDetails = new SceneDetailsDB();
        sceneDetails.setId(sceneTemplate.getId());
        sceneDetails.setName(sceneTemplate.getSceneName());
        sceneDetails.setSceneUniqueId(sceneTemplate.getSceneUniqueId());
        sceneDetails.setLevel(sceneTemplate.getLevel());
        sceneDetails.setArea(areaId);
        sceneDetails.setPreview(false);
        sceneDetails.setDocumentType(DBConstant.SCENE_DT);

        return sceneDetails;
    }


    /**
     * To create the default scenes in database for an area.
     *
     * @param areaDocumentId
     * @param apiCallback
     */
    private void createScene(String areaDocumentId, OnCallback apiCallback) {
        // Three parallel arrays describe the seven default scenes by index. Example: index 2 gives
        // Scene 2 at level 70 with unique id 2, and index 0 is OFF at level 0. The loop bound
        // comes from sceneLevel, while the other arrays are read through count, which always
        // equals i, so all three must keep the same length.
        Integer[] sceneUniqueId = new Integer[]{0, 1, 2, 3, 4, 5, 6};

        Integer[] sceneLevel = new Integer[]{0, 100, 70, 50, 30, 10, 1};

        String[] sceneProfileName = new String[]{"OFF", "Scene 1", "Scene 2", "Scene 3", "Scene 4", "Scene 5", "Scene 6"};

        int count = 0;
        for (int i = 0; i < sceneLevel.length; i++) {
            SceneDetailsDB sceneDetailsDB = new SceneDetailsDB();
            sceneDetailsDB.setArea(areaDocumentId);
            sceneDetailsDB.setDocumentType(DBConstant.SCENE_DT);
            sceneDetailsDB.setName(sceneProfileName[count]);
            // Default scenes are marked as preview, unlike template scenes from getSceneDetails,
            // and get empty creator and updater fields.
            sceneDetailsDB.setPreview(true);
            sceneDetailsDB.setLevel(sceneLevel[i]);
            sceneDetailsDB.setSceneUniqueId(sceneUniqueId[count]);
            sceneDetailsDB.setCreatedBy("");
            sceneDetailsDB.setUpdatedBy("");
            count = count + 1;

            String sceneDocumentId = iSceneDBHelper.createScene(sceneDetailsDB);
            CooperLog.i(TAG, Constants.Scene.SCENE_DOCUMENT_ID + sceneDocumentId);

        }
        // Runs only after all seven scenes have been created, and the caller's callback is passed
        // on to it.
        createDefaultGroup(areaDocumentId, apiCallback);
    }


    /**
     * Wraps a message under the Constants.MESSAGE key; every failure reply in configureArea and
     * createAreaInDb uses this payload. If put throws, the warning is logged and the object is
     * returned without the message.
     */
    public JSONObject createAreaResponse(String message) {
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put(Constants.MESSAGE, message);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return responseObject;
    }

    private void createDefaultGroup(String areaDocumentId, OnCallback onCallback) {
    }
}
