/*
 * Creates, updates, reads and deletes site documents in a Couchbase Lite database, reporting
 * outcomes through OnCallback success or error calls, plus one synchronous lookup. Both writes go
 * through siteMutableDoc, which maps a SiteDetailsDB onto document properties; a flag chooses
 * between creation and update stamps. Reads join each site document with the floor documents whose
 * site property holds its id. They turn the site properties into a SiteDetailsDB through Gson and
 * add an area count from the area helper. Deleting a site first walks its areas, removing their
 * zones, occupancy sets, scenes, daylight sets, devices and finally the area itself, and removes
 * the site document only when every area deletion succeeded.
 */
package com.sydalor.cordova.wlx.lighting.database.sites;

import com.couchbase.lite.ArrayExpression;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Document;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Join;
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
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SiteDBHelper implements ISiteDBHelper {

    private final static String TAG = SiteDBHelper.class.getName();
    /**
     * Handle taken from DatabaseHelper when the object is built, and used by the create, update,
     * delete and query methods; deleteDevices fetches its own handle instead.
     */
    public Database database;
    /**
     * Used for area counts on reads and for listing and deleting areas; the four helpers below are
     * used only in the cascade inside deleteSiteAreas.
     */
    private IAreaDBHelper areaDBHelper;
    private IZoneDBHelper iZoneDBHelper;
    private IOccupancySetDBHelper iOccupancySetDBHelper;
    private ISceneDBHelper iSceneDBHelper;
    private IDaylightSetDBHelper iDaylightSetDBHelper;

    @Inject
    public SiteDBHelper(IAreaDBHelper areaDBHelper, IZoneDBHelper iZoneDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper,
                        ISceneDBHelper iSceneDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.iSceneDBHelper = iSceneDBHelper;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        // If the database lookup throws, only a warning is logged and database stays null, so
        // construction still succeeds.
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    @Override
    public void createSite(SiteDetailsDB siteDetailsDB, OnCallback<String, DBError> callback) {
        try {
            MutableDocument siteMutableDoc;
            // A non-empty id in the model becomes the document id; otherwise Couchbase Lite
            // generates one for the new document.
            if (siteDetailsDB != null && siteDetailsDB.getId().length() > 0) {
                siteMutableDoc = siteMutableDoc(new MutableDocument(siteDetailsDB.getId()), siteDetailsDB, false);
            } else {
                siteMutableDoc = siteMutableDoc(new MutableDocument(), siteDetailsDB, false);
            }
            database.save(siteMutableDoc);
            // The callback receives the saved document's id, which is the generated one when the
            // model had no id.
            callback.onSuccess(siteMutableDoc.getId());
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to create Site: ", e);
            callback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    @Override
    public void updateSite(String siteID, SiteDetailsDB siteDetailsDB, OnCallback<String, DBError> callback) {
        try {
            // getDocument returns null for an unknown id, and that case is reported as
            // ERROR_UPDATING_DOCUMENT without anything being saved.
            Document document = database.getDocument(siteID);
            if (document != null) {
                // Starting from the stored document keeps the properties siteMutableDoc leaves
                // alone in update mode, such as the creation stamps.
                MutableDocument mutableDocument = document.toMutable();
                database.save(siteMutableDoc(mutableDocument, siteDetailsDB, true));
                callback.onSuccess(mutableDocument.getId());
            } else {
                callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to create Site: ", e);
            callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }
    }

    @Override
    public void deleteSite(String siteID, OnCallback<String, DBError> callback) {
        try {
            // Areas and their contents are removed before the site. If any area fails, the site
            // document is kept and ERROR_DELETING_DOCUMENT is reported, and this method does not
            // restore what was already deleted for other areas.
            boolean isAreaDeleted = deleteSiteAreas(siteID);
            if (isAreaDeleted) {
                Document document = database.getDocument(siteID);
                if (document != null) {
                    MutableDocument mutableDocument = document.toMutable();
                    database.delete(mutableDocument);
                    // On success the callback gets the Constants.Sites.SITE_DELETED_SUCCESSFULLY
                    // value rather than the site id.
                    callback.onSuccess(Constants.Sites.SITE_DELETED_SUCCESSFULLY);
                } else {
                    callback.onError(DBError.ERROR_DELETING_DOCUMENT);
                }
            } else {
                callback.onError(DBError.ERROR_DELETING_DOCUMENT);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to delete Site: ", e);
            callback.onError(DBError.ERROR_DELETING_DOCUMENT);
        }
    }

    /**
     * Returns true when no area deletion failed, so a site with no areas yields true. Any
     * exception thrown along the way, including one from a helper, yields false. The results of
     * the zone, occupancy set, scene and daylight set deletions are not checked; only deleteArea
     * affects the outcome.
     */
    public boolean deleteSiteAreas(String siteID) {

        try {
            List<AreaDetailsDB> areaDetailsDBS = areaDBHelper.getAreas(siteID);
            Boolean isAreaDeleted[] = new Boolean[areaDetailsDBS.size()];
            // Stays true only if every area was deleted; a failure does not stop the remaining deletions
            boolean isAllAreasDeleted = true;

            if (areaDetailsDBS != null && areaDetailsDBS.size() > 0) {

                for (int i = 0; i < areaDetailsDBS.size(); i++) {
                    String areaId = areaDetailsDBS.get(i).getId();
                    areaDBHelper.getArea(areaId);
                    // Each area's zones, occupancy sets, scenes and daylight sets are deleted by
                    // id before deleteArea runs for that area.
                    List<ZoneDetailsDB> zoneDetailsDBList = iZoneDBHelper.getZones(areaId);
                    if (!(zoneDetailsDBList.size() == 0 || zoneDetailsDBList == null)) {
                        zoneDetailsDBList.forEach(
                                db -> iZoneDBHelper.deleteZone(db.getId())
                        );
                    }
                    List<OccupancySetDetailsDB> occupancySetDetailsDBList = iOccupancySetDBHelper.getOccupancySets(areaId);
                    if (!(occupancySetDetailsDBList.size() == 0 || occupancySetDetailsDBList == null)) {
                        occupancySetDetailsDBList.forEach(
                                db -> iOccupancySetDBHelper.deleteOccupancySet(db.getId())
                        );
                    }
                    List<SceneDetailsDB> sceneDetailsDBList = iSceneDBHelper.getScenes(areaId);
                    if (!(sceneDetailsDBList.size() == 0 || sceneDetailsDBList == null)) {
                        sceneDetailsDBList.forEach(
                                db -> iSceneDBHelper.deleteScene(db.getId())
                        );
                    }
                    List<DaylightSetDetailsDB> daylightSetDetailsDBList = iDaylightSetDBHelper.getDaylightSets(areaId);
                    if (!(daylightSetDetailsDBList.size() == 0 || daylightSetDetailsDBList == null)) {
                        daylightSetDetailsDBList.forEach(
                                db -> iDaylightSetDBHelper.deleteDaylightSet(db.getId())
                        );

                    }
                    // deleteDevices logs its own failures and returns nothing, so device removal
                    // cannot make an area count as failed.
                    deleteDevices(areaId);
                    // Each slot records that area's result, and a single false clears the running
                    // flag without stopping the loop.
                    isAreaDeleted[i] = areaDBHelper.deleteArea(areaId);
                    if (!isAreaDeleted[i]) {
                        isAllAreasDeleted = false;
                    }
                }
            }
            return isAllAreasDeleted;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes every device document whose areas array holds an element whose id equals areaID, all
     * inside one inBatch call. Errors are logged with Constants.FAILED_TO_UPDATE_DB and swallowed,
     * so callers cannot tell how many documents, if any, were removed.
     */
    public void deleteDevices(String areaID) {
        // "area" names the loop variable bound to each element of the areas array, and "area.id"
        // reads that element's id inside the satisfies clause. For example, a device with areas
        // [{id:"A1"},{id:"B2"}] matches when areaID is "B2".
        VariableExpression VAR_AREAS = ArrayExpression.variable("area");
        VariableExpression VAR_OVERALL = ArrayExpression.variable("area.id");
        try {
            Database db = DatabaseHelper.getInstance().getDatabase();
            // inBatch groups the query run and all the deletes into one batch on this database.
            db.inBatch(new Runnable() {
                @Override
                public void run() {
                    // The query selects only Meta.id, limited to documents of type DEVICE_DT.
                    Query query = QueryBuilder.select(
                            SelectResult.expression((Meta.id)))
                            .from(DataSource.database(db))
                            .where(Expression.property(DBConstant.DOCUMENT_TYPE)
                                    .equalTo(Expression.string(DBConstant.DEVICE_DT))
                                    .and(ArrayExpression.any(VAR_AREAS)
                                            .in(Expression.property(DBConstant.AREAS))
                                            .satisfies(VAR_OVERALL.equalTo(Expression.string(areaID)))));

                    try {
                        for (Result result : query.execute()) {
                            // Column 0 is the matched document's Meta.id, the only value the query
                            // selects.
                            String _id = result.getString(0);
                            Document document = db.getDocument(_id);
                            db.delete(document);
                        }
                    } catch (CouchbaseLiteException e) {
                        // Errors inside the batch log the exception's domain; the outer catch
                        // below logs the message.
                        CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + e.getDomain());
                    }
                }
            });
        } catch (Exception e) {
            CooperLog.e(TAG, Constants.FAILED_TO_UPDATE_DB + e.getMessage());
        }
    }

    @Override
    public void getSites(String clientID, OnCallback<List<SiteDetailsDB>, DBError> callback) {
        // The same database is opened under two aliases so that site documents can be joined with
        // floor documents.
        DataSource sourceSites = DataSource.database(database).as(DBConstant.SITES_DS);
        DataSource sourceFloors = DataSource.database(database).as(DBConstant.FLOORS_DS);

        Expression sitesExpression = Meta.id.from(DBConstant.SITES_DS);
        Expression floorsExpression = Expression.property(DBConstant.SITE).from(DBConstant.FLOORS_DS);
        // A floor row matches when its site property equals the site document's id.
        Expression joinExpression = sitesExpression.equalTo(floorsExpression);

        // Join.join is an inner join, so a site with no floor document is left out, and a site
        // with two floor documents appears twice, once for each floor id.
        Join join = Join.join(sourceFloors).on(joinExpression);

        SelectResult selectResultSites = SelectResult.all().from(DBConstant.SITES_DS);
        SelectResult.As selectResultFloorDocId = SelectResult.expression(Meta.id.from(DBConstant.FLOORS_DS));
        SelectResult.As selectResultSiteDocId = SelectResult.expression(Meta.id.from(DBConstant.SITES_DS));

        Expression clientExpression = Expression.property(DBConstant.CLIENT).from(DBConstant.SITES_DS);

        // Each row carries the whole site document under the SITES_DS alias, plus the floor and
        // site document ids under their own aliases.
        Query query = QueryBuilder.select(selectResultSites,
                selectResultFloorDocId.as(DBConstant.FLOOR_DOC_ID),
                selectResultSiteDocId.as(DBConstant.SITE_DOC_ID))
                .from(sourceSites)
                .join(join)
                .where(clientExpression.equalTo(Expression.string(clientID)));

        List<SiteDetailsDB> siteDetailsDBList = new ArrayList<>();

        try {
            ResultSet results = query.execute();
            if (results != null) {
                for (Result result : results) {
                    // The site's properties come back as a dictionary under the SITES_DS alias; a
                    // round trip through a Gson JSON tree maps them onto SiteDetailsDB fields.
                    Dictionary dictionary = result.getDictionary(DBConstant.SITES_DS);
                    String docFloorId = result.getString(DBConstant.FLOOR_DOC_ID);
                    String docSiteId = result.getString(DBConstant.SITE_DOC_ID);
                    Map<String, Object> stringMap = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    SiteDetailsDB siteDetailsDB = gson.fromJson(gson.toJsonTree(stringMap),
                            SiteDetailsDB.class);
                    // The area total comes from the area helper's count for this site id. The id
                    // and floors values are then overwritten with the joined document ids, so
                    // floors holds the matched floor document's id.
                    siteDetailsDB.setTotalArea(areaDBHelper.getAreaCount(docSiteId));
                    siteDetailsDB.setId(docSiteId);
                    siteDetailsDB.setFloors(docFloorId);
                    siteDetailsDBList.add(siteDetailsDB);
                }
                // The list is empty when no site matched the client, and duplicates appear when a
                // site has several floors.
                callback.onSuccess(siteDetailsDBList);
            } else {
                callback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Sites: ", e);
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Builds the same join as getSites, but filters on the site's document id instead of the
     * client.
     */
    @Override
    public void getSite(String docID, OnCallback<SiteDetailsDB, DBError> callback) {
        DataSource sourceSites = DataSource.database(database).as(DBConstant.SITES_DS);
        DataSource sourceFloors = DataSource.database(database).as(DBConstant.FLOORS_DS);

        Expression sitesExpression = Meta.id.from(DBConstant.SITES_DS);
        Expression floorsExpression = Expression.property(DBConstant.SITE).from(DBConstant.FLOORS_DS);
        Expression joinExpression = sitesExpression.equalTo(floorsExpression);

        Join join = Join.join(sourceFloors).on(joinExpression);

        SelectResult selectResultSites = SelectResult.all().from(DBConstant.SITES_DS);
        SelectResult.As selectResultFloorDocId = SelectResult.expression(Meta.id.from(DBConstant.FLOORS_DS));
        SelectResult.As selectResultSiteDocId = SelectResult.expression(Meta.id.from(DBConstant.SITES_DS));

        Expression docIdExpression = Meta.id.from(DBConstant.SITES_DS);


        Query query = QueryBuilder.select(selectResultSites,
                selectResultFloorDocId.as(DBConstant.FLOOR_DOC_ID),
                selectResultSiteDocId.as(DBConstant.SITE_DOC_ID))
                .from(sourceSites)
                .join(join)
                .where(docIdExpression.equalTo(Expression.string(docID)));
        try {
            ResultSet results = query.execute();
            if (results != null) {
                // Only the first joined row is reported. A site with no floor document is
                // reported as null.
                for (Result result : results) {
                    Dictionary dictionary = result.getDictionary(DBConstant.SITES_DS);
                    String docFloorId = result.getString(DBConstant.FLOOR_DOC_ID);
                    String docSiteId = result.getString(DBConstant.SITE_DOC_ID);
                    Map<String, Object> stringMap = dictionary.toMap();
                    Gson gson = new GsonBuilder().create();
                    SiteDetailsDB siteDetailsDB = gson.fromJson(gson.toJsonTree(stringMap),
                            SiteDetailsDB.class);
                    siteDetailsDB.setTotalArea(areaDBHelper.getAreaCount(docSiteId));
                    siteDetailsDB.setId(docSiteId);
                    siteDetailsDB.setFloors(docFloorId);
                    // The method returns right after this call, so the callback fires only once.
                    callback.onSuccess(siteDetailsDB);
                    return;
                }
            }
            // Reached when the query produced no row, and reported as a success with null rather
            // than as an error.
            callback.onSuccess(null);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Site: ", e);
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Synchronous form of getSite. It returns the site from the first joined row, or null when
     * nothing matched, the site dictionary is null, or the query throws; the exception is only
     * logged.
     */
    @Override
    public SiteDetailsDB getSite(String docID) {
        DataSource sourceSites = DataSource.database(database).as(DBConstant.SITES_DS);
        DataSource sourceFloors = DataSource.database(database).as(DBConstant.FLOORS_DS);
        Expression sitesExpression = Meta.id.from(DBConstant.SITES_DS);
        Expression floorsExpression = Expression.property(DBConstant.SITE).from(DBConstant.FLOORS_DS);
        Expression joinExpression = sitesExpression.equalTo(floorsExpression);
        Join join = Join.join(sourceFloors).on(joinExpression);
        SelectResult selectResultSites = SelectResult.all().from(DBConstant.SITES_DS);
        SelectResult.As selectResultFloorDocId = SelectResult.expression(Meta.id.from(DBConstant.FLOORS_DS));
        SelectResult.As selectResultSiteDocId = SelectResult.expression(Meta.id.from(DBConstant.SITES_DS));
        Expression docIdExpression = Meta.id.from(DBConstant.SITES_DS);
        Query query = QueryBuilder.select(selectResultSites,
                selectResultFloorDocId.as(DBConstant.FLOOR_DOC_ID),
                selectResultSiteDocId.as(DBConstant.SITE_DOC_ID))
                .from(sourceSites)
                .join(join)
                .where(docIdExpression.equalTo(Expression.string(docID)));
        try {
            ResultSet results = query.execute();
            if (results != null) {
                for (Result result : results) {
                    Dictionary dictionary = result.getDictionary(DBConstant.SITES_DS);
                    String docFloorId = result.getString(DBConstant.FLOOR_DOC_ID);
                    String docSiteId = result.getString(DBConstant.SITE_DOC_ID);
                    // A null site dictionary is skipped and the loop moves on to the next row.
                    if (dictionary != null) {
                        Map<String, Object> stringMap = dictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        SiteDetailsDB siteDetailsDB = gson.fromJson(gson.toJsonTree(stringMap),
                                SiteDetailsDB.class);
                        siteDetailsDB.setTotalArea(areaDBHelper.getAreaCount(docSiteId));
                        siteDetailsDB.setId(docSiteId);
                        siteDetailsDB.setFloors(docFloorId);
                        return siteDetailsDB;

                    }
                }
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Site: ", e);
        }
        return null;
    }

    /**
     * Copies the model's role ids into a Couchbase array in their order; a null array becomes an
     * empty one, so ROLE_IDS is always stored as an array.
     */
    private MutableArray getRolesIdsArray(SiteDetailsDB siteDetailsDB) {
        MutableArray rolesIds = new MutableArray();
        if (siteDetailsDB.getRoleIds() != null) {
            String[] roleIds = siteDetailsDB.getRoleIds();
            for (String Ids : roleIds) {
                rolesIds.addString(Ids);
            }
        }
        return rolesIds;
    }

    /**
     * Same copy for permissions: order is kept, and a null array gives an empty one.
     */
    private MutableArray getPermissionsArray(SiteDetailsDB siteDetailsDB) {
        MutableArray permissionsArray = new MutableArray();
        if (siteDetailsDB.getPermissions() != null) {
            String[] permissions = siteDetailsDB.getPermissions();
            for (String permission : permissions) {
                permissionsArray.addString(permission);
            }
        }
        return permissionsArray;
    }

    /**
     * Writes the model's fields onto the given document and returns that same document unsaved;
     * callers save it. Each call writes every field listed here, so on update a null in the model
     * replaces the stored value.
     */
    private MutableDocument siteMutableDoc(MutableDocument mutableDocument, SiteDetailsDB siteDetailsDB, boolean
            isUpdate) {
        // Address parts go into a nested dictionary stored under ADDRESS further down, so
        // getAddress() must not be null.
        MutableDictionary mutableDictionary = new MutableDictionary();
        mutableDictionary.setString(DBConstant.ADDRESS, siteDetailsDB.getAddress().getAddress());
        mutableDictionary.setString(DBConstant.CITY, siteDetailsDB.getAddress().getCity());
        mutableDictionary.setString(DBConstant.STATE, siteDetailsDB.getAddress().getState());
        mutableDictionary.setString(DBConstant.COUNTRY, siteDetailsDB.getAddress().getCountry());
        mutableDictionary.setString(DBConstant.ZIP, siteDetailsDB.getAddress().getZip());


        // The lock dictionary is filled only when the model has a lock; without one, LOCK is
        // stored as null below.
        MutableDictionary lock = new MutableDictionary();
        if (siteDetailsDB.getLock() != null) {
            lock.setString(DBConstant.LOCKED, siteDetailsDB.getLock().getLocked());
            lock.setString(DBConstant.LOCKED_BY, siteDetailsDB.getLock().getLockedBy());
            lock.setString(DBConstant.LOCKED_BY_EMAIL, siteDetailsDB.getLock().getLockedByEmail());
            lock.setString(DBConstant.DEVICE_ID, siteDetailsDB.getLock().getDeviceId());
        }


        // An update sets only the updater and a fresh timestamp and leaves the creator fields
        // already on the loaded document. A creation stamps creator and time and starts the update
        // fields as empty strings.
        if (isUpdate) {
            mutableDocument.setString(DBConstant.UPDATED_BY, siteDetailsDB.getUpdatedBy());
            // The timestamp is the current time formatted by Utility.getDateInFormat with
            // Constants.Default.DATE_FORMAT.
            mutableDocument.setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        } else {
            mutableDocument.setString(DBConstant.CREATED_BY, siteDetailsDB.getCreatedBy());
            mutableDocument.setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            mutableDocument.setString(DBConstant.UPDATED_BY, "");
            mutableDocument.setString(DBConstant.UPDATED_TIME, "");
        }
        // The document type is always SITE_DT, whatever the model contains.
        mutableDocument.setString(DBConstant.DOCUMENT_TYPE, DBConstant.SITE_DT);
        mutableDocument.setString(DBConstant.NAME, siteDetailsDB.getName());

        mutableDocument.setString(DBConstant.C_ID, siteDetailsDB.getC_id());
        mutableDocument.setString(DBConstant.PARENT_SITE_ID, siteDetailsDB.getParentSiteId());
        mutableDocument.setString(DBConstant.TYPE, siteDetailsDB.getType());
        mutableDocument.setString(DBConstant.SITE_TYPE, siteDetailsDB.getSiteType());
        mutableDocument.setString(DBConstant.CLIENT, siteDetailsDB.getClient());
        // FLOORS takes the model's floors value, which the read methods fill with a floor document
        // id.
        mutableDocument.setString(DBConstant.FLOORS, siteDetailsDB.getFloors());
        mutableDocument.setInt(DBConstant.SUPERFICIES, siteDetailsDB.getSuperficies());
        mutableDocument.setDouble(DBConstant.LATITUDE, siteDetailsDB.getLatitude());
        mutableDocument.setDouble(DBConstant.LONGITUDE, siteDetailsDB.getLongitude());
        mutableDocument.setString(DBConstant.DESCRIPTION, siteDetailsDB.getDescription());
        mutableDocument.setString(DBConstant.SITE_MANAGER, siteDetailsDB.getSiteManager());
        mutableDocument.setString(DBConstant.EMAIL_ADDRESS, siteDetailsDB.getEmailAddress());
        mutableDocument.setString(DBConstant.SOURCE, siteDetailsDB.getSource());
        mutableDocument.setString(DBConstant.BLOB_ID, siteDetailsDB.getBlobId());
        mutableDocument.setString(DBConstant.LAST_SYNC_TIME, siteDetailsDB.getLastSyncTime());
        mutableDocument.setDictionary(DBConstant.ADDRESS, mutableDictionary);
        mutableDocument.setString(DBConstant.TRANSFEREE_MAIL, siteDetailsDB.getTransfereeEmail());
        mutableDocument.setBoolean(DBConstant.IS_SITE_TRANSFERRED, siteDetailsDB.isSiteTransferred());
        mutableDocument.setString(DBConstant.DB_VERSION, siteDetailsDB.getDbVersion());
        mutableDocument.setInt(DBConstant.SITE_VERSION_NUMBER, siteDetailsDB.getSiteVersionNumber());
        mutableDocument.setBoolean(DBConstant.SITE_UPDATED_FLAG, siteDetailsDB.getSiteUpdatedFlag());
        mutableDocument.setArray(DBConstant.ROLE_IDS, getRolesIdsArray(siteDetailsDB));
        mutableDocument.setArray(DBConstant.PERMISSIONS, getPermissionsArray(siteDetailsDB));
        mutableDocument.setDictionary(DBConstant.LOCK, siteDetailsDB.getLock() == null ? null : lock);
        return mutableDocument;
    }

}
