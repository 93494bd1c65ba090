/*
 * Migrates stored site data to the installed app's version through a fixed chain of callbacks.
 * First it finds the sites whose stored version is older. For each such site it rewrites the
 * version, resets three default settings blocks on each of the site's areas, and rebuilds the CCI
 * array on each device in those areas. getOldVersionedSites feeds both
 * checkIfOldVersionedSitesExists, which only reports whether any such site exists, and
 * updateOldSiteData, which drives processAllSites, processSite, updateSite, updateArea and
 * updateDevices in that order. Results flow only through OnCallback, and the batch-based steps
 * call their callback from inside the batch runnable, so each chained step runs before the
 * enclosing inBatch call returns.
 */
package com.sydalor.cordova.wlx.lighting.database.export;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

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
import com.couchbase.lite.SelectResult;
import com.couchbase.lite.VariableExpression;
import com.sydalor.cordova.wlx.lighting.BaseApplication;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy.AfterhoursOccupancyUtils;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.cciResponse.CCIConfigResponseImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse.DemandResponseUtils;
import com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer.ManualOverTimerUtils;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIInput;
import com.sydalor.cordova.wlx.lighting.database.export.models.SiteIdentifier;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class UpdateDB {

    private final String TAG = UpdateDB.class.getSimpleName();
    /**
     * Holds the package info looked up by the last updateDB call; it is null until then and is
     * read only inside updateDB.
     */
    PackageInfo packageInfo;

    /**
     * Dagger builds this through UpdateDB_Factory; the instance starts with no package info.
     */
    @Inject
    public UpdateDB(DeviceUtils deviceUtils) {
        packageInfo = null;
    }

    /**
     * Helper method to update DB
     *
     * @param onCallback callback for update DB method
     */
    public void updateDB(final OnCallback<String, String> onCallback) {
        // The sites older than the installed app's version are migrated to it.
        try {
            Context context = BaseApplication.getInstance();
            // The installed package's versionName becomes the target version for the migration;
            // flag 0 asks for no extra package details.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without a version there is nothing to compare against, so the migration stops before
            // the database is touched.
            onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
            return;
        }
        updateOldSiteData(packageInfo.versionName, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String updatedSites) {
                // The joined site IDs from updateOldSiteData are dropped here; the caller gets
                // only the fixed success constant, which is also the result when no site needed
                // migrating.
                onCallback.onSuccess(Constants.DB_UPGRADED_SUCCESSFULLY);
            }

            @Override
            public void onError(String error) {
                onCallback.onError(error);
            }
        });
    }

    /**
     * Reports true when the scan finds at least one site older than latestVersion and false when
     * the list is empty; scan errors are forwarded unchanged.
     */
    public void checkIfOldVersionedSitesExists(final String latestVersion, final OnCallback<Boolean, String> onCallback) {
        CooperLog.d(TAG, "Getting Old Versioned sites");
        getOldVersionedSites(latestVersion, new OnCallback<LinkedList<SiteIdentifier>, String>() {
            @Override
            public void onSuccess(LinkedList<SiteIdentifier> oldVersionedSites) {
                CooperLog.d(TAG, "Old Versioned sites #: " + oldVersionedSites.size());
                onCallback.onSuccess(oldVersionedSites.size() > 0);
            }

            @Override
            public void onError(String message) {
                onCallback.onError(message);
            }
        });
    }

    /**
     * Helper method to get all sites with version older than provided version
     *
     * @param versionToCompare version to compare with document version
     * @param onCallback       call back for update DB method
     */
    public void getOldVersionedSites(final String versionToCompare, final OnCallback<LinkedList<SiteIdentifier>, String> onCallback) {
        try {
            // The site scan runs inside a batch, and onCallback is invoked from within run(), so
            // anything the caller chains from it also executes inside this batch.
            Database db = DatabaseHelper.getInstance().getDatabase();
            db.inBatch(new Runnable() {

                @Override
                public void run() {
                    // Site documents; their stored versions are compared below
                    Query query = QueryBuilder
                            .select(SelectResult.expression(Meta.id))
                            .from(DataSource.database(db))
                            .where(Expression.property(DBConstant.DOCUMENT_TYPE).equalTo(Expression.string(DBConstant.SITE_DT)));
                    try {
                        LinkedList<SiteIdentifier> sites = new LinkedList<>();
                        for (Result result : query.execute()) {
                            // Column 0 is the only selected column, the document ID.
                            String id = result.getString(0);
                            Document doc = db.getDocument(id);
                            // An ID whose document cannot be loaded is skipped rather than failing
                            // the whole scan.
                            if (doc != null) {
                                String name = doc.getString(DBConstant.NAME);
                                // A site without a DB_VERSION value is never listed and so never
                                // migrated; whitespace around either version is ignored by the
                                // trim calls below.
                                String dbversion = doc.getString(DBConstant.DB_VERSION);
                                // Only sites whose stored version is older than versionToCompare,
                                // compared number by number, are kept.
                                if (dbversion != null && Utility.compareVersions(dbversion.trim(), versionToCompare.trim()) < 0) {
                                    sites.add(new SiteIdentifier(id, name, dbversion));
                                }
                            }
                        }
                        // Delivered even when empty, so "no old sites" is a success, not an error.
                        onCallback.onSuccess(sites);
                    } catch (CouchbaseLiteException cbException) {
                        CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + cbException.getMessage());
                        onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures in getting the database or starting the batch; only the constant
            // reaches the caller, the detail goes to the log.
            CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + e.getMessage());
            onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
        }
    }

    /**
     * Uses appVersion both as the bound that selects a site and as the value updateSite writes
     * back, so a migrated site stores exactly the version it was compared against.
     */
    public void updateOldSiteData(final String appVersion, final OnCallback<String, String> onCallback) {
        CooperLog.d(TAG, "Getting Old Versioned sites");
        getOldVersionedSites(appVersion, new OnCallback<LinkedList<SiteIdentifier>, String>() {
            @Override
            public void onSuccess(LinkedList<SiteIdentifier> oldVersionedSites) {
                // Logs the list itself rather than its size.
                CooperLog.d(TAG, "Old Versioned sites # " + oldVersionedSites);
                processAllSites(oldVersionedSites, appVersion, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String processedSiteNames) {
                        onCallback.onSuccess(processedSiteNames);
                    }

                    @Override
                    public void onError(String msg) {
                        onCallback.onError(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                onCallback.onError(msg);
            }
        });
    }

    /**
     * Starts processSite for each site in list order and answers once, with the comma-joined site
     * IDs, when the count of distinct reported IDs equals the input size. For example, with sites
     * A and B, A's success leaves 1 of 2 and nothing is sent; B's success makes 2 of 2 and "A, B"
     * is sent. Each failing site forwards its own onError, and once any site fails the success
     * report never comes.
     */
    public void processAllSites(LinkedList<SiteIdentifier> inputSiteList, String appVersion, OnCallback<String, String> onCallback) {
        // Shared by every per-site callback; they run inside this loop, one site after another, so
        // entries are added in site order.
        ArrayList<String> updatedSites = new ArrayList<>();
        if (inputSiteList.size() > 0) {
            for (int i = 0; i < inputSiteList.size(); i++) {
                String siteID = inputSiteList.get(i).getID();
                inputSiteList.get(i).getDbversion();
                processSite(siteID, appVersion, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String updatedSiteName) {
                        // Recording each ID only once keeps a repeated report from being counted
                        // twice.
                        addSiteIdInArrayList(updatedSites, updatedSiteName);
                        if (updatedSites.size() == inputSiteList.size()) {
                            onCallback.onSuccess(String.join(", ", updatedSites));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        onCallback.onError(message);
                    }
                });
            }
        } else {
            // With no old sites, success comes at once with an empty string, since joining an
            // empty list gives "".
            onCallback.onSuccess(String.join(", ", updatedSites));
        }
    }

    /**
     * Adds siteId only if it is not already present, so the list never holds duplicates.
     */
    private void addSiteIdInArrayList(ArrayList<String> updatedSites, String siteId) {
        if (!updatedSites.contains(siteId)) {
            updatedSites.add(siteId);
        }
    }

    /**
     * Runs the steps for one site strictly in order: version first, then areas, then the devices
     * of each returned area. Each step starts only from the previous step's success callback, and
     * the site ID is what gets reported upward.
     */
    public void processSite(String siteID, String appVersion, OnCallback<String, String> onCallback) {
        CooperLog.d(TAG, "Updating Old sites");
        updateSite(siteID, appVersion, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String msg) {
                CooperLog.d(TAG, "Updated Old sites");
                updateArea(siteID, new OnCallback<ArrayList<String>, String>() {
                    @Override
                    public void onSuccess(ArrayList<String> updatedAreas) {
                        CooperLog.d(TAG, "Old areas updated are : " + updatedAreas);
                        // A site with no area documents is finished once its version is updated.
                        if (updatedAreas.size() == 0)
                            onCallback.onSuccess(siteID);
                        else {
                            // A one-element array lets the anonymous callbacks increment a shared
                            // counter. With 3 areas the count goes 1, 2, 3 and siteID is reported
                            // only at 3. If any area fails, its error is forwarded and the count
                            // stays below the total, so no success follows.
                            final int[] doneAreas = {0};
                            for (int i = 0; i < updatedAreas.size(); i++) {
                                String areaid = updatedAreas.get(i);
                                CooperLog.d(TAG, "Updating Old devices in : " + areaid);
                                // siteID is reported once, after the last area's device update
                                // succeeds.
                                updateDevices(areaid, new OnCallback<String, String>() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        doneAreas[0]++;
                                        if (doneAreas[0] == updatedAreas.size()) {
                                            onCallback.onSuccess(siteID);
                                            CooperLog.d(TAG, "DB Migration Successful");
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        onCallback.onError(msg);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        onCallback.onError(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                onCallback.onError(msg);
            }
        });
    }

    /**
     * Helper method to update a site
     *
     * @param siteId     site id to be updated
     * @param appVersion latest app version
     * @param onCallback call back for update DB method
     */
    public void updateSite(String siteId, String appVersion, final OnCallback<String, String> onCallback) {
        try {
            Database database = DatabaseHelper.getInstance().getDatabase();
            Document siteDoc = database.getDocument(siteId);

            // A missing site document is not treated as an error; success is still reported.
            if (siteDoc != null) {
                MutableDocument updatedSiteData = siteDoc.toMutable();

                // Only documents that already carry DB_VERSION are rewritten; others are left as
                // they are but still count as success.
                if (updatedSiteData.contains(DBConstant.DB_VERSION)) {
                    updatedSiteData.setString(DBConstant.DB_VERSION, appVersion);
                    database.save(updatedSiteData);
                }
            }
            // processSite ignores this message; only the success or error path matters.
            onCallback.onSuccess("Success");
        } catch (Exception e) {
            CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + e.getMessage());
            onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
        }
    }

    /**
     * Helper method to update all individual areas under a site by adding the default params
     *
     * @param onCallback call back for update DB method
     */
    public void updateArea(String siteID, final OnCallback onCallback) {
        CooperLog.d(TAG, "Updating Old areas");
        ArrayList<String> areaList = new ArrayList<>();
        try {
            Database db = DatabaseHelper.getInstance().getDatabase();
            db.inBatch(new Runnable() {
                @Override
                public void run() {
                    // Selects the area documents whose SITE_ID equals the given site.
                    Query query = QueryBuilder
                            .select(SelectResult.expression(Meta.id))
                            .from(DataSource.database(db))
                            .where(Expression.property(DBConstant.DOCUMENT_TYPE).equalTo(Expression.string(DBConstant.AREA_DT))
                                    .and(Expression.property(DBConstant.SITE_ID).equalTo(Expression.string(siteID))));
                    try {
                        for (Result result : query.execute()) {
                            String areadID = result.getString(0);
                            Document siteDoc = db.getDocument(areadID);

                            if (siteDoc != null) {
                                MutableDocument updatedSiteData = siteDoc.toMutable();
                                // setDictionary replaces any existing demand response, afterhours
                                // occupancy and manual override timer values with fresh defaults,
                                // so a repeated migration resets settings made since.
                                updatedSiteData
                                        .setDictionary(DBConstant.DEMAND_RESPONSE, getDemandResponse(areadID))
                                        .setDictionary(DBConstant.AFTERHOURS_OCCUPANCY, getAfterhoursOccupancy())
                                        .setDictionary(DBConstant.MANUAL_OVERRIDE_TIMER, getManualOverrideTimer());
                                // The ID is recorded before the save; if the save throws, the
                                // error path runs and the list is never delivered.
                                areaList.add(areadID);
                                db.save(updatedSiteData);
                            }

                        }
                        CooperLog.d(TAG, "Updated Old areas : " + String.valueOf(areaList));
                        // Called inside this batch, so the device updates processSite chains from
                        // here also run inside it.
                        onCallback.onSuccess(areaList);
                    } catch (CouchbaseLiteException cbException) {
                        CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + cbException.getMessage());
                        onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
                    }
                }
            });
        } catch (Exception e) {
            CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + e.getMessage());
            onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
        }
    }

    /**
     * Default afterhours occupancy settings for a migrated area
     */
    public Dictionary getAfterhoursOccupancy() {
        // Builds a new dictionary holding only the default state flag and unoccupied level.
        AfterhoursOccupancyUtils ahoUtils = new AfterhoursOccupancyUtils();
        return new MutableDictionary()
                .setBoolean(DBConstant.AHO_STATE, ahoUtils.getDefaultAhoData().getState())
                .setInt(DBConstant.AHO_UNOCCUPIED_LEVEL, ahoUtils.getDefaultAhoData().getUnOccupiedLevel());
    }

    /**
     * Default ManualOverrideTimer settings for a migrated area
     */
    public Dictionary getManualOverrideTimer() {
        // Builds a new dictionary holding the default state, blink warning flag and timer.
        ManualOverTimerUtils motUtils = new ManualOverTimerUtils();
        return new MutableDictionary()
                .setBoolean(DBConstant.MOT_STATE, motUtils.getDefaultMotData().getState())
                .setBoolean(DBConstant.BLINK_WARN, motUtils.getDefaultMotData().getBlinkWarn())
                .setInt(DBConstant.TIMER, motUtils.getDefaultMotData().getTimer());
    }

    /* Default DemandResponse settings for a migrated area
     */
    public Dictionary getDemandResponse(String localAreaId) {
        // Copies the default demand response fields; the only area-specific part is the assigned
        // zone list built from localAreaId.
        DemandResponseUtils demandResponseUtils = new DemandResponseUtils();
        return new MutableDictionary()
                .setString(DBConstant.DR_NAME, demandResponseUtils.getDefaultDemandResponseData().getName())
                .setBoolean(DBConstant.DR_IS_TEST_MODE, demandResponseUtils.getDefaultDemandResponseData().isTestMode())
                .setString(DBConstant.DR_ACTIVATION_TIME, demandResponseUtils.getDefaultDemandResponseData().getActivationTime())
                .setInt(DBConstant.DR_REDUCTION, demandResponseUtils.getDefaultDemandResponseData().getReduction())
                .setString(DBConstant.DR_UPDATED_TIME, demandResponseUtils.getDefaultDemandResponseData().getUpdatedTime())
                .setArray(DBConstant.DR_ASSIGNED_ZONES, getAssignedZonesInDR(localAreaId));
    }

    /**
     * Lists the area's zones whose type matches Constants.Zone.OTHER, ignoring case. Each zone
     * becomes a dictionary of its ID, address, name and type. The array is empty when no zone
     * matches or when getZones gives null.
     */
    private MutableArray getAssignedZonesInDR(String localAreaId) {
        MutableArray mutableArray = new MutableArray();
        final List<ZoneDetailsDB> finalZoneDetailsDBList = new ArrayList<>();
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        final List<ZoneDetailsDB> allZoneDetailsDBList = zoneDBHelper.getZones(localAreaId);
        if (allZoneDetailsDBList != null) {
            allZoneDetailsDBList.forEach(zoneDetailsDB -> {
                if (zoneDetailsDB.getZoneType().equalsIgnoreCase(Constants.Zone.OTHER))
                    mutableArray.addValue(new MutableDictionary().setString(DBConstant.DR_ASSIGNED_ZONE_ID, zoneDetailsDB.getId())
                            .setInt(DBConstant.DR_ASSIGNED_ZONE_ADDRESS, zoneDetailsDB.getZoneAddress())
                            .setString(DBConstant.DR_ASSIGNED_ZONE_NAME, zoneDetailsDB.getName())
                            .setString(DBConstant.DR_ASSIGNED_ZONE_TYPE, zoneDetailsDB.getZoneType()));
            });
        }

        return mutableArray;
    }

    /**
     * Helper method to update all the devices under an area with CCI attribute
     *
     * @param areaID     area id whose devices are updated
     * @param onCallback onCallback call back for update DB method
     */
    public void updateDevices(String areaID, final OnCallback<String, String> onCallback) {

        CooperLog.d(TAG, "Updating old devices");
        // Together with the variable below, this matches a device when any element of its AREAS
        // array has an id equal to areaID; "area.id" reads the id property of the element bound to
        // "area".
        final VariableExpression VAR_AREAS = ArrayExpression.variable("area");
        final VariableExpression VAR_OVERALL = ArrayExpression.variable("area.id");
        try {
            Database db = DatabaseHelper.getInstance().getDatabase();
            db.inBatch(new Runnable() {
                @Override
                public void run() {
                    Query query = QueryBuilder
                            .select(SelectResult.expression(Meta.id))
                            .from(DataSource.database(db))
                            .where(Expression.property(DBConstant.DOCUMENT_TYPE).equalTo(Expression.string(DBConstant.DEVICE_DT))
                                    .and(ArrayExpression
                                            .any(VAR_AREAS)
                                            .in(Expression.property(DBConstant.AREAS))
                                            .satisfies(VAR_OVERALL.equalTo(Expression.string(areaID)))
                                    )
                            );
                    try {
                        for (Result result : query.execute()) {
                            String devicedID = result.getString(0);
                            Document deviceDoc = db.getDocument(devicedID);
                            if (deviceDoc != null) {
                                CooperLog.d(TAG, "Updating device");
                                DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
                                // The typed device model supplies the device type and is the
                                // object getCCI later converts into the stored array.
                                DeviceDetailsDB deviceDetailsDB = devicesDBHelper.getDevice(devicedID);
                                MutableDocument updatedDeviceData = deviceDoc.toMutable();
                                // Devices of type CCI (compared ignoring case) get four inputs
                                // keyed cci_input1 to cci_input4. Every other device gets an empty
                                // CCI array, which replaces whatever was stored.
                                if (deviceDetailsDB.getDeviceType().equalsIgnoreCase("CCI")) {
                                    ArrayList<CCIInput> cciInput = new ArrayList<>();
                                    cciInput.add(CCIConfigResponseImpl.constructCCI("cci_input1"));
                                    cciInput.add(CCIConfigResponseImpl.constructCCI("cci_input2"));
                                    cciInput.add(CCIConfigResponseImpl.constructCCI("cci_input3"));
                                    cciInput.add(CCIConfigResponseImpl.constructCCI("cci_input4"));
                                    deviceDetailsDB.setCci(cciInput);
                                    updatedDeviceData.setArray(DBConstant.CCI, devicesDBHelper.getCCI(deviceDetailsDB));
                                } else {
                                    updatedDeviceData.setArray(DBConstant.CCI, new MutableArray());
                                }
                                // A device listed under several areas of the site is rewritten
                                // again for each matching area.
                                db.save(updatedDeviceData);
                            }
                        }
                    } catch (CouchbaseLiteException cbException) {
                        // Only the error domain is logged here, not the message.
                        CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + cbException.getDomain());
                        onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
                        // Returning skips the success report below, so the caller gets exactly one
                        // outcome.
                        return;
                    }

                    onCallback.onSuccess(Constants.DB_UPGRADED_SUCCESSFULLY);
                }
            });
        } catch (Exception e) {
            CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + e.getMessage());
            onCallback.onError(Constants.FAILED_TO_UPDATE_DB);
        }
    }

}
