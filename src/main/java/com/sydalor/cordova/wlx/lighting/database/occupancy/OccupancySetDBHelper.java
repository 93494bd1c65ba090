/*
 * Stores and reads occupancy-set records as Couchbase Lite documents in the database that the
 * constructor fetches once. Create and update both pass the model through occSetMutableDoc, which
 * flattens it into document properties, then save it and report the document ID through the
 * callback. Reads query the same aliased data source, turn each row's property map into the model
 * through a Gson JSON tree, and copy the document ID into it. Each lookup has a callback form and
 * a return-value form. Deletion goes through the shared database helper and reports the outcome as
 * a boolean.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy;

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
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OccupancySetDBHelper implements IOccupancySetDBHelper {
    private static String TAG = OccupancySetDBHelper.class.getName();
    /**
     * Every query and save runs against this handle. It stays null if fetching the database failed
     * during construction.
     */
    public Database database;

    @Inject
    public OccupancySetDBHelper() {
        // The database comes from the shared DatabaseHelper instance, so every helper built this
        // way works on the same database object that the instance hands out.
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            // The exception is only logged, so the helper is still built but its database field
            // remains null.
            CooperLog.w(TAG, e.getMessage());
        }
    }

    @Override
    public void createOccupancySet(OccupancySetDetailsDB detailsDB, OnCallback<String, DBError> callback) {
        CooperLog.d(TAG, "Creating occupancySet in database");
        try {
            MutableDocument mutableDocument;
            // A non-empty model ID becomes the document ID. A null or empty ID uses the
            // no-argument constructor, which lets Couchbase Lite generate an ID.
            if (detailsDB.getId() != null && detailsDB.getId().length() > 0) {
                mutableDocument = new MutableDocument(detailsDB.getId());
                // Passing false makes occSetMutableDoc stamp the creator and creation time and
                // blank the update fields.
                mutableDocument = occSetMutableDoc(mutableDocument, detailsDB, false);
            } else {
                mutableDocument = new MutableDocument();
                mutableDocument = occSetMutableDoc(mutableDocument, detailsDB, false);
            }
            database.save(mutableDocument);
            // The callback receives the ID that was actually saved, whether it was supplied or
            // generated.
            callback.onSuccess(mutableDocument.getId());
            CooperLog.d(TAG, "successfully created occupancySet");
        } catch (CouchbaseLiteException e) {
            // Only CouchbaseLiteException is caught here; any other exception thrown while
            // building or saving the document propagates to the caller.
            CooperLog.e(TAG, DBError.ERROR_SAVING_DOCUMENT + e.getMessage());
            callback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }

    }

    @Override
    public void updateOccupancySet(String docId, OccupancySetDetailsDB detailsDB, OnCallback<String, DBError> callback) {
        CooperLog.d(TAG, "Updating occupancySet in database");
        try {
            // Couchbase Lite returns null for an ID that does not exist, which is handled by the
            // else branch below.
            Document document = database.getDocument(docId);
            if (document != null) {
                // The mutable copy keeps the stored properties, so the creator and creation time
                // survive because the update branch of occSetMutableDoc never touches them.
                MutableDocument mutableDocument = document.toMutable();
                mutableDocument = occSetMutableDoc(mutableDocument, detailsDB, true);
                database.save(mutableDocument);
                callback.onSuccess(mutableDocument.getId());
                CooperLog.d(TAG, "successfully updated occupancySet");
            } else {
                // A missing document is reported with the same update error as a failed save, but
                // nothing is logged.
                callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, DBError.ERROR_UPDATING_DOCUMENT + e.getMessage());
            callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }

    }

    @Override
    public void getOccupancySets(String areaId, OnCallback<List<OccupancySetDetailsDB>, DBError> callback) {
        CooperLog.d(TAG, "Getting occupancySets from database for the areaID : " + areaId);
        List<OccupancySetDetailsDB> listOfOccupancySet = new ArrayList<>();
        // Aliasing the source makes SelectResult.all() nest each document's properties under this
        // alias key in the result row.
        DataSource dataSource = DataSource.database(database).as(DBConstant.OCCUPANCY_SET_DS);
        Query query;
        SelectResult selectResult = SelectResult.all().from(DBConstant.OCCUPANCY_SET_DS);
        // The document ID is selected separately because it is metadata, not one of the stored
        // properties, and it gets its own alias for reading back.
        SelectResult.As selectDocId = SelectResult.expression(Meta.id.from(DBConstant.OCCUPANCY_SET_DS));
        Expression expression = Expression.property(DBConstant.OCC_AREA).from(DBConstant.OCCUPANCY_SET_DS);
        query = QueryBuilder.selectDistinct(selectResult, selectDocId.as(DBConstant.OCC_SET_DOC_ID)).
                from(dataSource).
                where(expression.equalTo(Expression.string(areaId)));
        try {
            ResultSet result = query.execute();
            if (result != null) {
                for (Result r : result) {
                    // The dictionary is read by the data-source alias because all() nested the
                    // properties there.
                    Dictionary dict = r.getDictionary(DBConstant.OCCUPANCY_SET_DS);
                    String docID = r.getString(DBConstant.OCC_SET_DOC_ID);
                    Map<String, Object> res = dict.toMap();
                    Gson gson = new GsonBuilder().create();
                    // Serialising the map to a JSON tree and then deserialising it lets Gson match
                    // property names to model fields by its usual field-name rules.
                    OccupancySetDetailsDB occupancySet = gson.fromJson(gson.toJsonTree(res), OccupancySetDetailsDB.class);
                    // The ID is set after conversion because the property map holds no document
                    // ID.
                    occupancySet.setId(docID);
                    listOfOccupancySet.add(occupancySet);
                }
                // When no document matches, the callback receives an empty list rather than null.
                callback.onSuccess(listOfOccupancySet);
                CooperLog.d(TAG, "successfully retrieved occupancySets list");
            } else {
                // Null is delivered only when execute itself returned no result set.
                callback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + e.getMessage());
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    @Override
    public List<OccupancySetDetailsDB> getOccupancySets(String areaId) {
        CooperLog.d(TAG, "Getting occupancySets from database for the areaId : " + areaId);
        List<OccupancySetDetailsDB> listOfOccupancySet = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(DBConstant.OCCUPANCY_SET_DS);
        Query query;
        SelectResult selectResult = SelectResult.all().from(DBConstant.OCCUPANCY_SET_DS);
        SelectResult.As selectDocId = SelectResult.expression(Meta.id.from(DBConstant.OCCUPANCY_SET_DS));
        Expression expression = Expression.property(DBConstant.OCC_AREA).from(DBConstant.OCCUPANCY_SET_DS);
        query = QueryBuilder.selectDistinct(selectResult, selectDocId.as(DBConstant.OCC_SET_DOC_ID)).
                from(dataSource).
                where(expression.equalTo(Expression.string(areaId)));
        try {
            ResultSet result = query.execute();
            if (result != null) {
                for (Result r : result) {
                    Dictionary dict = r.getDictionary(DBConstant.OCCUPANCY_SET_DS);
                    String docID = r.getString(DBConstant.OCC_SET_DOC_ID);
                    Map<String, Object> res = dict.toMap();
                    Gson gson = new GsonBuilder().create();
                    OccupancySetDetailsDB occupancySet = gson.fromJson(gson.toJsonTree(res), OccupancySetDetailsDB.class);
                    occupancySet.setId(docID);
                    listOfOccupancySet.add(occupancySet);
                }
                return listOfOccupancySet;
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + e.getMessage());
            return null;
        }
    }

    @Override
    public void getOccupancySet(String docId, OnCallback<OccupancySetDetailsDB, DBError> callback) {
        CooperLog.d(TAG, "Getting occupancySets from database for the docId : " + docId);
        DataSource dataSource = DataSource.database(database).as(DBConstant.OCCUPANCY_SET_DS);
        Query query;
        SelectResult selectResult = SelectResult.all().from(DBConstant.OCCUPANCY_SET_DS);
        SelectResult.As selectDocId = SelectResult.expression(Meta.id.from(DBConstant.OCCUPANCY_SET_DS));
        // Filtering on Meta.id instead of a property restricts the query to the single document
        // with that ID.
        Expression expression = Meta.id.from(DBConstant.OCCUPANCY_SET_DS);
        query = QueryBuilder.selectDistinct(selectResult, selectDocId.as(DBConstant.OCC_SET_DOC_ID)).
                from(dataSource).
                where(expression.equalTo(Expression.string(docId)));
        try {
            ResultSet result = query.execute();
            if (result != null) {
                for (Result r : result) {
                    Dictionary dict = r.getDictionary(DBConstant.OCCUPANCY_SET_DS);
                    String docID = r.getString(DBConstant.OCC_SET_DOC_ID);
                    Map<String, Object> res = dict.toMap();
                    Gson gson = new GsonBuilder().create();
                    OccupancySetDetailsDB occupancySet = gson.fromJson(gson.toJsonTree(res), OccupancySetDetailsDB.class);
                    occupancySet.setId(docID);
                    // onSuccess runs with the matching row. If no document has this ID, the
                    // callback receives null.
                    callback.onSuccess(occupancySet);
                    CooperLog.d(TAG, "Successfully retried occupancySets from database");
                    // Returning here stops after the first row, so the else-free fall-through
                    // below only runs for an empty result set.
                    return;
                }
                callback.onSuccess(null);
            } else {
                callback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + e.getMessage());
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    @Override
    public OccupancySetDetailsDB getOccupancySet(String docId) {
        CooperLog.d(TAG, "Getting occupancySets from database for the docId : " + docId);
        DataSource dataSource = DataSource.database(database).as(DBConstant.OCCUPANCY_SET_DS);
        Query query;
        SelectResult selectResult = SelectResult.all().from(DBConstant.OCCUPANCY_SET_DS);
        SelectResult.As selectDocId = SelectResult.expression(Meta.id.from(DBConstant.OCCUPANCY_SET_DS));
        Expression expression = Meta.id.from(DBConstant.OCCUPANCY_SET_DS);
        query = QueryBuilder.selectDistinct(selectResult, selectDocId.as(DBConstant.OCC_SET_DOC_ID)).
                from(dataSource).
                where(expression.equalTo(Expression.string(docId)));
        try {
            ResultSet result = query.execute();
            if (result != null) {
                for (Result r : result) {
                    Dictionary dict = r.getDictionary(DBConstant.OCCUPANCY_SET_DS);
                    String docID = r.getString(DBConstant.OCC_SET_DOC_ID);
                    Map<String, Object> res = dict.toMap();
                    Gson gson = new GsonBuilder().create();
                    OccupancySetDetailsDB occupancySet = gson.fromJson(gson.toJsonTree(res), OccupancySetDetailsDB.class);
                    occupancySet.setId(docID);
                    CooperLog.d(TAG, "Successfully retried occupancySets from database");
                    return occupancySet;
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + e.getMessage());
            return null;
        }
        // This line is reached when the result set has no rows, so a missing ID looks the same to
        // callers as a failed query.
        return null;
    }

    @Override
    public boolean deleteOccupancySet(String docId) {
        CooperLog.d(TAG, "Deleting occupancySets from database for the docId : " + docId);
        try {
            // A false result from the helper is passed straight back without logging.
            if (!DatabaseHelper.deleteDocument(database, docId)) {
                return false;
            }
            CooperLog.d(TAG, "Successfully deleted occupancySets from database, deleted docId : " + docId);
            return true;
        } catch (CouchbaseLiteException e) {
            // The failure is logged with the running-query error text even though it comes from a
            // delete.
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + e.getMessage());
            return false;
        }
    }


    private MutableDocument occSetMutableDoc(MutableDocument mutableDocument, OccupancySetDetailsDB details, boolean
            isUpdated) {
        CooperLog.d(TAG, "Creating mutableDoc for occupancySet details");
        // The assigned-zones array is rebuilt from the model on every call, so it replaces
        // whatever array the document held.
        MutableArray mutableArray = new MutableArray();
        if (details.getAssignedZones() != null) {
            for (AssignedGroup assignedGroup : details.getAssignedZones()) {
                // Each zone becomes a dictionary. A null eLevel defaults to oLevel halved by
                // integer division, so an oLevel of 75 gives 37 and 0 gives 0.
                mutableArray.addDictionary(new MutableDictionary()
                        .setString(DBConstant.ID, assignedGroup.getId())
                        .setInt(DBConstant.OLEVEL, assignedGroup.getOLevel())
                        .setInt(DBConstant.ELEVEL, assignedGroup.getELevel() == null ? Math.round(assignedGroup.getOLevel() / 2) : assignedGroup.getELevel())
                        .setInt(DBConstant.UOLEVEL, assignedGroup.getUOLevel()));
            }
        }
        // The update branch sets only the updater and a fresh update timestamp in the default date
        // format.
        if (isUpdated) {
            mutableDocument.setValue(DBConstant.UPDATED_BY, details.getUpdatedBy())
                    .setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        } else {
            // New documents record the creator and creation time, while the update fields start as
            // empty strings.
            mutableDocument.setString(DBConstant.CREATED_BY, details.getCreatedBy())
                    .setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                    .setValue(DBConstant.UPDATED_BY, "")
                    .setString(DBConstant.UPDATED_TIME, "");
        }

        // These properties are written on both create and update, so every call overwrites them
        // from the model. Document type is always the occupancy-set type. A null ESM flag defaults
        // to true. A null energy hold time defaults to holdTime halved by integer division, so 90
        // gives 45 and 15 gives 7.
        mutableDocument.setString(DBConstant.DOCUMENT_TYPE, DBConstant.OCCUPANCY_SET_DT)
                .setString(DBConstant.NAME, details.getName())
                .setBoolean(DBConstant.IS_DEFAULT, details.isDefault())
                .setBoolean(DBConstant.IS_OCCUPANCYMODE, details.isOccupancyMode())
                .setInt(DBConstant.HOLD_TIME, details.getHoldTime())
                .setBoolean(DBConstant.IS_ESM_ENABLED, details.getIsEsmEnabled() == null ? true : details.getIsEsmEnabled())
                .setInt(DBConstant.ENERGY_HOLD_TIME, details.getEnergyHoldTime() == null ? Math.round(details.getHoldTime() / 2) : details.getEnergyHoldTime())
                .setBoolean(DBConstant.IS_OCCUPIED, details.isOccupied())
                .setBoolean(DBConstant.IS_TESTMODE, details.isTestMode())
                .setBoolean(DBConstant.IS_AUTO_HOLDTIME, details.isAutoHoldTime())
                .setString(DBConstant.OCC_AREA, details.getOcc_area())
                .setArray(DBConstant.ASSIGNED_ZONES, mutableArray)
                .setInt(DBConstant.OCC_SET_ADDRESS, details.getOccSetAddress())
                .setBoolean(DBConstant.IS_OCCUPANCY_SET_ENABLED, details.getOccupancySetEnabled());

        return mutableDocument;
    }
}
