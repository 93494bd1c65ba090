/*
 * Stores and reads zone documents in the Couchbase Lite database that the constructor takes from
 * the DatabaseHelper singleton. Writes go through zoneMutableDoc, which flattens a ZoneDetailsDB
 * into document properties (its scenes, devices and action info included); createZone and
 * updateZone differ only in which audit fields it stamps. Reads query by area, by area plus
 * address, by a scene id held inside the scenes array, or by document id. They turn each result
 * dictionary back into a ZoneDetailsDB through a Gson round trip and copy the document id into its
 * id field. Some methods report through an OnCallback and others return directly, with null
 * standing for a null result set or a failed query.
 */
package com.sydalor.cordova.wlx.lighting.database.zones;

import com.couchbase.lite.ArrayExpression;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Document;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableArray;
import com.couchbase.lite.MutableDictionary;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.couchbase.lite.VariableExpression;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneZoneResponse;
import com.sydalor.cordova.wlx.lighting.database.zones.models.DeviceZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.SceneZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_ADDRESS;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_AREA;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_DEVICES;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_DEVICE_ADDRESS;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_DEVICE_ID;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_DEVICE_TYPE;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_DOC_ID;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_DS;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_SCENE;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_SCENES;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.ZONE_SCENE_ID;

public class ZoneDBHelper implements IZoneDBHelper {

    /**
     * The tag comes from Utility's class name, not this class, so log lines written here carry
     * that tag.
     */
    private static String TAG = Utility.class.getName();
    /**
     * The one database handle that every method reads; it is assigned only in the constructor.
     */
    public Database database ;

    /**
     * The exception is only logged, so when the singleton lookup throws, construction still
     * succeeds and database stays unset.
     */
    public ZoneDBHelper() {
        try {
            this.database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    /**
     * Builds a new zone document and saves it, then passes the saved document's id to onSuccess.
     * isUpdate is false, so the created-by and created-time fields are stamped and the updated
     * fields are set to empty strings. Only CouchbaseLiteException is turned into
     * ERROR_SAVING_DOCUMENT; any other exception leaves the method without either callback being
     * called.
     */
    @Override
    public void createZone(ZoneDetailsDB zoneDetails, OnCallback<String, DBError> callback) {
        MutableDocument mutableDocument;
        try {
            // A null id and an empty id are handled alike: both fall through to the no-argument
            // constructor, which has Couchbase Lite generate a unique id.
            if(zoneDetails.getId()!=null && zoneDetails.getId().length()>0){
                mutableDocument = zoneMutableDoc(new MutableDocument(zoneDetails.getId()), zoneDetails, false);
            }else{
                mutableDocument = zoneMutableDoc(new MutableDocument(), zoneDetails, false);
            }

            database.save(mutableDocument);
            // getId returns either the caller's id or the one generated when the MutableDocument
            // was constructed, so the caller learns the new id here.
            callback.onSuccess(mutableDocument.getId());

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error creating Zone: " + e.getMessage());
            callback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    /**
     * Loads the existing document and rewrites every zone field on it with isUpdate true, then
     * saves it. Scenes and devices are replaced wholesale from updatedZoneDetails, not merged. A
     * missing id gets ERROR_UPDATING_DOCUMENT and nothing is saved.
     */
    @Override
    public void updateZone(String id, ZoneDetailsDB updatedZoneDetails, OnCallback<String, DBError> callback) {
        try {
            Document existingDoc = database.getDocument(id);
            if (existingDoc != null) {
                // Editing a mutable copy of the stored document keeps properties that
                // zoneMutableDoc does not write on update, such as the created-by and created-time
                // values.
                MutableDocument mutableDocument = existingDoc.toMutable();
                database.save(zoneMutableDoc(mutableDocument, updatedZoneDetails, true));
                callback.onSuccess(mutableDocument.getId());
            }else{
                callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error updating Zone: " + e.getMessage());
            callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }
    }

    /**
     * Delivers every zone whose area property equals the given area. No match gives an empty list,
     * a null result set gives onSuccess(null), and a query failure gives ERROR_RUNNING_QUERY.
     */
    @Override
    public void getZones(String area, OnCallback<List<ZoneDetailsDB>, DBError> callback) {
        List<ZoneDetailsDB> result = new ArrayList<>();
        // The ZONE_DS alias lets the query name both the whole document and its Meta.id, and lets
        // each row be read back under fixed keys.
        DataSource dataSource = DataSource.database(database).as(ZONE_DS);

        Expression expZoneArea = Expression.property(ZONE_AREA).from(ZONE_DS);
        // The document id is selected as its own column because it is not one of the stored
        // properties returned by SelectResult.all().
        Query query = QueryBuilder.select(SelectResult.all().from(ZONE_DS),
                SelectResult.expression(Meta.id.from(ZONE_DS)).as(DBConstant.ZONE_DOC_ID)
        )
                .from(dataSource)
                .where(
                expZoneArea
                        .equalTo(Expression.string(area))
        );

        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result row : resultSet) {
                    // SelectResult.all().from(alias) puts the document's properties in a nested
                    // dictionary keyed by the alias, which is why the row is read under ZONE_DS.
                    Dictionary zoneDictionary = row.getDictionary(ZONE_DS);
                    String docID = row.getString(ZONE_DOC_ID);
                    if (zoneDictionary != null) {
                        Map<String, Object> map = zoneDictionary.toMap();
                        // Gson maps the property map onto ZoneDetailsDB by field name, so a stored
                        // key that matches no field is dropped and a missing key leaves its field
                        // at the default.
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        ZoneDetailsDB zoneDetailsDB = gson.fromJson(jsonElement, ZoneDetailsDB.class);
                        // The id is set after parsing because the stored properties that Gson
                        // parsed do not include it.
                        zoneDetailsDB.setId(docID);
                        result.add(zoneDetailsDB);
                    }
                }
                callback.onSuccess(result);
            } else {
                callback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Zones: " + e.getMessage());
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Runs the same area query synchronously. It returns an empty list when nothing matches but
     * null on a null result set or a query error, so callers need to handle both.
     */
    @Override
    public List<ZoneDetailsDB> getZones(String area) {
        List<ZoneDetailsDB> result = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(ZONE_DS);

        Expression expZoneArea = Expression.property(ZONE_AREA).from(ZONE_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(ZONE_DS),
                SelectResult.expression(Meta.id.from(ZONE_DS)).as(DBConstant.ZONE_DOC_ID)
        )
                .from(dataSource)
                .where(
                expZoneArea
                        .equalTo(Expression.string(area))
        );

        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result row : resultSet) {
                    Dictionary zoneDictionary = row.getDictionary(ZONE_DS);
                    String docID = row.getString(ZONE_DOC_ID);
                    if (zoneDictionary != null) {
                        Map<String, Object> map = zoneDictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        ZoneDetailsDB zoneDetailsDB = gson.fromJson(jsonElement, ZoneDetailsDB.class);
                        zoneDetailsDB.setId(docID);
                        result.add(zoneDetailsDB);
                    }
                }
                return result;
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Zones: " + e.getMessage());
            return null;
        }
    }

    /**
     * Finds the zone in the given area whose stored address equals address, and returns the first
     * matching row or null. The address is compared as an int, matching the setInt used in
     * zoneMutableDoc. The query has no ordering, so if several zones share an area and address,
     * which one comes back is up to the query engine.
     */
    @Override
    public ZoneDetailsDB getZones(String area, int address) {
        List<ZoneDetailsDB> result = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(ZONE_DS);

        Expression expZoneArea = Expression.property(ZONE_AREA).from(ZONE_DS);
        SelectResult sel = SelectResult.all().from(ZONE_DS);
        Expression zoneAddress=Expression.property(ZONE_ADDRESS).from(ZONE_DS);
        Query query = QueryBuilder.select(sel,
                SelectResult.expression(Meta.id.from(ZONE_DS)).as(DBConstant.ZONE_DOC_ID)
        )
                .from(dataSource)
                .where(
                expZoneArea
                        .equalTo(Expression.string(area))
                        .and(zoneAddress.equalTo(Expression.intValue(address)))
        );

        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result row : resultSet) {
                    Dictionary zoneDictionary = row.getDictionary(ZONE_DS);
                    String docID = row.getString(ZONE_DOC_ID);
                    if (zoneDictionary != null) {
                        Map<String, Object> map = zoneDictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        ZoneDetailsDB zoneDetailsDB = gson.fromJson(jsonElement, ZoneDetailsDB.class);
                        zoneDetailsDB.setId(docID);
                        return  zoneDetailsDB;
                    }
                }
                return null;
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Zones: " + e.getMessage());
            return null;
        }
    }

    /**
     * Lists, for one scene, the zones in an area that take part in it, with each zone's level and
     * flags for that scene. The query keeps only zones whose scenes array has an element with a
     * matching scene id, then the loop below reads the matching entries out of each zone. For
     * example, a zone with scenes s1 at level 50 and s2 at level 80, queried with s2, yields one
     * response with level 80 plus the zone's id and name.
     */
    @Override
    public List<SceneZoneResponse> getScenesOfZones(String area, String sceneId){
        List<SceneZoneResponse> result = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(ZONE_DS);
        Expression expZoneArea = Expression.property(ZONE_AREA).from(ZONE_DS);
        SelectResult.As zoneId = SelectResult.expression(Meta.id.from(ZONE_DS));
        SelectResult zoneName = SelectResult.expression(Expression.property(DBConstant.NAME).from(ZONE_DS));

        // Inside ANY ... SATISFIES, the variable named ZONE_SCENE is bound to each array element
        // in turn, so this dotted path reads that element's scene id.
        VariableExpression sceneIdExpression = ArrayExpression.variable(ZONE_SCENE+"."+ZONE_SCENE_ID);
        VariableExpression sceneExpression = ArrayExpression.variable(ZONE_SCENE);
        Expression scenesExpression = Expression.property(ZONE_SCENES).from(ZONE_DS);
        SelectResult.expression(scenesExpression);
        // The zone name is selected as its own top-level column so that row.getString(NAME) can
        // read it without going into the nested dictionary.
        Query query = QueryBuilder.select(
                SelectResult.all().from(ZONE_DS), zoneName, zoneId.as(DBConstant.ZONE_DOC_ID)
        )
                .from(dataSource)
                .where(expZoneArea
                        .equalTo(Expression.string(area))
                        .and(ArrayExpression.any(sceneExpression)
                                .in(scenesExpression)
                                .satisfies(sceneIdExpression.equalTo(Expression.string(sceneId))))
                       );

        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result row : resultSet) {
                    Dictionary zoneDictionary = row.getDictionary(ZONE_DS);
                    String docID = row.getString(ZONE_DOC_ID);
                    String name = row.getString(DBConstant.NAME);
                    if (zoneDictionary != null) {
                        Map<String, Object> map = zoneDictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        ZoneDetailsDB zoneDetailsDB = gson.fromJson(jsonElement, ZoneDetailsDB.class);
                        // The query returns the whole zone with all its scenes, so the Java side
                        // filters again. One response is added for each entry with this id, which
                        // means an entry listed twice produces two responses.
                        for(SceneZone scene:zoneDetailsDB.getScenes()){
                            if(scene.getSceneId().equals(sceneId)){

                                SceneZoneResponse zoneResponse = new SceneZoneResponse();
                                zoneResponse.setLevel(scene.getLevel());
                                zoneResponse.setZoneId(docID);
                                zoneResponse.setZoneName(name);
                                zoneResponse.setSelected(scene.isSelected());
                                // A stored type whose lowercase form equals Constants.Zone.OTHER
                                // is replaced by that constant, so case variants come out as one
                                // value; any other type passes through unchanged.
                                zoneResponse.setZoneType(zoneDetailsDB.getZoneType().toLowerCase().equals(Constants.Zone.OTHER)?Constants.Zone.OTHER:zoneDetailsDB.getZoneType());
                                // A missing on/off flag is reported as false, which is the same
                                // default zoneMutableDoc writes.
                                zoneResponse.setZoneOnOff(scene.isZoneOnOff()==null? false :scene.isZoneOnOff());

                                result.add(zoneResponse);
                            }
                        }

                    }
                }
                // An area with no zone in the scene gives an empty list; null comes only from a
                // null result set or a query exception.
                return result;
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Scene Zones: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns false when DatabaseHelper.deleteDocument reports failure or throws, and true
     * otherwise.
     */
    @Override
    public boolean deleteZone(String id) {
        try {
            if (!DatabaseHelper.deleteDocument(database, id)) {
                return false;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get delete Zone: " + e.getMessage());
            return false;
        }
        return  true;
    }

    /**
     * Looks up one zone by document id through a query on Meta.id rather than a direct fetch.
     * Document ids are unique, so at most one row comes back. An unknown id is not an error: it
     * reaches onSuccess with null.
     */
    @Override
    public void getZone(String id, OnCallback<ZoneDetailsDB, DBError> callback) {
        DataSource dataSource = DataSource.database(database).as(ZONE_DS);
        SelectResult sel = SelectResult.all().from(ZONE_DS);
        // Despite its name, expZoneArea here holds the document-id expression, not an area.
        Expression expZoneArea = Meta.id.from(ZONE_DS);
        Query query = QueryBuilder.select(sel,
                SelectResult.expression(Meta.id.from(ZONE_DS)).as(DBConstant.ZONE_DOC_ID)
        ).from(dataSource)
                .where(
                        expZoneArea
                                .equalTo(Expression.string(id))
                );

        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result row : resultSet) {
                    Dictionary zoneDictionary = row.getDictionary(ZONE_DS);
                    String docID = row.getString(ZONE_DOC_ID);
                    if (zoneDictionary != null) {
                        Map<String, Object> map = zoneDictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        ZoneDetailsDB zoneDetailsDB = gson.fromJson(jsonElement, ZoneDetailsDB.class);
                        zoneDetailsDB.setId(docID);
                        callback.onSuccess(zoneDetailsDB);
                        return;
                    }
                }
                callback.onSuccess(null);
            } else {
                callback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Zone: ", e);
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * The synchronous version of the id lookup. It returns null both when no document has that id
     * and when the query throws, so a null result does not tell those cases apart.
     */
    @Override
    public ZoneDetailsDB getZone(String id) {
        DataSource dataSource = DataSource.database(database).as(ZONE_DS);
        SelectResult sel = SelectResult.all().from(ZONE_DS);
        Expression expZoneArea = Meta.id.from(ZONE_DS);
        Query query = QueryBuilder.select(sel,
                SelectResult.expression(Meta.id.from(ZONE_DS)).as(DBConstant.ZONE_DOC_ID)
        ).from(dataSource)
                .where(
                        expZoneArea
                                .equalTo(Expression.string(id))
                );

        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result row : resultSet) {
                    Dictionary zoneDictionary = row.getDictionary(ZONE_DS);
                    String docID = row.getString(ZONE_DOC_ID);
                    if (zoneDictionary != null) {
                        Map<String, Object> map = zoneDictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        ZoneDetailsDB zoneDetailsDB = gson.fromJson(jsonElement, ZoneDetailsDB.class);
                        zoneDetailsDB.setId(docID);
                        return zoneDetailsDB;
                    }
                }
            }
            return null;
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Zone: ", e);
            return null;
        }
    }

    /**
     * Writes every zone field onto the given document and returns it without saving; the caller
     * does the save. The scene and device arrays are rebuilt from scratch, and a null list is
     * stored as an empty array. isUpdate only chooses which audit fields are stamped.
     */
    private MutableDocument zoneMutableDoc(MutableDocument document, ZoneDetailsDB zoneDetails, boolean isUpdate){

            MutableArray sceneArray = new MutableArray();
            if (zoneDetails.getScenes() != null) {
                for (SceneZone scene : zoneDetails.getScenes()) {
                    MutableDictionary MutableDictionary = new MutableDictionary();
                    // Each scene becomes a dictionary holding its id, level, on/off state,
                    // selected flag and level-changed flag. A null on/off state is written as
                    // false, so readers never see a missing state.
                    MutableDictionary.setString(DBConstant.ZONE_SCENE_ID, scene.getSceneId())
                            .setInt(DBConstant.ZONE_SCENE_LEVEL, scene.getLevel())
                            .setBoolean(DBConstant.ZONE_SCENE_STATE, scene.isZoneOnOff() == null ? false : scene.isZoneOnOff())
                            .setBoolean(DBConstant.ZONE_SCENE_SELECTED, scene.isSelected())
                            .setBoolean(DBConstant.ZONE_SCENE_LEVEL_CHANGED, scene.isLevelChanged());
                    sceneArray.addDictionary(MutableDictionary);
                }
            }

            MutableArray deviceArray = new MutableArray();
            if (zoneDetails.getDevices() != null) {
                for (DeviceZone device : zoneDetails.getDevices()) {
                    MutableDictionary zoneDictionary = new MutableDictionary();
                    // Each device is stored as its id, its type, and an integer address.
                    zoneDictionary.setString(ZONE_DEVICE_ID, device.getDeviceId())
                            .setString(ZONE_DEVICE_TYPE, device.getDeviceType())
                            .setInt(ZONE_DEVICE_ADDRESS, device.getDeviceAddress());
                    deviceArray.addDictionary(zoneDictionary);
                }
            }

            // On update only the updated-by and updated-time fields are set, so the created values
            // already in the document stay as they were. On create the created fields get the
            // current time in Constants.Default.DATE_FORMAT, and the updated fields are reset to
            // empty strings.
            if(isUpdate){
                document.setString(DBConstant.UPDATED_BY, zoneDetails.getUpdatedBy())
                        .setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            }else{
                document.setString(DBConstant.CREATED_BY, zoneDetails.getCreatedBy())
                        .setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                        .setString(DBConstant.UPDATED_BY, "")
                        .setString(DBConstant.UPDATED_TIME, "");
            }
            // Tags the document with the zone document type. A null zone type is stored as the
            // lowercase form of Constants.Zone.OTHER, and a null generic on/off flag is stored as
            // false.
            document.setString(DBConstant.DOCUMENT_TYPE, DBConstant.ZONE_DT)
                    .setString(DBConstant.NAME, zoneDetails.getName())
                    .setString(DBConstant.TYPE, zoneDetails.getZoneType() == null ? Constants.Zone.OTHER.toLowerCase() : zoneDetails.getZoneType())
                    .setString(DBConstant.STATUS, zoneDetails.getStatus())
                    .setInt(DBConstant.MAX_LEVEL, zoneDetails.getMaxLevel())
                    .setInt(DBConstant.MIN_LEVEL, zoneDetails.getMinLevel())
                    .setInt(DBConstant.LEVEL, zoneDetails.getLevel())
                    .setInt(DBConstant.ZONE_ADDRESS, zoneDetails.getZoneAddress())
                    .setBoolean(DBConstant.GENERIC_ON_OFF, zoneDetails.isGenericOnOff() != null ? zoneDetails.isGenericOnOff(): false)
                    .setBoolean(DBConstant.ISREACHABLE, zoneDetails.isReachable())
                    .setString(DBConstant.ZONE_AREA, zoneDetails.getZone_area())
                    .setArray(ZONE_SCENES, sceneArray)
                    .setArray(ZONE_DEVICES, deviceArray)
                    .setDictionary(DBConstant.ZONE_ACTION_INFO,getZoneActionInfo(zoneDetails.getZoneActionInfo()));


            return document;

    }
    /**
     * Copies the action, state, new zone id, new occupancy id and device id into a new dictionary.
     * A null input gives null, so a zone with no action info gets null for that key.
     */
    private Dictionary getZoneActionInfo(ZoneActionInfo zoneActionInfo){
        if(zoneActionInfo!=null) {
            MutableDictionary MutableDictionary = new MutableDictionary();
            MutableDictionary.setString(DBConstant.ACTION, zoneActionInfo.getAction()).setString(DBConstant.STATE, zoneActionInfo.getState())
                    .setString(DBConstant.NEW_ZONE_ID, zoneActionInfo.getNewZoneId()).setString(DBConstant.NEW_OCCUPANCY_ID, zoneActionInfo.getNewOccupancyId())
                    .setString(DBConstant.ZONE_ACTION_DEVICE_ID,zoneActionInfo.getDeviceID());
            return MutableDictionary;
        }
        return  null;
    }
}
