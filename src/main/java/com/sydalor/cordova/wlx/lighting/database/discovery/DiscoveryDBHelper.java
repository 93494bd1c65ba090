/*
 * Reads area documents from a Couchbase Lite database and writes discovery documents into it,
 * reporting results either through an OnCallback or through return values. Each area query returns
 * two columns: every property of a matching document, keyed by the AREA_DS alias, and that
 * document's id, renamed AREA_DOC_ID. Each row's property dictionary is turned into a map, passed
 * through a Gson JSON tree into AreaDetailsDB, and then given the id. Writes go through
 * mutableDoc, which fills the discovery fields plus the created or updated audit fields. All
 * methods share the database handle that the constructor fetches once.
 */
package com.sydalor.cordova.wlx.lighting.database.discovery;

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
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.areas.models.SubTypeIndex;
import com.sydalor.cordova.wlx.lighting.database.callback.IDiscoveryDBHelper;
import com.sydalor.cordova.wlx.lighting.database.discovery.models.DiscoveryDetailDB;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DiscoveryDBHelper implements IDiscoveryDBHelper {
    private static String TAG = DiscoveryDBHelper.class.getCanonicalName();
    /**
     * Set once by the constructor from the DatabaseHelper singleton; if that lookup throws, the
     * exception is only printed and the field stays null.
     */
    public Database database;

    /**
     * Injectable no-argument constructor, which DiscoveryDBHelper_Factory calls for every instance
     * it builds.
     */
    @Inject
    public DiscoveryDBHelper() {
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateArea(String areaId, AreaDetailsDB areaDetailsDB, OnCallback<String, DBError> onCallback) {

    }

    /**
     * Lists every area whose SITE_ID property equals siteId and calls onSuccess once with that
     * list, which is empty when nothing matches. It passes null only if the result set itself is
     * null. If the query throws, it logs the error and calls onError with ERROR_RUNNING_QUERY
     * instead.
     */
    public void getAreas(String siteId, OnCallback<List<AreaDetailsDB>, DBError> onCallback) {
        List<AreaDetailsDB> areas = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression siteIdEx = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);
        // The alias passed to SelectResult.all() becomes the key of the property dictionary in
        // each Result, and Meta.id is renamed AREA_DOC_ID. The loop below reads each row by
        // exactly these two keys.
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(ds).where(siteIdEx.equalTo(Expression.string(siteId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    // A row without a property dictionary is skipped, so the list can hold fewer
                    // entries than the query returned rows.
                    Dictionary dict = item.getDictionary(DBConstant.AREA_DS);
                    String areaId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        // Converting through a JSON tree lets Gson bind the document's map,
                        // including nested maps and lists, to AreaDetailsDB fields by name without
                        // a string round trip.
                        JsonElement jsonElement = gson.toJsonTree(map);
                        AreaDetailsDB areaDetails = gson.fromJson(jsonElement, AreaDetailsDB.class);
                        // The document id is not one of the properties returned by
                        // SelectResult.all(), so it has to be copied in from the separate
                        // AREA_DOC_ID column.
                        areaDetails.setId(areaId);
                        areas.add(areaDetails);
                    }
                }
                onCallback.onSuccess(areas);
            } else {
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area: ", e);
            onCallback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Requires both conditions: SITE_ID equals siteId and MODULE_ADDRESS equals macAddress. It
     * returns the first converted match. It returns null when nothing matches, when the result set
     * is null, or when the query throws.
     */
    public AreaDetailsDB getAreaByMacAddress(String siteId, String macAddress) {
        DataSource ds = DataSource.database(database).as(DBConstant.AREA_DS);

        Expression siteIdEx = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(ds).where(siteIdEx.equalTo(Expression.string(siteId)).and(Expression.property(DBConstant.MODULE_ADDRESS).from(DBConstant.AREA_DS).equalTo(Expression.string(macAddress))));
        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dict = item.getDictionary(DBConstant.AREA_DS);
                    String areaId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        AreaDetailsDB areaDetails = gson.fromJson(jsonElement, AreaDetailsDB.class);
                        areaDetails.setId(areaId);
                        return areaDetails;
                    }
                }
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area: ", e);
        }
        return null;
    }

    /**
     * Synchronous form of the callback getAreas. It returns an empty list when no area belongs to
     * siteId. It returns null only when the result set is null or the query throws, so callers can
     * tell "none found" from "lookup failed".
     */
    public List<AreaDetailsDB> getAreas(String siteId) {
        List<AreaDetailsDB> areas = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression siteIdEx = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(ds).where(siteIdEx.equalTo(Expression.string(siteId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dict = item.getDictionary(DBConstant.AREA_DS);
                    String areaId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        AreaDetailsDB areaDetails = gson.fromJson(jsonElement, AreaDetailsDB.class);
                        areaDetails.setId(areaId);
                        areas.add(areaDetails);
                    }
                }
                return areas;
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Areas: ", e);
            return null;
        }
    }

    /**
     * Counts the area rows for siteId by loading every result row and taking the list size, so
     * three area documents with site "S1" give 3. If the query throws, it logs the error and
     * returns 0.
     */
    public int getAreaCount(String siteId) {
        List<AreaDetailsDB> areas = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression siteIdEx = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(ds).where(siteIdEx.equalTo(Expression.string(siteId)));

        try {
            ResultSet rs = query.execute();
            return rs.allResults().size();
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area Count: ", e);
        }
        return 0;
    }

    /**
     * Looks up one area by document id (Meta.id), so at most one row can match. The callback fires
     * exactly once: with the converted area, with null when no document has that id, or with
     * ERROR_RUNNING_QUERY when the query throws.
     */
    public void getArea(String areaDocId, OnCallback<AreaDetailsDB, DBError> onCallback) {
        List<AreaDetailsDB> areas = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DBConstant.AREA_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(ds).where(Meta.id.from(DBConstant.AREA_DS).equalTo(Expression.string(areaDocId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dict = item.getDictionary(DBConstant.AREA_DS);
                    String areaId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        AreaDetailsDB areaDetails = gson.fromJson(jsonElement, AreaDetailsDB.class);
                        areaDetails.setId(areaId);
                        onCallback.onSuccess(areaDetails);
                        return;
                    }
                }
            }
            // No matching area: report null so the caller is always answered
            onCallback.onSuccess(null);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area: ", e);
            onCallback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Synchronous form of getArea by document id. Both "not found" and a query error give null;
     * only the log tells them apart.
     */
    public AreaDetailsDB getArea(String areaId) {
        DataSource ds = DataSource.database(database).as(DBConstant.AREA_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(ds).where(Meta.id.from(DBConstant.AREA_DS).equalTo(Expression.string(areaId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dict = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        AreaDetailsDB areaDetails = gson.fromJson(jsonElement, AreaDetailsDB.class);
                        areaDetails.setId(docId);
                        return areaDetails;
                    }
                }
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area Details: ", e);
            return null;
        }
        return null;
    }

    /**
     * Fills a document with a DiscoveryDetailDB and returns the same instance so the caller can
     * pass it straight to save. When isUpdate is true, only UPDATED_BY and UPDATED_TIME are
     * stamped, so the created fields already on a fetched document are kept. When isUpdate is
     * false, the created fields are stamped and the updated fields are set to empty strings.
     */
    private MutableDocument mutableDoc(MutableDocument document, DiscoveryDetailDB discoveryDetailDB, boolean isUpdate) {
        if (isUpdate) {
            document.setString(DBConstant.UPDATED_BY, discoveryDetailDB.getUpdatedBy())
                    .setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        } else {
            document.setString(DBConstant.CREATED_BY, discoveryDetailDB.getCreatedBy())
                    .setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                    .setString(DBConstant.UPDATED_BY, "")
                    .setString(DBConstant.UPDATED_TIME, "");
        }

        // These fields are written on both paths. DOCUMENT_TYPE is always the fixed DISCOVERY_DT
        // value, while TYPE takes whatever the model's getDocumentType returns; queries must
        // filter on the correct one of the two.
        document.setString(DBConstant.DOCUMENT_TYPE, DBConstant.DISCOVERY_DT)
                .setString(DBConstant.TYPE, discoveryDetailDB.getDocumentType())
                .setString(DBConstant.DISCOVERY_ID, discoveryDetailDB.getDiscoveryId())
                .setBoolean(DBConstant.DONE, discoveryDetailDB.isDone())
                .setInt(DBConstant.SHORT_ADD, discoveryDetailDB.getShort_add())
                .setString(DBConstant.LONG_ADD, discoveryDetailDB.getLong_add())
                .setInt(DBConstant.DEVICE_CLUSTER, discoveryDetailDB.getDevice_cluster())
                .setString(DBConstant.MODEL_ID, discoveryDetailDB.getModel_id())
                .setString(DBConstant.SW_BUILD_ID, discoveryDetailDB.getSw_build_id())
                .setInt(DBConstant.DISCOVERY_NETWORK_ID, discoveryDetailDB.getNetwork_id())
                .setInt(DBConstant.DISCOVERY_AREA_ID, discoveryDetailDB.getArea_id())
                .setInt(DBConstant.DISCOVERY_ZONE_ID, discoveryDetailDB.getZone_id())
                .setInt(DBConstant.DISCOVERY_OCC_SET_ID, discoveryDetailDB.getOcc_set_id())
                .setValue(DBConstant.DISCOVERY_OLDL_ID, discoveryDetailDB.getDlSetIdList());

        return document;
    }

    /**
     * A non-empty model id becomes the document id, so the caller chooses the key. A null or empty
     * id uses the no-argument MutableDocument, whose id Couchbase Lite generates. Either way,
     * onSuccess receives the id under which the document was saved.
     */
    @Override
    public void create(DiscoveryDetailDB discoveryDetailDB, OnCallback<String, DBError> onCallback) {
        try {
            MutableDocument mutableDocument = null;
            if (discoveryDetailDB.getId() != null && discoveryDetailDB.getId().length() > 0) {
                mutableDocument = mutableDoc(new MutableDocument(discoveryDetailDB.getId()), discoveryDetailDB, false);
            } else {
                mutableDocument = mutableDoc(new MutableDocument(), discoveryDetailDB, false);
            }
            database.save(mutableDocument);

            onCallback.onSuccess(mutableDocument.getId());
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error Saving Document - Create discovery Document: ", e);
            onCallback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    @Override
    public boolean update(String areaId, DiscoveryDetailDB areaDetailsDB) {
        try {
            // A null document means no document has this id; in that case nothing is written and
            // the method returns false.
            Document document = database.getDocument(areaId);

            if(document != null) {
                // Starting from the stored document keeps any properties that mutableDoc does not
                // set, including the original created-by and created-time values.
                MutableDocument mutableDocument = document.toMutable();
                database.save(mutableDoc(mutableDocument, areaDetailsDB, true));
                return true;
            }

            return false;
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error Updating Document - Update Area: ", e);
            return false;
        }
    }

    @Override
    public List<DiscoveryDetailDB> getDiscoverDevices(String discoverId) {
        DataSource ds = DataSource.database(database).as(DBConstant.ADISCOVERY_DS);

        // Matches only the document whose id equals discoverId, under the ADISCOVERY_DS alias, and
        // again exposes the id as AREA_DOC_ID.
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.ADISCOVERY_DS), SelectResult.expression(Meta.id.from(DBConstant.ADISCOVERY_DS)).as(DBConstant.AREA_DOC_ID)).from(ds).where(Meta.id.from(DBConstant.ADISCOVERY_DS).equalTo(Expression.string(discoverId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dict = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dict != null) {
                        Map<String, Object> map = dict.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement jsonElement = gson.toJsonTree(map);
                        AreaDetailsDB areaDetails = gson.fromJson(jsonElement, AreaDetailsDB.class);
                        SubTypeIndex areaTypeItem = new SubTypeIndex();
                    }
                }
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area Details: ", e);
            return null;
        }
        return null;
    }

    /**
     * Returns whatever DatabaseHelper.deleteDocument reports for this id; if that call throws, it
     * logs the error and returns false.
     */
    @Override
    public boolean delete(String areadId) {
        try {
            return DatabaseHelper.deleteDocument(database, areadId);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to delete Area: ", e);
            return false;
        }
    }

}
