/*
 * Stores area records as Couchbase Lite documents and reads them back as AreaDetailsDB objects.
 * Every write goes through areaMutableDoc, which flattens an area into document properties. It
 * also turns the nested template, demand-response, after-hours and override-timer objects into
 * dictionaries. Every lookup selects the whole document under the AREA_DS alias, plus its meta id
 * under AREA_DOC_ID. It then converts the properties to AreaDetailsDB through a Gson map-to-tree
 * round trip and copies the id back in. Some methods report through an OnCallback and others
 * return values directly, but all of them share the one database handle set in the constructor.
 */
package com.sydalor.cordova.wlx.lighting.database.areas;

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
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.DBException;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.models.AfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaTemplate;
import com.sydalor.cordova.wlx.lighting.database.areas.models.SubTypeIndex;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.DemandResponse;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.models.ManualOverrideTimer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AreaDBHelper implements IAreaDBHelper {

    /**
     * Log tag passed to every CooperLog.e call in this class.
     */
    private static String TAG = AreaDBHelper.class.getCanonicalName();
    /**
     * Shared handle used by every query, save and delete here. It is fetched once in the
     * constructor and stays null if fetching it throws, because that exception is only printed.
     */
    public Database database;
    public IAreaDBHelper iAreaDBHelper;

    /**
     * Marked for injection so a dependency-injection container can build the helper with no
     * arguments. The database comes from the DatabaseHelper singleton, not from a parameter.
     */
    @Inject
    public AreaDBHelper() {

        try {
            this.database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a new area document and hands its id to the callback. A non-empty id on the area
     * becomes the document id. A null or empty id makes Couchbase Lite generate one. Only
     * CouchbaseLiteException is turned into onError; other runtime failures reach the caller.
     */
    @Override
    public void createArea(AreaDetailsDB area, OnCallback<String, DBError> callback) {
        try
        {
            MutableDocument mutableDocument;

            //If id already provided
            if (area.getId() != null && area.getId().length() > 0) {
                // isEdit is false here, so areaMutableDoc stamps the creator and creation time and
                // starts the update fields as empty strings.
                mutableDocument = areaMutableDoc(new MutableDocument(area.getId()), area, false);
            } else {
                mutableDocument = areaMutableDoc(new MutableDocument(), area, false);
            }

            //Save the document
            database.save(mutableDocument);
            // Read after the save, so the callback gets the id actually stored, including a
            // generated one.
            callback.onSuccess(mutableDocument.getId());
        }
        catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error Saving Document - Create Area: ", e);
            callback.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    /**
     * Rewrites the area fields of an existing document and reports its id. An unknown areaId
     * yields ERROR_UPDATING_DOCUMENT instead of creating a document, so an area must be created
     * before it can be updated.
     */
    @Override
    public void updateArea(String areaId, AreaDetailsDB area, OnCallback<String, DBError> callback)
    {
        try {
            //Fetch the existing document
            Document doc = database.getDocument(areaId);
            if(doc != null){
                // toMutable starts from the stored properties, so anything areaMutableDoc does not
                // set survives the save.
                MutableDocument mutableDocument = doc.toMutable();
                //Save the document
                database.save(areaMutableDoc(mutableDocument, area, true));
                callback.onSuccess(mutableDocument.getId());
            }else {
                callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error Updating Document - Update Area: ", e);
            callback.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }
    }

    /**
     * Lists the areas of one site through the callback. A site with no areas gets an empty list,
     * while a null result set gets onSuccess(null). Callers must therefore handle both null and an
     * empty list.
     */
    @Override
    public void getAreas(String siteId, OnCallback<List<AreaDetailsDB>, DBError> callback)
    {
        List<AreaDetailsDB> result = new ArrayList<>();
        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression constraints = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);

        // The second select column exists because the document id is not among the stored
        // properties. It is the only way to learn which document each row came from.
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS),
                SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID))
                .from(from)
                .where(constraints.equalTo(Expression.string(siteId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {

                for (Result item : rs) {
                    // SelectResult.all().from(alias) nests all properties in one dictionary keyed
                    // by the alias. Rows without that dictionary are skipped.
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {
                        // The map goes to a JSON tree and then to the model. Stored keys must
                        // match the Gson field names of AreaDetailsDB, and fields with no matching
                        // key are not filled from the document.
                        Map<String, Object> areaMap = dictionary.toMap();
                        // create gson obj of builder
                        Gson gson = new GsonBuilder().create();
                        //convert map obj to json tree
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);
                        //Convert json element to AreaDetailsDB object
                        AreaDetailsDB area = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        // The id is copied from the meta id column because the body has no id
                        // property. Later calls to updateArea or deleteArea depend on it.
                        area.setId(docId);
                        result.add(area);
                    }
                }
                callback.onSuccess(result);
            }
            else {
                callback.onSuccess(null);
            }
        }
        catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area: ", e);
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Returns the first area in the site whose network id matches, or null when none matches or
     * the query fails (logged). networkId must not be null, because toString is called on it while
     * the query is built.
     */
    @Override
    public AreaDetailsDB getAreaByNetworkId(String siteId, Long networkId)
    {
        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression constraints = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);
        Expression constraints1 = Expression.property(DBConstant.DEVICE_NETWORK_ID).from(DBConstant.AREA_DS);

        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS),
                SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID))
                .from(from)
                .where(constraints.equalTo(Expression.string(siteId))
                        .and(constraints1.equalTo(Expression.string(networkId.toString()))));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {

                for (Result item : rs) {
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {
                        Map<String, Object> areaMap = dictionary.toMap();
                        // create gson obj of builder
                        Gson gson = new GsonBuilder().create();
                        //convert map obj to json tree
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);
                        //Convert json element to AreaDetailsDB object
                        AreaDetailsDB area = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        area.setId(docId);
                        // Only the first matching row is returned. The query has no ordering, so
                        // if several areas share a network id, which one comes back is not fixed.
                        return area;
                    }
                }
            }
        }
        catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area: ", e);
        }
        return null;
    }

    /**
     * Returns the first area in the site whose module address equals mac, or null when none
     * matches or the query fails. The match is exact string equality, so "AA:BB" does not find a
     * stored "aa:bb".
     */
    @Override
    public AreaDetailsDB getAreaByMacAddress(String siteId, String mac) {

        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression constraints = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);
        Expression constraints1 = Expression.property(DBConstant.MODULE_ADDRESS).from(DBConstant.AREA_DS);

        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS),
                SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID))
                .from(from)
                .where(constraints.equalTo(Expression.string(siteId))
                        .and(constraints1.equalTo(Expression.string(mac))));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {

                for (Result item : rs) {
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {
                        Map<String, Object> areaMap = dictionary.toMap();
                        // create gson obj of builder
                        Gson gson = new GsonBuilder().create();
                        //convert map obj to json tree
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);
                        //Convert json element to AreaDetailsDB object
                        AreaDetailsDB area = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        area.setId(docId);
                        return area;
                    }
                }
            }
        }
        catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area: ", e);
        }
        return null;
    }

    /**
     * Lists areas whose nested template id equals templateId, across all sites, since there is no
     * site filter. Areas saved with a null template have no nested id, so they never match.
     */
    @Override
    public void getAreasByTemplates(String templateId, OnCallback<List<AreaDetailsDB>, DBError> callback)
    {
        List<AreaDetailsDB> result = new ArrayList<>();

        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        // The dotted key path reaches into the dictionary that getAreaTemplate writes under
        // AREA_TEMPLATE.
        Expression constraints = Expression.property(DBConstant.AREA_TEMPLATE + "." + DBConstant.AREA_TEMPLATE_ID).from(DBConstant.AREA_DS);

        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID))
                .from(from)
                .where(constraints.equalTo(Expression.string(templateId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {
                        Map<String, Object> areaMap = dictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);

                        AreaDetailsDB area = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        area.setId(docId);
                        result.add(area);
                    }
                }
                callback.onSuccess(result);
            }
            else {
                callback.onSuccess(null);
            }
        }
        catch (CouchbaseLiteException e)
        {
            CooperLog.e(TAG, "Error to get Area: ", e);
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Synchronous form of the site listing, using the same query. It returns an empty list when
     * nothing matches, and null when the result set is null or the query throws.
     */
    @Override
    public List<AreaDetailsDB> getAreas(String siteId)
    {
        List<AreaDetailsDB> result = new ArrayList<>();
        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression constraints = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(from).where(constraints.equalTo(Expression.string(siteId)));
        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {
                        Map<String, Object> areaMap = dictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);

                        AreaDetailsDB area = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        area.setId(docId);
                        result.add(area);
                    }
                }
                return result;
            }
        }
        catch (CouchbaseLiteException e)
        {
            CooperLog.e(TAG, "Error to get Areas: ", e);
        }
        return null;
    }

    /**
     * Counts a site's areas by running the full select and taking the size of every row. It
     * returns 0 both for a site with no areas and when the query fails (logged), so the two cases
     * look the same.
     */
    @Override
    public int getAreaCount(String siteId) {
        List<AreaDetailsDB> result = new ArrayList<>();

        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression constraints = Expression.property(DBConstant.SITE_ID).from(DBConstant.AREA_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS),
                SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID))
                .from(from)
                .where(constraints.equalTo(Expression.string(siteId)));

        try {
            // allResults loads every matching row into memory before size is taken.
            return (query.execute().allResults()).size(); //return number of areas available in site
        }
        catch (CouchbaseLiteException e)
        {
            CooperLog.e(TAG, "Error to get Area Count: ", e);
            return 0;
        }
    }

    /**
     * Looks up one area by document id through the callback. An id that matches no document gives
     * onSuccess(null), and only a query exception gives onError.
     */
    @Override
    public void getArea(String areaId, OnCallback<AreaDetailsDB, DBError> callback)
    {
        List<AreaDetailsDB> result = new ArrayList<>();
        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);

        // The filter is on the meta id rather than on a stored property, since ids are not stored
        // in the body.
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(from).where(Meta.id.from(DBConstant.AREA_DS).equalTo(Expression.string(areaId)));

        try {
            ResultSet rs = query.execute();
            if (rs != null) {

                for (Result item : rs) {
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {
                        Map<String, Object> areaMap = dictionary.toMap();
                        // create gson obj of builder
                        Gson gson = new GsonBuilder().create();
                        //convert map obj to json tree
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);
                        //Convert json element to AreaDetailsDB object
                        AreaDetailsDB area = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        area.setId(docId);
                        callback.onSuccess(area);
                        // Returning here stops the onSuccess(null) below from firing a second
                        // callback for the same call.
                        return;
                    }
                }
            }
            callback.onSuccess(null);
        }
        catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area: ", e);
            callback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Synchronous lookup by document id. It returns null both when no document has that id and
     * when the query fails (logged).
     */
    @Override
    public AreaDetailsDB getArea(String areaId) {
        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID)).from(from).where(Meta.id.from(DBConstant.AREA_DS).equalTo(Expression.string(areaId)));
        try {
            ResultSet rs = query.execute();
            if (rs != null) {
                for (Result item : rs) {
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {
                        Map<String, Object> areaMap = dictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);
                        AreaDetailsDB area = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        area.setId(docId);
                        return area;
                    }
                }
            }
        }
        catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Area Details: ", e);
        }
        return null;
    }

    /**
     * Passes on the boolean from DatabaseHelper.deleteDocument, and gives false when that call
     * throws CouchbaseLiteException.
     */
    @Override
    public boolean deleteArea(String areaId)
    {
        try {
            //Fetch the existing document
            return DatabaseHelper.deleteDocument(database, areaId);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to delete Area: ", e);
        }
        return false;
    }

    /**
     * True only when the document with id areaId has a selected-scene property equal to sceneId.
     * An area whose selected scene is null never matches. Unlike the lookups above, a query
     * failure is not logged but rethrown as DBException with the original cause.
     */
    @Override
    public boolean isSelectedScene(String sceneId, String areaId) throws DBException
    {
        try {
            DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);

            Expression constraints = Expression.property(DBConstant.SELECT_SCENE).from(DBConstant.AREA_DS);
            Expression constraints1 = Meta.id.from(DBConstant.AREA_DS);

            Query query = QueryBuilder.selectDistinct(
                    SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID))
                    .from(from)
                    .where(constraints1.equalTo(Expression.string(areaId)).and(constraints.equalTo(Expression.string(sceneId))));

            ResultSet rs = query.execute();

            // Any row at all means the scene matched. Because the filter includes the meta id,
            // there is at most one document to find.
            if(rs != null &&  !rs.allResults().isEmpty())
                return true;

        } catch (CouchbaseLiteException e)
        {
            throw new DBException(e.getMessage(), e);
        }
        return false;
    }

    /**
     * Fills a document from an area and returns that same document. On create (isEdit false) it
     * stamps the creator and creation time and sets the update fields to empty strings. On edit it
     * writes only the update fields, so creation fields already on the document stay as they were.
     * The area's template is written with the rest (null when the area has none); the net key is
     * never written here, so an update keeps whatever value the document already holds for it.
     */
    private MutableDocument areaMutableDoc(MutableDocument document, AreaDetailsDB area, boolean isEdit) {
        if (isEdit) {
            document.setString(DBConstant.UPDATED_BY, area.getUpdatedBy())
                    .setString(DBConstant.UPDATED_TIME,
                            Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        } else {
            document.setString(DBConstant.CREATED_BY, area.getCreatedBy())
                    .setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT))
                    .setString(DBConstant.UPDATED_BY, "")
                    .setString(DBConstant.UPDATED_TIME, "");

        }

        // This part runs on both create and edit, and every listed key is overwritten. On edit, a
        // getter that returns null replaces the stored value with null; for example, updating with
        // a null name clears the stored name. The nested objects become null properties when the
        // area lacks them.
        document.setString(DBConstant.DOCUMENT_TYPE, DBConstant.AREA_DT)
                .setString(DBConstant.NAME, area.getName())
                .setString(DBConstant.TYPE, area.getType())
                .setString(DBConstant.CATEGORY, area.getCategory())

                .setBoolean(DBConstant.ISDEMO_OR_DEFUALTAREA, area.isDemoOrDefaultArea())

                .setString(DBConstant.SELECT_SCENE, area.getSelectedScene()!= null ? area.getSelectedScene() : null)
                .setInt(DBConstant.TOTAL_SCENES, area.getTotalScenes())
                .setDouble(DBConstant.SCENCE_TO_SCENCE_FADE_TIME, area.getSceneToSceneFadeTime())
                .setDouble(DBConstant.OFF_TO_SCENCE_FADE_TIME, area.getOffToSceneFadeTime())

                .setString(DBConstant.AREA_STATUS, area.getAreaStatus())

                .setString(DBConstant.SITE_ID, area.getSiteId())
                .setString(DBConstant.DEVICE_NETWORK_ID, area.getNetworkId())
                .setString(DBConstant.MODULE_TYPE, area.getModuleType())
                .setString(DBConstant.MODULE_ADDRESS, area.getModuleAddress())
                .setString(DBConstant.IDENTIFIER_UUID, area.getUuidIdentifier())
                .setDictionary(DBConstant.AREA_TEMPLATE, getAreaTemplate(area.getTemplate()))

                .setString(DBConstant.FLOOR_ID, area.getFloorId())

                .setDictionary(DBConstant.DEMAND_RESPONSE, area.getDemandResponse() != null ? getDemandResponse(area.getDemandResponse()) : null)
                .setDictionary(DBConstant.AFTERHOURS_OCCUPANCY, area.getAfterhoursOccupancy() != null ? getAfterhoursOccupancy(area.getAfterhoursOccupancy()) : null)
                .setDictionary(DBConstant.MANUAL_OVERRIDE_TIMER, area.getManualOverrideTimer() != null ? getManualOverrideTimer(area.getManualOverrideTimer()) : null);
        // The same instance that was passed in is returned, so callers can hand it straight to
        // database.save.
        return document;
    }

    /**
     * Packs the template's id, name, type and default flag into a nested dictionary. It returns
     * null when the area has no template, which areaMutableDoc stores as a null property.
     */
    private Dictionary getAreaTemplate(AreaTemplate areaTemplate) {

        if (areaTemplate != null)
            return (new MutableDictionary()
                    .setString(DBConstant.AREA_TEMPLATE_ID, areaTemplate.getTemplateId())
                    .setString(DBConstant.AREA_TEMPLATE_NAME, areaTemplate.getTemplateName())
                    .setString(DBConstant.AREA_TEMPLATE_TYPE, areaTemplate.getTemplateType())
                    .setBoolean(DBConstant.AREA_TEMPLATE_ISDEFAULT, areaTemplate.getDefault()));
        else
            return null;
    }

    /**
     * Writes only the counts that are above zero, so zero or negative counts leave their keys out.
     * For example, integratedSensor 2, rsp 0 and bkpd 1 give a dictionary with only the
     * INTEGRATED_SENSOR and BKPD keys. A null subTypeIndex throws on the first getter.
     */
    public Dictionary getSubTypeIndex(SubTypeIndex subTypeIndex) {
        MutableDictionary dictionary = new MutableDictionary();
        if (subTypeIndex.getIntegratedSensor() > 0)
            dictionary.setInt(DBConstant.INTEGRATED_SENSOR, subTypeIndex.getIntegratedSensor());
        if (subTypeIndex.getRsp() > 0)
            dictionary.setInt(DBConstant.RSP, subTypeIndex.getRsp());
        if (subTypeIndex.getIseco() > 0)
            dictionary.setInt(DBConstant.IS_ECO, subTypeIndex.getIseco());
        if (subTypeIndex.getIsihmt() > 0)
            dictionary.setInt(DBConstant.IS_IHMT, subTypeIndex.getIsihmt());
        if (subTypeIndex.getIsilmt() > 0)
            dictionary.setInt(DBConstant.IS_ILMT, subTypeIndex.getIsilmt());
        if (subTypeIndex.getIsohmt() > 0)
            dictionary.setInt(DBConstant.IS_OHMT, subTypeIndex.getIsohmt());
        if (subTypeIndex.getIsolmt() > 0)
            dictionary.setInt(DBConstant.IS_OLMT, subTypeIndex.getIsolmt());
        if (subTypeIndex.getLckpd() > 0)
            dictionary.setInt(DBConstant.LCKPD, subTypeIndex.getLckpd());
        if (subTypeIndex.getBkpd() > 0)
            dictionary.setInt(DBConstant.BKPD, subTypeIndex.getBkpd());
         return dictionary;
    }

    /**
     * Returns the first area whose net-key property equals netKey, with no site filter, or null
     * when none matches or the query fails. areaMutableDoc never writes this key, so only
     * documents that got it elsewhere can match.
     */
    @Override
    public AreaDetailsDB getAreaByNetKey(String netKey){

        Query query = null;
        DataSource from = DataSource.database(database).as(DBConstant.AREA_DS);
        Expression constraints = Expression.property(DBConstant.AREA_NET_KEY_SL_KEY).from(DBConstant.AREA_DS);
        query = QueryBuilder.select(SelectResult.all().from(DBConstant.AREA_DS), SelectResult.expression(Meta.id.from(DBConstant.AREA_DS)).as(DBConstant.AREA_DOC_ID))
                .from(from).where(constraints.equalTo(Expression.string(netKey))
                      );

        AreaDetailsDB result = null;

        try {
            ResultSet rs = query.execute();
            if (rs != null) {

                for (Result item : rs) {
                    Dictionary dictionary = item.getDictionary(DBConstant.AREA_DS);
                    String docId = item.getString(DBConstant.AREA_DOC_ID);
                    if (dictionary != null) {

                        Map<String, Object> areaMap = dictionary.toMap();
                        Gson gson = new GsonBuilder().create();
                        JsonElement areaJsonElement = gson.toJsonTree(areaMap);
                        result = gson.fromJson(areaJsonElement, AreaDetailsDB.class);
                        result.setId(docId);
                        return result;
                    }
                }
            }
        }
        catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Error to get Areas: ", e);
        }
        return result;
    }

    /**
     * Copies the state flag and unoccupied level into a new dictionary. The argument must not be
     * null; areaMutableDoc checks it before calling.
     */
    public Dictionary getAfterhoursOccupancy(AfterhoursOccupancy afterhoursOccupancy) {
        return (new MutableDictionary()
                .setBoolean(DBConstant.AHO_STATE, afterhoursOccupancy.getState())
                .setInt(DBConstant.AHO_UNOCCUPIED_LEVEL, afterhoursOccupancy.getUnOccupiedLevel()));

    }

    /**
     * Copies the override state, blink-warning flag and timer value into a new dictionary. Like
     * the after-hours builder, it needs a non-null argument, which areaMutableDoc ensures.
     */
    public Dictionary getManualOverrideTimer(ManualOverrideTimer manualOverrideTimer) {
        return (new MutableDictionary()
                .setBoolean(DBConstant.MOT_STATE, manualOverrideTimer.getState())
                .setBoolean(DBConstant.BLINK_WARN, manualOverrideTimer.getBlinkWarn())
                .setInt(DBConstant.TIMER, manualOverrideTimer.getTimer()));
    }

    /**
     * Builds the demand-response dictionary. The assigned-zones array is built only when the zone
     * list is not null; otherwise that key is stored as null.
     */
    public Dictionary getDemandResponse(DemandResponse demandResponse) {
        return (new MutableDictionary()
                .setString(DBConstant.DR_NAME, demandResponse.getName())
                .setBoolean(DBConstant.DR_IS_TEST_MODE, demandResponse.isTestMode())
                .setString(DBConstant.DR_ACTIVATION_TIME, demandResponse.getActivationTime())
                .setInt(DBConstant.DR_REDUCTION, demandResponse.getReduction())
                .setString(DBConstant.DR_UPDATED_TIME, demandResponse.getUpdatedTime())
                .setArray(DBConstant.DR_ASSIGNED_ZONES, demandResponse.getAssignedZones() != null ? getAssignedZonesInDR(demandResponse) : null));
    }

    /**
     * Adds one dictionary per assigned zone, with its id, address, name and type, keeping list
     * order. An empty zone list gives an empty array, not null.
     */
    private MutableArray getAssignedZonesInDR(DemandResponse demandResponse) {
        MutableArray assignedZones = new MutableArray();
        if (demandResponse.getAssignedZones() != null) {
            demandResponse.getAssignedZones().forEach((assignedZone) -> {
                assignedZones.addValue(new MutableDictionary()
                        .setString(DBConstant.DR_ASSIGNED_ZONE_ID, assignedZone.getZoneId())
                        .setInt(DBConstant.DR_ASSIGNED_ZONE_ADDRESS, assignedZone.getZoneAddress())
                        .setString(DBConstant.DR_ASSIGNED_ZONE_NAME, assignedZone.getZoneName())
                        .setString(DBConstant.DR_ASSIGNED_ZONE_TYPE, assignedZone.getZoneType()));
            });
        }
        return assignedZones;
    }
}
