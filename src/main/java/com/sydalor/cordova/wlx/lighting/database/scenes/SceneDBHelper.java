/*
 * Stores and reads scene documents in a Couchbase Lite database that the constructor fetches once
 * from DatabaseHelper. Writes go through sceneMutableDoc, which stamps creation or update audit
 * fields and then copies the scene's type, unique id, name, preview flag, area and level into the
 * document before it is saved. Reads query the scene data source for the whole document body plus
 * its meta id. Each body dictionary is turned into a map and then through Gson into
 * SceneDetailsDB, and the id is set from the meta id because sceneMutableDoc never writes it into
 * the body. Most operations come in pairs: one returns its result and the other reports through an
 * OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Document;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static com.sydalor.cordova.wlx.lighting.database.DBConstant.DOCUMENT_TYPE;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.SCENE_AREA;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.SCENE_DOC_ID;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.SCENE_DS;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.SCENE_DT;
import static com.sydalor.cordova.wlx.lighting.database.DBConstant.SCENE_UNIQUE_ID;
import static com.sydalor.cordova.wlx.lighting.database.DBError.ERROR_RUNNING_QUERY;
import static com.sydalor.cordova.wlx.lighting.database.DBError.ERROR_SAVING_DOCUMENT;
import static com.sydalor.cordova.wlx.lighting.database.DBError.ERROR_UPDATING_DOCUMENT;

public class SceneDBHelper implements ISceneDBHelper {
    private static String TAG = SceneDBHelper.class.getName();
    /**
     * Every method shares this field. It stays null if the lookup in the constructor throws,
     * because that exception is only logged.
     */
    public Database database;

    /**
     * Takes the database from the DatabaseHelper singleton and catches any exception, logging it
     * as a warning, so construction itself never fails.
     */
    @Inject
    public SceneDBHelper() {
        try {
            this.database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    /**
     * Saves a new scene document and returns its id, or returns null when the save throws
     * CouchbaseLiteException. sceneMutableDoc is called with isUpdateDoc false, so the creation
     * fields are filled in.
     */
    @Override
    public String createScene(SceneDetailsDB sceneDetailsDB) {
        try {
            MutableDocument mutableDocument;
            // Both a null and an empty id fall through to the no-argument MutableDocument, for
            // example an id of "" leaves the database to assign the document id.
            if (sceneDetailsDB.getId() != null && sceneDetailsDB.getId().length() > 0) {
                mutableDocument = sceneMutableDoc(new MutableDocument(sceneDetailsDB.getId()), sceneDetailsDB, false);
            } else {
                mutableDocument = sceneMutableDoc(new MutableDocument(), sceneDetailsDB, false);
            }

            database.save(mutableDocument);
            // The id is read back after saving, so a database-assigned id is what the caller
            // receives.
            return mutableDocument.getId();
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error creating Scene: " + e.getMessage());
            return null;
        }
    }

    /**
     * Callback form of createScene. onSuccess receives the saved document id and onError receives
     * ERROR_SAVING_DOCUMENT; only CouchbaseLiteException is caught here.
     */
    @Override
    public void createScene(SceneDetailsDB sceneDetailsDB, OnCallback<String, DBError> onCallback) {
        try {
            MutableDocument mutableDocument;
            if (sceneDetailsDB.getId() != null && sceneDetailsDB.getId().length() > 0) {
                mutableDocument = sceneMutableDoc(new MutableDocument(sceneDetailsDB.getId()), sceneDetailsDB, false);
            } else {
                mutableDocument = sceneMutableDoc(new MutableDocument(), sceneDetailsDB, false);
            }

            database.save(mutableDocument);
            onCallback.onSuccess(mutableDocument.getId());
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error creating Scene: " + e.getMessage());
            onCallback.onError(ERROR_SAVING_DOCUMENT);
        }
    }

    /**
     * Loads the existing document for unique_id and writes the scene fields onto a mutable copy,
     * setting only the update audit fields from the model. A missing document and a failed save
     * both report ERROR_UPDATING_DOCUMENT.
     */
    @Override
    public void updateScene(String unique_id, SceneDetailsDB sceneDetailsDB, OnCallback<String, DBError> onCallback) {
        try {
            Document document = database.getDocument(unique_id);
            if (document != null) {
                // A Document read from the database cannot be edited, so toMutable is needed. The
                // copy keeps every existing property, so CREATED_BY, CREATED_TIME and any other
                // fields that sceneMutableDoc does not set keep their stored values.
                MutableDocument mutableDocument = document.toMutable();
                database.save(sceneMutableDoc(mutableDocument, sceneDetailsDB, true));
                onCallback.onSuccess(mutableDocument.getId());
            } else {
                onCallback.onError(ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error updating Scene: " + e.getMessage());
            onCallback.onError(ERROR_UPDATING_DOCUMENT);
        }
    }

    /**
     * Delegates to DatabaseHelper.deleteDocument and returns its result; a CouchbaseLiteException
     * is logged and turned into false.
     */
    @Override
    public boolean deleteScene(String sceneId) {
        try {
            return DatabaseHelper.deleteDocument(database, sceneId);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, ERROR_RUNNING_QUERY + e.getMessage());
            return false;
        }
    }

    /**
     * Reports every scene whose area property equals networkId. Each result row holds the document
     * body under SCENE_DS and its meta id under SCENE_DOC_ID, and rows without a body dictionary
     * are skipped. No matches gives onSuccess with an empty list, a null result set gives
     * onSuccess with null, and a query failure gives onError with ERROR_RUNNING_QUERY.
     */
    @Override
    public void getScenes(String networkId, OnCallback<List<SceneDetailsDB>, DBError> onCallback) {
        List<SceneDetailsDB> list = new ArrayList<>();
        DataSource dsSceneDoc = DataSource.database(database).as(SCENE_DS);
        Expression expArea = Expression.property(SCENE_AREA).from(SCENE_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(SCENE_DS),
                SelectResult.expression(Meta.id
                        .from(SCENE_DS))
                        .as(SCENE_DOC_ID))
                .from(dsSceneDoc)
                .where(expArea.equalTo(Expression.string(networkId)));
        ResultSet rs;
        try {
            rs = query.execute();
            if (rs != null) {
                for (Result result : rs) {
                    Dictionary dict = result.getDictionary(SCENE_DS);
                    String sceneId = result.getString(SCENE_DOC_ID);
                    if (dict != null) {
                        // Gson converts the map to a JSON tree and then binds it to SceneDetailsDB
                        // by field name. Document properties whose names do not match a model
                        // field are dropped, and model fields with no matching property keep their
                        // defaults.
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        SceneDetailsDB sceneDetailsDB = gson.fromJson(gson.toJsonTree(map), SceneDetailsDB.class);
                        // The meta id replaces any id that Gson might have bound from the body.
                        sceneDetailsDB.setId(sceneId);
                        list.add(sceneDetailsDB);
                    }
                }
                onCallback.onSuccess(list);
            }else{
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Scene: " + e.getMessage());
            onCallback.onError(ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Uses the same query and mapping as the callback form but returns the result directly. No
     * matches returns an empty list, while a null result set or a query failure returns null.
     */
    @Override
    public List<SceneDetailsDB> getScenes(String networkId) {
        List<SceneDetailsDB> list = new ArrayList<>();
        DataSource dsSceneDoc = DataSource.database(database).as(SCENE_DS);
        Expression expArea = Expression.property(SCENE_AREA).from(SCENE_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(SCENE_DS),
                SelectResult.expression(Meta.id
                        .from(SCENE_DS))
                        .as(SCENE_DOC_ID))
                .from(dsSceneDoc)
                .where(expArea.equalTo(Expression.string(networkId)));
        ResultSet rs;
        try {
            rs = query.execute();
            if (rs != null) {
                for (Result result : rs) {
                    Dictionary dict = result.getDictionary(SCENE_DS);
                    String sceneId = result.getString(SCENE_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        SceneDetailsDB sceneDetailsDB = gson.fromJson(gson.toJsonTree(map), SceneDetailsDB.class);
                        sceneDetailsDB.setId(sceneId);
                        list.add(sceneDetailsDB);
                    }
                }
                return list;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Scenes: " + e.getMessage());
        }
        return null;
    }

    /**
     * Looks up one scene by matching the meta id against sceneId and reports the first row that
     * has a body. When nothing matches, onSuccess receives null, so a missing scene is not treated
     * as an error; only a query failure reaches onError.
     */
    @Override
    public void getScene(String sceneId, OnCallback<SceneDetailsDB, DBError> onCallback) {
        DataSource datSceneDoc = DataSource.database(database).as(SCENE_DS);
        Expression documentId = Meta.id.from(SCENE_DS);
        Query query = QueryBuilder
                .select(SelectResult.all().from(SCENE_DS),
                        SelectResult.expression(Meta.id.from(SCENE_DS))
                                .as(SCENE_DOC_ID))
                .from(datSceneDoc)
                .where(documentId.equalTo(Expression.string(sceneId)));
        ResultSet rs;
        try {
            rs = query.execute();
            if (rs != null) {
                for (Result result : rs) {
                    Dictionary dict = result.getDictionary(SCENE_DS);
                    String id = result.getString(SCENE_DOC_ID);
                    if (dict != null) {
                        Map map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        SceneDetailsDB sceneDetailsDB = gson.fromJson(gson.toJsonTree(map), SceneDetailsDB.class);
                        sceneDetailsDB.setId(id);
                        onCallback.onSuccess(sceneDetailsDB);
                        // Returning here keeps the callback from firing a second time through the
                        // onSuccess(null) below.
                        return;
                    }
                }
                onCallback.onSuccess(null);
            }else{
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Scene: " + e.getMessage());
            onCallback.onError(ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Synchronous lookup by document id that returns the first mapped row. No match, a null result
     * set and a query failure all return null.
     */
    @Override
    public SceneDetailsDB getScene(String sceneId) {
        DataSource datSceneDoc = DataSource.database(database).as(SCENE_DS);
        Expression documentId = Meta.id.from(SCENE_DS);
        Query query = QueryBuilder
                .select(SelectResult.all().from(SCENE_DS),
                        SelectResult.expression(Meta.id.from(SCENE_DS))
                                .as(SCENE_DOC_ID))
                .from(datSceneDoc)
                .where(documentId.equalTo(Expression.string(sceneId)));
        ResultSet rs;
        try {
            rs = query.execute();
            if (rs != null) {
                for (Result result : rs) {
                    Dictionary dict = result.getDictionary(SCENE_DS);
                    String id = result.getString(SCENE_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        SceneDetailsDB sceneDetailsDB = gson.fromJson(gson.toJsonTree(map), SceneDetailsDB.class);
                        sceneDetailsDB.setId(id);
                        return sceneDetailsDB;
                    }
                }
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Scene Details: " + e.getMessage());
        }
        return null;
    }

    /**
     * Writes the scene's fields into doc and returns that same instance so it can be passed
     * straight to save. With isUpdateDoc true, only UPDATED_BY and UPDATED_TIME are taken from the
     * model. Otherwise CREATED_BY comes from the model, UPDATED_BY is set to empty, and
     * CREATED_TIME and UPDATED_TIME are both set to the current time in the default date format.
     */
    private MutableDocument sceneMutableDoc(MutableDocument doc, SceneDetailsDB sceneDetailsDB, boolean isUpdateDoc) {
        if (isUpdateDoc) {
            doc.setString(DBConstant.UPDATED_BY, sceneDetailsDB.getUpdatedBy())
                    .setString(DBConstant.UPDATED_TIME, sceneDetailsDB.getUpdatedTime());
        } else {
            // A null creator is stored as an empty string, so CREATED_BY is always present on new
            // documents.
            doc.setValue(DBConstant.CREATED_BY, sceneDetailsDB.getCreatedBy() != null ? sceneDetailsDB.getCreatedBy() : "")
                    .setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                    .setString(DBConstant.UPDATED_BY, "")
                    .setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        }
        // These properties are written on both create and update, so an update replaces the stored
        // name, preview, area and level with the model's values, and DOCUMENT_TYPE is always reset
        // to SCENE_DT.
        doc.setString(DOCUMENT_TYPE, SCENE_DT)
                .setInt(SCENE_UNIQUE_ID, sceneDetailsDB.getSceneUniqueId())
                .setString(DBConstant.NAME, sceneDetailsDB.getName())
                .setBoolean(DBConstant.PREVIEW, sceneDetailsDB.isPreview())
                .setString(DBConstant.SCENE_AREA, sceneDetailsDB.getArea())
                .setInt(DBConstant.SCENE_LEVEL, sceneDetailsDB.getLevel());
        return doc;
    }
}
