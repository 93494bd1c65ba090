/*
 * Stores and reads daylight set records in a Couchbase Lite database, and turns stored records
 * into response objects that carry full device details. Writes go through daylightMutableDoc,
 * which fills a MutableDocument with every stored field before create or update saves it. Reads
 * build a query that selects all properties under the DAYLIGHTSET_DS alias plus the document ID
 * under DAYLIGHT_SET_DOC_ID. Each row's property map is then converted into a DaylightSetDetailsDB
 * with Gson, and the ID is set back on it. Response-returning reads also look up the input and
 * output devices through the lazily resolved devices helper.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight;

import com.couchbase.lite.ArrayExpression;
import com.couchbase.lite.ArrayFunction;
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
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Each public method reads or writes the shared database field, so that field must hold an open
 * database before any of them is called.
 */
public class DaylightSetDBHelper implements IDaylightSetDBHelper {

    /**
     * Fully qualified class name, used as the log tag for every warning and error written here.
     */
    private String TAG = DaylightSetDBHelper.class.getName();

    /**
     * Set once in the constructor from the DatabaseHelper singleton, then shared by all queries
     * and saves in this class.
     */
    public Database database;

    /**
     * Device lookups go through this Lazy wrapper, so the devices helper is only resolved when
     * getDeviceDetailsResponse first calls get(). Dagger's Lazy then returns the same instance on
     * later calls.
     */
    private final Lazy<IDevicesDBHelper> iDevicesDBHelper;

    /**
     * The database is taken eagerly here. The devices helper is only stored and is not resolved
     * until it is needed.
     */
    @Inject
    public DaylightSetDBHelper(Lazy<IDevicesDBHelper> iDevicesDBHelper) {
        this.iDevicesDBHelper = iDevicesDBHelper;
        try {
            // DatabaseHelper.getInstance() is a process-wide singleton, so every instance of this
            // helper works against the same database.
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            // If getting the database throws, only a warning is logged and the database field
            // keeps its default null.
            CooperLog.w(TAG,e.getMessage());
        }
    }


    /**
     * Create a new Daylight Set in the database.
     *
     * @param daylightSetDetails The Daylight Set details to be created.
     * @param callback           Callback interface for handling success or failure.
     */
    @Override
    public void createDaylightSet(DaylightSetDetailsDB daylightSetDetails, OnCallback<String, DBError> callback) {

        try {
            MutableDocument mutableDocument;
            //if id is already present, then use it to create Document
            if (daylightSetDetails.getId() != null && daylightSetDetails.getId().length() > 0) {
                // A caller-supplied non-empty ID becomes the document ID. For example, getId()
                // returning "ds-1" saves under "ds-1", while null or "" falls to the branch below.
                mutableDocument = new MutableDocument(daylightSetDetails.getId());
                mutableDocument = daylightMutableDoc(mutableDocument, daylightSetDetails, false);
            } else {
                // With no ID given, Couchbase Lite generates a document ID. That generated ID is
                // what the callback reports after the save.
                mutableDocument = new MutableDocument();
                // Passing false makes daylightMutableDoc write the creation fields and blank
                // update fields.
                mutableDocument = daylightMutableDoc(mutableDocument, daylightSetDetails, false);
            }
            // Only a CouchbaseLiteException from this save is caught and reported as
            // ERROR_SAVING_DOCUMENT. Other exceptions reach the caller, and the callback is then
            // not invoked.
            database.save(mutableDocument);
            // onSuccess runs only after the save has returned, so the ID it reports belongs to a
            // stored document.
            callback.onSuccess(mutableDocument.getId());
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_SAVING_DOCUMENT + ex.getMessage());
            callback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }


    /**
     * Update an existing Daylight Set in the database.
     *
     * @param id                 The unique identifier of the Daylight Set to be updated.
     * @param daylightSetDetails The updated Daylight Set details.
     * @param callback           Callback interface for handling success or failure.
     */
    @Override
    public void updateDaylightSet(String id, DaylightSetDetailsDB daylightSetDetails, OnCallback<String, DBError> callback) {
        try {
            // The existing document is loaded first, so fields that daylightMutableDoc does not
            // touch on update, such as the creation fields, keep their stored values.
            Document document = database.getDocument(id);
            // A missing document is reported as ERROR_UPDATING_DOCUMENT without a log line, which
            // is the same error code a failed save gets below.
            if (document != null) {
                // toMutable gives an editable copy. The stored document changes only when that
                // copy is saved.
                MutableDocument mutableDocument = document.toMutable();
                // Passing true makes daylightMutableDoc set only the update fields, leaving the
                // creation fields as loaded. The output device array is always replaced as a
                // whole.
                database.save(daylightMutableDoc(mutableDocument, daylightSetDetails, true));
                // The ID of a loaded document is the one it was fetched with, so this reports the
                // id argument back.
                callback.onSuccess(mutableDocument.getId());
            } else {
                callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_UPDATING_DOCUMENT + ex.getMessage());
            callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }
    }

    /**
     * Get a list of all Daylight Sets of a given type in a Daylight Area.
     *
     * @param daylightArea The area in which to find the Daylight Sets.
     * @param dayLightType The type of the Daylight Sets.
     * @param callback     Callback interface for handling success or failure.
     */
    @Override
    public void getDaylightSets(String daylightArea, DaylightType dayLightType, OnCallback<List<DaylightSetDetailsResponseDB>, DBError> callback) {

        List<DaylightSetDetailsResponseDB> listDaylightSet = new ArrayList<>();
        // The alias names the data source, and it is also the key under which SelectResult.all()
        // nests each row's properties, which is why rows are read with getDictionary on that
        // alias.
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression1 = Expression.property(DBConstant.DAYLIGHT_AREA).from(DBConstant.DAYLIGHTSET_DS);
        // SelectResult.all() returns only the document's properties, not its ID, so Meta.id is
        // selected separately under DAYLIGHT_SET_DOC_ID and copied onto each model.
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);
        Expression expression2 = Expression.property(DBConstant.TYPE).from(DBConstant.DAYLIGHTSET_DS);

        // Both conditions must hold: the stored area equals daylightArea, and the stored type
        // equals the enum constant's name. For example, DaylightType.Open matches only a stored
        // type of "Open". dayLightType must not be null, or name() throws.
        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression1.equalTo(Expression.string(daylightArea)).and(expression2.equalTo(Expression.string(dayLightType.name()))));

        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                // Rows are handled in the order the query yields them. No orderBy is set, so that
                // order is not fixed by this code.
                for (Result result : resultSet) {
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    // Gson converts the map to a JSON tree and then into the model, so map keys
                    // must match the model's field names for values to land. Keys with no matching
                    // field are ignored.
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    // The ID comes from the separately selected Meta.id column, because the
                    // property map holds no document ID.
                    daylightSetDetails.setId(dayLigthSetDocId);
                    //Input And OutPutDevice Details Preparing and Adding to DayLight Object & Display
                    DaylightSetDetailsResponseDB daylightSetDetailsResponse = getDeviceDetailsResponse(daylightSetDetails);
                    // Each set is enriched with device lookups before it is added, so every row
                    // costs one input-device lookup plus one lookup per stored output device.
                    listDaylightSet.add(daylightSetDetailsResponse);
                }
                // When nothing matches, the callback still gets onSuccess, with an empty list
                // rather than an error.
                callback.onSuccess(listDaylightSet);
            } else {
                callback.onSuccess(null);
            }

        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    @Override
    public List<DaylightSetDetailsDB> getDaylightSets(String areaId) {
        List<DaylightSetDetailsDB> listDaylightSet = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression1 = Expression.property(DBConstant.DAYLIGHT_AREA).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);

        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression1.equalTo(Expression.string(areaId)));
        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                for (Result result : resultSet) {
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    // No device lookups are made here, which keeps this overload cheaper than the
                    // response-building variants.
                    listDaylightSet.add(daylightSetDetails);
                }
                // An area with no sets yields an empty list. A null return means the query failed
                // or produced no result set, so callers must check for both.
                return listDaylightSet;
            } else {
                return null;
            }

        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
            // A query failure is logged and returned as null, unlike the area-and-type overload
            // further down, which returns an empty list on failure.
            return null;
        }
    }

    /**
     * Get details of the Daylight Set(s) assigned to an input device.
     *
     * @param sensorSetId The identifier of the input device of the Daylight Set.
     * @param callback    Callback interface for handling success or failure.
     */
    @Override
    public void getDaylightSet(String sensorSetId, OnCallback<DaylightSetDetailsResponseDB, DBError> callback) {
        // DataSource and SelectResult setup for querying the database 
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        // This query matches on the stored INPUT_DEVICE value, so sensorSetId must equal the exact
        // device ID written by daylightMutableDoc.
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression1 = Expression.property(DBConstant.INPUT_DEVICE).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);

        // Create a query to retrieve Daylight Set details
        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression1.equalTo(Expression.string(sensorSetId)));

        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                for (Result result : resultSet) {
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    //Input And OutPutDevice Details Preparing and Adding to DayLight Object & Display
                    DaylightSetDetailsResponseDB daylightSetDetailsResponse = getDeviceDetailsResponse(daylightSetDetails);
                    // onSuccess is called inside the loop, so the callback receives one call for
                    // each matching set, each carrying a single enriched response.
                    callback.onSuccess(daylightSetDetailsResponse);
                }
            } else {
                // NO_DATA_FOUND is reported only on this null-result-set branch.
                callback.onError(DBError.NO_DATA_FOUND);
            }
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    @Override
    public DaylightSetDetailsDB getDaylightSet(String sensorSetId) {

        // DataSource and SelectResult setup for querying the database 
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression1 = Expression.property(DBConstant.INPUT_DEVICE).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);

        // Create a query to retrieve Daylight Set details
        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression1.equalTo(Expression.string(sensorSetId)));

        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                //only the first result is used
                Iterator<Result> resultIterator = resultSet.iterator();
                // Only the first matching row is read. With several sets on one input device,
                // which one comes first is not fixed because the query has no ordering.
                if (resultIterator.hasNext()) {
                    Result result = resultIterator.next();
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    return daylightSetDetails;
                } else {
                    // No match yields null, which is the same as a query failure, so callers
                    // cannot tell the two apart from the return value.
                    return null;
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
            return null;
        }
    }

    @Override
    public DaylightSetDetailsDB getDaylightSetDetailsDB(String daylightSetId) {

        // DataSource and SelectResult setup for querying the database 
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);

        // The same Meta.id expression serves as both the selected ID column and the filter, so the
        // row's ID always equals daylightSetId.
        Expression expression = Meta.id.from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(expression).as(DBConstant.DAYLIGHT_SET_DOC_ID);

        // Create a query to retrieve Daylight Set details
        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression.equalTo(Expression.string(daylightSetId)));

        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                //there should be only one result exists
                Iterator<Result> resultIterator = resultSet.iterator();
                if (resultIterator.hasNext()) {
                    Result result = resultIterator.next();
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    // The returned model has no device details. Use getDaylightSetFromId to get a
                    // response object that includes them.
                    return daylightSetDetails;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
            return null;
        }
    }

    /**
     * Get the Daylight Set assigned to an input device, with its device details.
     *
     * @param sensorSetId The identifier of the input device of the Daylight Set.
     */
    @Override
    public DaylightSetDetailsResponseDB getDaylightSetResponse(String sensorSetId) {
        // DataSource and SelectResult setup for querying the database 
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression1 = Expression.property(DBConstant.INPUT_DEVICE).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);

        // Create a query to retrieve Daylight Set details
        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression1.equalTo(Expression.string(sensorSetId)));

        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                //only the first result is used
                Iterator<Result> resultIterator = resultSet.iterator();
                // Only the first row is converted and enriched, so device lookups are made for one
                // set at most.
                if (resultIterator.hasNext()) {
                    Result result = resultIterator.next();
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    //Input And OutPutDevice Details Preparing and Adding to DayLight Object & Display
                    DaylightSetDetailsResponseDB daylightSetDetailsResponse = getDeviceDetailsResponse(daylightSetDetails);
                    return daylightSetDetailsResponse;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            // Failures are logged with a fixed message rather than a DBError code, and callers see
            // only a null return.
            CooperLog.e(TAG, "Failed to get DayLight Set Response: " + e.getMessage());
            return null;
        }
    }

    /**
     * Count the Daylight Sets in a Daylight Area.
     *
     * @param daylightArea The area in which to count the Daylight Sets.
     */
    @Override
    public int getDaylightSetsCount(String daylightArea) {

        // DataSource and SelectResult setup for querying the database 
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        // Full rows and IDs are fetched even though only their number is used, so counting costs
        // as much as reading the area's sets.
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression = Expression.property(DBConstant.DAYLIGHT_AREA).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);

        // Create a query to count Daylight Sets in a specific Daylight Area
        Query dayligtAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression.equalTo(Expression.string(daylightArea)));
        try {
            ResultSet resultSet = dayligtAreaQuery.execute();
            if (resultSet != null) {
                // allResults() loads every matching row into memory, and the size of that list is
                // the count. For example, three sets in the area give 3.
                List<Result> listResult = resultSet.allResults();
                return listResult.size();
            } else {
                // A null result set and a failed query both report 0, the same as an empty area.
                return 0;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get DayLight Set Count: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Get the details of a Daylight Set by its unique identifier.
     *
     * @param daylightSetDocId The unique identifier of the Daylight Set.
     */
    @Override
    public DaylightSetDetailsResponseDB getDaylightSetFromId(String daylightSetDocId) {
        // DataSource and SelectResult setup for querying the database 
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);

        // As in getDaylightSetDetailsDB, the Meta.id expression both selects the ID and filters on
        // it, so at most one document matches.
        Expression expression = Meta.id.from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(expression).as(DBConstant.DAYLIGHT_SET_DOC_ID);

        // Create a query to retrieve Daylight Set details
        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression.equalTo(Expression.string(daylightSetDocId)));

        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                Iterator<Result> resultIterator = resultSet.iterator();
                if (resultIterator.hasNext()) {
                    Result result = resultIterator.next();
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    //Input And OutPutDevice Details Preparing and Adding to DayLight Object & Display
                    DaylightSetDetailsResponseDB daylightSetDetailsResponse = getDeviceDetailsResponse(daylightSetDetails);
                    return daylightSetDetailsResponse;
                } else {
                    return null;
                }
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get DayLight Set: " + e.getMessage());
            return null;
        }
        // Execution reaches this return only when execute() produced a null result set. An empty
        // result returns null inside the block above.
        return null;
    }

    /**
     * Delete a Daylight Set by its unique identifier.
     *
     * @param daylightSetDocId The unique identifier of the Daylight Set to be deleted.
     */
    @Override
    public boolean deleteDaylightSet(String daylightSetDocId) {

        try {
            return DatabaseHelper.deleteDocument(database, daylightSetDocId);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to delete DayLight Set: " + e.getMessage());
            // A CouchbaseLiteException during removal is logged and turned into false, so callers
            // see one false for any failure path this method catches.
            return false;
        }
    }

    @Override
    public List<DaylightSetDetailsDB> getDaylightSets(String daylightArea, DaylightType dayLightType) {

        List<DaylightSetDetailsDB> listDaylightSet = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression1 = Expression.property(DBConstant.DAYLIGHT_AREA).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);
        Expression expression2 = Expression.property(DBConstant.TYPE).from(DBConstant.DAYLIGHTSET_DS);

        Query dayLigthAreaQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression1.equalTo(Expression.string(daylightArea)).and(expression2.equalTo(Expression.string(dayLightType.name()))));

        try {
            ResultSet resultSet = dayLigthAreaQuery.execute();
            if (resultSet != null) {
                for (Result result : resultSet) {
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    listDaylightSet.add(daylightSetDetails);
                }
                // No matches yield an empty list.
                return listDaylightSet;
            }
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
        }
        // Reached after a logged query failure or a null result set, so failures also come back as
        // an empty list, never null.
        return listDaylightSet;
    }

    @Override
    public List<DaylightSetDetailsDB> getDayLightSetFromDeviceOutPutList(String deviceId) {
        List<DaylightSetDetailsDB> listDaylight = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression2 = Expression.property(DBConstant.TYPE).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);
        // OUTPUT_DEVICES holds an array of dictionaries, each written by daylightMutableDoc with
        // an assigned flag and an ID under OUTPUT_DEVICE_ZONEORDEVICEID.
        Expression expression3 = Expression.property(DBConstant.OUTPUT_DEVICES).from(DBConstant.DAYLIGHTSET_DS);

        // ANY ... SATISFIES matches a set if at least one element's ID equals deviceId. For
        // example, a list of entries A and B matches deviceId B. The dotted variable path reads
        // that field from each element.
        Query dayligtQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression2.equalTo(Expression.string(DaylightType.Open.name())).and(ArrayExpression.any(ArrayExpression.variable("outputDevice")).in(expression3)
                        .satisfies(ArrayExpression.variable("outputDevice." + DBConstant.OUTPUT_DEVICE_ZONEORDEVICEID).equalTo(Expression.string(deviceId)))));
        try {
            ResultSet resultSet = dayligtQuery.execute();
            if (resultSet != null) {
                for (Result result : resultSet) {
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    listDaylight.add(daylightSetDetails);
                }
                // A set is returned once even if deviceId appears in several of its output
                // entries, because the filter is evaluated per document.
                return listDaylight;
            }
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
        }
        // A query failure is logged and then reported the same way as no matches, as an empty
        // list.
        return listDaylight;
    }

    @Override
    public List<DaylightSetDetailsDB> getDayLightSetByInputDevice(String deviceId, DaylightType dayLightType) {
        List<DaylightSetDetailsDB> listDaylightSet = new ArrayList<>();
        DataSource dataSource = DataSource.database(database).as(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult = SelectResult.all().from(DBConstant.DAYLIGHTSET_DS);
        Expression expression2 = Expression.property(DBConstant.TYPE).from(DBConstant.DAYLIGHTSET_DS);
        SelectResult selectResult1 = SelectResult.expression(Meta.id.from(DBConstant.DAYLIGHTSET_DS)).as(DBConstant.DAYLIGHT_SET_DOC_ID);
        Expression expression3 = Expression.property(DBConstant.INPUT_DEVICE).from(DBConstant.DAYLIGHTSET_DS);

        Query dayLigthQuery = QueryBuilder
                .select(selectResult, selectResult1)
                .from(dataSource)
                .where(expression3.equalTo(Expression.string(deviceId)).and(expression2.equalTo(Expression.string(dayLightType.name()))));

        try {
            ResultSet resultSet = dayLigthQuery.execute();
            if (resultSet != null) {
                for (Result result : resultSet) {
                    Dictionary dictionary = result.getDictionary(DBConstant.DAYLIGHTSET_DS);
                    String dayLigthSetDocId = result.getString(DBConstant.DAYLIGHT_SET_DOC_ID);
                    Map<String, Object> mapDoc = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    DaylightSetDetailsDB daylightSetDetails = gson.fromJson(gson.toJsonTree(mapDoc), DaylightSetDetailsDB.class);
                    daylightSetDetails.setId(dayLigthSetDocId);
                    listDaylightSet.add(daylightSetDetails);
                }
                return listDaylightSet;
            }
        } catch (CouchbaseLiteException ex) {
            CooperLog.e(TAG, DBError.ERROR_RUNNING_QUERY + ex.getMessage());
        }
        // A failure or a null result set falls through to this return, which gives the list
        // unchanged and therefore empty.
        return listDaylightSet;

    }


    /**
     * Resolves the device IDs stored in a set into full device records. The input device gets one
     * lookup, and each output entry gets one lookup by its ID.
     */
    private DaylightSetDetailsResponseDB getDeviceDetailsResponse(DaylightSetDetailsDB daylightSetDetails) {
        List<DeviceDetailsDB> outputDeviceList = new ArrayList<>();

        DeviceDetailsDB sensorDeviceDetails = null;
        // A set with no input device skips the lookup and leaves the response's input device as
        // null.
        if (daylightSetDetails.getInputDevice() != null) {
            // iDevicesDBHelper.get() resolves the Lazy on first use. The lookup result may itself
            // be null, and it is passed on unchanged.
            sensorDeviceDetails = iDevicesDBHelper.get().getDevice(daylightSetDetails.getInputDevice());

        }

        // A null output list gives an empty device array rather than null.
        if (daylightSetDetails.getOutputDevices() != null) {
            for (OutputDevices temp : daylightSetDetails.getOutputDevices()) {
                DeviceDetailsDB deviceDetails = iDevicesDBHelper.get().getDevice(temp.getId());
                // Entries whose device is not found are dropped silently. For example, three
                // stored outputs with one unknown ID give a two-element array, and there is no
                // placeholder keeping positions aligned.
                if (deviceDetails != null)
                    outputDeviceList.add(deviceDetails);
            }
        }

        // toArray with a presized array copies the found devices in stored order into the
        // response's array type.
        return getResponseObject(daylightSetDetails, sensorDeviceDetails, outputDeviceList.toArray(new DeviceDetailsDB[outputDeviceList.size()]));

    }

    /**
     * Only the fields below are copied. Creation and update data and the sensor id are not set on
     * the response here.
     */
    private DaylightSetDetailsResponseDB getResponseObject(DaylightSetDetailsDB daylightSetDetailsDB, DeviceDetailsDB inputDevice, DeviceDetailsDB[] outputDevices) {
        DaylightSetDetailsResponseDB response = new DaylightSetDetailsResponseDB();
        // Device records come from the caller. Only scalar fields are copied from the stored model
        // below.
        response.setInputDevice(inputDevice);
        response.setOutputDevices(outputDevices);

        // The ID copied here is the one set from Meta.id after Gson conversion, because the stored
        // properties do not contain it.
        response.setId(daylightSetDetailsDB.getId());
        response.setDocumentType(daylightSetDetailsDB.getDocumentType());
        response.setName(daylightSetDetailsDB.getName());
        response.setType(daylightSetDetailsDB.getType());
        response.setEnabled(daylightSetDetailsDB.isEnabled());
        response.setGain(daylightSetDetailsDB.getGain());
        response.setTestMode(daylightSetDetailsDB.isTestMode());
        response.setOldlAddress(daylightSetDetailsDB.getOldlAddress());
        response.setSensorAssigned(daylightSetDetailsDB.isSensorAssigned());
        response.setUnit(daylightSetDetailsDB.getUnit());
        response.setDaylight_area(daylightSetDetailsDB.getDaylight_area());

        return response;
    }

    /**
     * Fills a document with every stored set field. On create it stamps creation fields, and on
     * update it stamps update fields. The same document is returned, so callers can save it
     * directly.
     */
    private MutableDocument daylightMutableDoc(MutableDocument mutableDocument, DaylightSetDetailsDB daylightSetDetails, boolean isUpdate) {

        // The output device array is rebuilt from scratch on every write, so an update replaces
        // the whole stored list. A null or empty list is stored as an empty array.
        MutableArray mutableArrayValue = new MutableArray();
        if (daylightSetDetails.getOutputDevices() != null && daylightSetDetails.getOutputDevices().size() > 0) {
            for (OutputDevices temp : daylightSetDetails.getOutputDevices()) {
                // Each entry stores the assigned flag and the ID under the key that
                // getDayLightSetFromDeviceOutPutList queries. Changing that key breaks that
                // lookup.
                mutableArrayValue.addDictionary(new MutableDictionary()
                        .setBoolean(DBConstant.OUTPUT_DEVICE_ISZONEASSIGNED, temp.isZoneAssigned())
                        .setString(DBConstant.OUTPUT_DEVICE_ZONEORDEVICEID, temp.getId()));
            }
        }

        // On create, the update fields are written as empty strings, so a new document holds both
        // keys from the start.
        if (!isUpdate) {
            mutableDocument
                    .setString(DBConstant.CREATED_BY, daylightSetDetails.getCreatedBy())
                    .setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                    .setString(DBConstant.UPDATED_BY, "")
                    .setString(DBConstant.UPDATED_TIME, "");
        } else {
            // On update, only these two fields change. The creation fields stay as loaded from the
            // existing document because they are not written here.
            mutableDocument
                    .setString(DBConstant.UPDATED_BY, daylightSetDetails.getUpdatedBy())
                    .setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        }

        mutableDocument
                .setString(DBConstant.DOCUMENT_TYPE, DBConstant.DAYLIGHTSET_DT)
                .setString(DBConstant.NAME, daylightSetDetails.getName())
                .setString(DBConstant.TYPE, daylightSetDetails.getType())
                .setInt(DBConstant.GAIN, daylightSetDetails.getGain())
                .setString(DBConstant.DAYLIGHT_AREA, daylightSetDetails.getDaylight_area())
                .setBoolean(DBConstant.IS_ENABLED, daylightSetDetails.isEnabled())
                .setInt(DBConstant.OLDLADDRESS, daylightSetDetails.getOldlAddress())
                .setArray(DBConstant.OUTPUT_DEVICES, mutableArrayValue)
                .setString(DBConstant.INPUT_DEVICE, daylightSetDetails.getInputDevice())
                .setBoolean(DBConstant.IS_SENSOR_ASSIGNED, daylightSetDetails.isSensorAssigned())
                .setString(DBConstant.SENSOR_ID, daylightSetDetails.getSensorId())
                .setString(DBConstant.UNIT, daylightSetDetails.getUnit())
                .setBoolean(DBConstant.IS_TEST_MODE_ENABLED, daylightSetDetails.isTestMode());

        // The caller's document is modified in place and also returned, so create and update can
        // reassign or save the result directly.
        return mutableDocument;
    }

}
