/*
 * Holds a lazily created single SyncDBHelper whose public database field is fetched from
 * DatabaseHelper once, when the instance is built. If that fetch throws, only a warning with the
 * exception message is logged. The database field then stays null for the life of the singleton,
 * because the constructor never runs again.
 */
package com.sydalor.cordova.wlx.lighting.database.sync;

import com.couchbase.lite.Database;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.database.callback.ISyncHelper;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;

public class SyncDBHelper implements ISyncHelper {

    private static final String TAG = SyncDBHelper.class.getCanonicalName();

    private static SyncDBHelper syncDBHelper;
    public Database database;

    public static SyncDBHelper getInstance() {
        if (syncDBHelper == null) {
            syncDBHelper = new SyncDBHelper();
        }
        return syncDBHelper;
    }

    private SyncDBHelper() {
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }
}
