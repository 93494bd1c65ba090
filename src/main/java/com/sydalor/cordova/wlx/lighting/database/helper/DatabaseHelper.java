/*
 * Owns the one Couchbase Lite database that the app's helpers share, opened under the name "mydb"
 * the first time getInstance(Context) runs. That Context-taking getInstance must come first: it
 * stores the context CouchbaseLite.init needs, and the no-argument getInstance throws until then.
 * deleteDocument is a static utility for any Database, and clearDatabase removes every document
 * inside one batch and reports through a callback.
 */
package com.sydalor.cordova.wlx.lighting.database.helper;

import android.content.Context;

import com.couchbase.lite.CouchbaseLite;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.Document;
import com.couchbase.lite.Meta;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;

public class DatabaseHelper implements ISupplierInterface {

    /**
     * Static so the private constructor can read it; replaced on every getInstance(Context) call,
     * though only the value present at first construction reaches init.
     */
    private static Context context;
    private static DatabaseHelper helper;
    private final String TAG = this.getClass().getName();
    private Database database;

    private DatabaseHelper() {
        try {
            CouchbaseLite.init(context);
            DatabaseConfiguration config = new DatabaseConfiguration();
            // If init or opening fails, the error is only logged and database stays null, which
            // getDatabase then returns.
            database = new Database("mydb", config);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "DB Error: " + e.getMessage());
        }
    }

    public static DatabaseHelper getInstance(Context ctx) {
        context = ctx;
        if (helper == null) {
            helper = new DatabaseHelper();
        }
        return helper;
    }

    /**
     * Lets other helpers reach the instance without a Context; the checked exception signals that
     * the Context variant has not been called yet.
     */
    public static DatabaseHelper getInstance() throws Exception {
        if (helper == null) {
            throw new Exception("Please init getInstance with Context");
        }
        return helper;
    }

    public Database getDatabase() {
        return database;
    }

    /**
     * Deletes the document with this id from the database; false when there is none, which
     * Database.delete would refuse.
     */
    public static boolean deleteDocument(Database database, String id) throws CouchbaseLiteException {
        Document document = database.getDocument(id);
        if (document == null) {
            return false;
        }
        database.delete(document);
        return true;
    }

    public void clearDatabase(OnCallback callback) {
        try {
            // inBatch groups all the deletions into one batch; the callback is invoked from inside
            // it, before inBatch returns.
            database.inBatch(new Runnable() {
                @Override
                public void run() {
                    Query query = QueryBuilder.select(SelectResult.expression(Meta.id))
                            .from(DataSource.database(database));
                    try {
                        ResultSet list = query.execute();
                        for (Result result : list) {
                            // The document id is the only selected column, at index 0.
                            String docId = result.getString(0);
                            try {
                                Document document = database.getDocument(docId);
                                if (document != null) {
                                    database.delete(document);
                                }
                            } catch (CouchbaseLiteException e) {
                                // A failed single delete is logged and the loop goes on, so
                                // success is still reported below even if some documents remain.
                                CooperLog.e(TAG, Constants.FAILED_TO_CLEAR_DB + e.getMessage());
                            }
                        }
                        callback.onSuccess(Constants.DB_CLEARED);
                    } catch (CouchbaseLiteException e) {
                        CooperLog.e(TAG, Constants.FAILED_TO_CLEAR_DB + e.getMessage());
                        callback.onError(Constants.FAILED_TO_CLEAR_DB);
                    }
                }
            });
        } catch (CouchbaseLiteException e) {
            // Reached when the batch itself cannot run; the callback then gets the same
            // FAILED_TO_CLEAR_DB string as a query failure.
            CooperLog.e(TAG, Constants.FAILED_TO_CLEAR_DB + e.getMessage());
            callback.onError(Constants.FAILED_TO_CLEAR_DB);
        }

    }
}
