/*
 * Stores and reads floor records as Couchbase Lite documents in the shared database obtained from
 * DatabaseHelper. createFloor turns a FloorDetailsDB into a MutableDocument through
 * floorMutableDoc, saves it and reports the document id through the callback. The two getFloors
 * variants run the same query on the SITE property and map each row back into FloorDetailsDB with
 * Gson, one answering through a callback and one by return value.
 * DatabaseHelper.getInstance(Context) must have run before this singleton is first created, or its
 * database stays null.
 */
package com.sydalor.cordova.wlx.lighting.database.floors;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableArray;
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
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IFloorDBHelper;
import com.sydalor.cordova.wlx.lighting.database.floors.models.FloorDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.sydalor.cordova.wlx.lighting.database.DBConstant.*;

public class FloorDBHelper implements IFloorDBHelper {

    private final static String TAG = FloorDBHelper.class.getSimpleName();
    /**
     * Lazily created single instance; getInstance builds it on the first call and returns the same
     * object afterwards.
     */
    private static FloorDBHelper floorDBHelper;
    /**
     * Set once in the constructor; it stays null when DatabaseHelper had no Context yet, because
     * that getInstance throws and the error is only logged.
     */
    public Database database;

    public static FloorDBHelper getInstance() {
        if (floorDBHelper == null) {
            floorDBHelper = new FloorDBHelper();
        }
        return floorDBHelper;
    }

    private FloorDBHelper() {
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.e(TAG, "Floor DB Error: " + e.getMessage());
        }
    }

    @Override
    public void createFloor(FloorDetailsDB floor, OnCallback<String, DBError> callback) {
        try {
            MutableDocument mutableDoc;
            // A non-empty id becomes the document id, so a caller can choose it; otherwise
            // MutableDocument() has Couchbase Lite generate one, which is why the id reported
            // below is read back from the document.
            if (floor.getId() != null && floor.getId().length() > 0) {
                mutableDoc = new MutableDocument(floor.getId());
                mutableDoc = floorMutableDoc(mutableDoc, floor, false);
            } else {
                mutableDoc = new MutableDocument();
                mutableDoc = floorMutableDoc(mutableDoc, floor, false);
            }
            database.save(mutableDoc);
            callback.onSuccess(mutableDoc.getId());
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to save the document: " + e.getMessage());
            callback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    @Override
    public void updateFloor(String documentId, FloorDetailsDB floor, OnCallback<String, DBError> callback) {
    }

    @Override
    public void getFloors(String siteId, OnCallback<List<FloorDetailsDB>, DBError> callback) {
        List<FloorDetailsDB> floorList = new ArrayList<>();
        // The alias FLOORS_DS names both the data source and the all-properties column, so each
        // row's body is read with getDictionary(FLOORS_DS) and its id under FLOOR_DOC_ID.
        DataSource ds = DataSource.database(database).as(FLOORS_DS);
        Expression expr = Expression.property(SITE).from(FLOORS_DS);
        // Rows are chosen only by SITE equal to siteId, with no ordering clause; for example
        // siteId "s1" matches every document whose SITE property is the string "s1".
        Query query = QueryBuilder.select(SelectResult.all().from(FLOORS_DS)
                ,SelectResult.expression(Meta.id.from(FLOORS_DS)).as(FLOOR_DOC_ID))
                .from(ds).where(expr.equalTo(Expression.string(siteId)));
        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                Iterator<Result> rsItr = rs.iterator();
                while (rsItr.hasNext()) {
                    Result result = rsItr.next();
                    Dictionary dict = result.getDictionary(FLOORS_DS);
                    String docId= result.getString(FLOOR_DOC_ID);
                    Map<String, Object> objectResult = dict.toMap();
                    Gson gson = new GsonBuilder()
                            .create();
                    // The map goes through a Gson JSON tree into FloorDetailsDB; stored keys with
                    // no matching field are ignored by Gson.
                    FloorDetailsDB floor = gson.fromJson(gson.toJsonTree(objectResult), FloorDetailsDB.class);
                    // The body written by floorMutableDoc holds no id, so the id comes from
                    // Meta.id.
                    floor.setId(docId);
                    floorList.add(floor);
                }
                // No matching documents yields an empty list, not null; null is passed only when
                // execute returns no result set.
                callback.onSuccess(floorList);
            } else {
                callback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get floors: " + e.getMessage());
            callback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    /**
     * Same query and mapping as the callback variant, but returns the list directly: empty when
     * nothing matches, null when the result set is absent or the query throws, so callers must
     * check for null.
     */
    @Override
    public List<FloorDetailsDB> getFloors(String siteId) {
        List<FloorDetailsDB> floorList = new ArrayList<>();
        DataSource ds = DataSource.database(database).as(FLOORS_DS);
        Expression expr = Expression.property(SITE).from(FLOORS_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(FLOORS_DS)
                ,SelectResult.expression(Meta.id.from(FLOORS_DS)).as(FLOOR_DOC_ID))
                .from(ds).where(expr.equalTo(Expression.string(siteId)));
        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                Iterator<Result> rsItr = rs.iterator();
                while (rsItr.hasNext()) {
                    Result result = rsItr.next();
                    Dictionary dict = result.getDictionary(FLOORS_DS);
                    String docId= result.getString(FLOOR_DOC_ID);
                    Map<String, Object> objectResult = dict.toMap();
                    Gson gson = new GsonBuilder()
                            .create();
                    FloorDetailsDB floor = gson.fromJson(gson.toJsonTree(objectResult), FloorDetailsDB.class);
                    floor.setId(docId);
                    floorList.add(floor);
                }
                return floorList;
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get floors: " + e.getMessage());
            return null;
        }
    }

    /**
     * Builds the floor document body; createFloor passes isUpdating as false, so from the shown
     * callers only the else branch runs.
     */
    private MutableDocument floorMutableDoc(MutableDocument mutableDocument, FloorDetailsDB floor, boolean isUpdating) {
        // A null area list is stored as an empty array rather than left out.
        MutableArray array = new MutableArray();
        if (floor.getArea() != null) {
            for (String dt : floor.getArea()) {
                array.addString(dt);
            }
        }
        if (isUpdating) {
            mutableDocument.setString(UPDATED_BY, floor.getUpdatedBy())
                    .setString(UPDATED_TIME, floor.getUpdatedTime());
        } else {
            mutableDocument.setString(CREATED_BY, floor.getCreatedBy())
                    .setString(CREATED_TIME, floor.getCreatedTime())
                    .setString(UPDATED_BY, "")
                    .setString(UPDATED_TIME, "");
        }
        // This chain runs after the branch above and sets CREATED_BY, CREATED_TIME, UPDATED_BY and
        // UPDATED_TIME again, so both stored times are the current date in the default format and
        // UPDATED_BY holds the model's value, null included, through setValue.
        mutableDocument.setString(DOCUMENT_TYPE, FLOORS_DT)
                .setString(CREATED_BY, floor.getCreatedBy())
                .setString(CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                .setValue(UPDATED_BY, floor.getUpdatedBy())
                .setString(UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                .setString(NAME, floor.getName())
                .setString(SITE, floor.getSite())
                .setString(DESCRIPTION, floor.getDescription())
                .setArray(AREA, array);
        return mutableDocument;
    }

    @Override
    public void getFloor(String s, OnCallback<FloorDetailsDB, DBError> callback) {

    }
}
