/*
 * Persists lighting templates of two kinds, standalone and networked, as Couchbase Lite documents
 * through one lazily created shared instance that holds the database handle. Writes go through
 * networkMutableDoc or standaloneMutableDoc, which copy a model onto a document, fill defaults for
 * missing values and set either the creation or the update audit fields. Reads select each
 * document's properties plus its id, filter on the stored type string, owner, id and default flag,
 * and turn rows back into models through Gson. A standalone update given an area id then updates
 * that area through the injected areaDBHelper.
 */
package com.sydalor.cordova.wlx.lighting.database.templates;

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
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.areas.models.TrimSetting;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ITemplateDBHelper;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.templates.models.AssignedZone;
import com.sydalor.cordova.wlx.lighting.database.templates.models.NetworkTemplateDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.OccupancyTemplate;
import com.sydalor.cordova.wlx.lighting.database.templates.models.SceneTemplate;
import com.sydalor.cordova.wlx.lighting.database.templates.models.SceneZoneTemplate;
import com.sydalor.cordova.wlx.lighting.database.templates.models.StandaloneTemplateDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.TemplateData;
import com.sydalor.cordova.wlx.lighting.database.templates.models.TemplateDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.ZoneTemplate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements ITemplateDBHelper on top of one database handle. The shared instance, its database
 * field and the injected area helper are the only state, and every read or write goes through that
 * one handle.
 */
public class TemplatesDBHelper implements ITemplateDBHelper {
    private final static String TAG = TemplatesDBHelper.class.getName();
    /**
     * Set by the first getInstance call and never reset, so the same helper and its database
     * handle serve every later caller.
     */
    private static TemplatesDBHelper templatesDBHelper = null;
    /**
     * Assigned only in the constructor. It stays null if DatabaseHelper failed there, and every
     * query and save in this class dereferences it.
     */
    public Database database;
    /**
     * Filled by injection, since nothing in this class assigns it. It must be set before
     * updateSTemplate is called with a non-empty areaId, because configureStandAloneArea is its
     * only user.
     */
    @Inject
    public IAreaDBHelper areaDBHelper;

    /**
     * Builds the helper on the first call and returns the same object afterwards. The database
     * captured at construction is therefore used for as long as the static field lives.
     */
    public static TemplatesDBHelper getInstance() {
        if (templatesDBHelper == null) {
            templatesDBHelper = new TemplatesDBHelper();
        }
        return templatesDBHelper;
    }

    private TemplatesDBHelper() {
        try {
            // The database is fetched once here. A failure is logged as a warning and leaves
            // database null rather than making getInstance fail.
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    // Create Networked Template
    @Override
    public void createNetworkTemplate(NetworkTemplateDB networkTemplateDB, OnCallback<String, DBError> onCallBack) {
        // Builds a new document from the model, saves it and reports the saved document id. Only
        // CouchbaseLiteException becomes ERROR_SAVING_DOCUMENT; any other exception thrown while
        // building the document propagates to the caller.
        try {
            MutableDocument mutableNetdoc;
            // A non-empty model id becomes the document id, so the document id and the stored
            // NETWORK_ID property match. With an empty id, Couchbase Lite generates the document
            // id while NETWORK_ID still holds the model's empty value.
            if (networkTemplateDB != null && networkTemplateDB.getId().length() > 0) {
                mutableNetdoc = new MutableDocument(networkTemplateDB.getId());
                // isUpdate false makes networkMutableDoc write CREATED_BY and CREATED_TIME and
                // blank the updated fields.
                mutableNetdoc = networkMutableDoc(mutableNetdoc, networkTemplateDB, false);
            } else {
                mutableNetdoc = new MutableDocument();
                mutableNetdoc = networkMutableDoc(mutableNetdoc, networkTemplateDB, false);
            }
            database.save(mutableNetdoc);
            // onSuccess runs only after save returns, so the caller can read the document back by
            // this id at once; for a generated id this is the id actually stored.
            onCallBack.onSuccess(mutableNetdoc.getId());
        } catch (CouchbaseLiteException err) {
            CooperLog.e(TAG, "Failed to create Network Template: ", err);
            onCallBack.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    // Create Standalone Template
    @Override
    public void createStandaloneTemplate(StandaloneTemplateDB standaloneTemplateDB, OnCallback<String, DBError> onCallBack) {
        // Mirrors createNetworkTemplate for standalone templates. A non-empty model id is reused
        // as the document id, otherwise one is generated, and the saved document id is reported.
        try {
            MutableDocument mutableStandalonedoc;
            if (standaloneTemplateDB != null && standaloneTemplateDB.getId().length() > 0) {
                mutableStandalonedoc = new MutableDocument(standaloneTemplateDB.getId());
                mutableStandalonedoc = standaloneMutableDoc(mutableStandalonedoc, standaloneTemplateDB, false);
            } else {
                mutableStandalonedoc = new MutableDocument();
                mutableStandalonedoc = standaloneMutableDoc(mutableStandalonedoc, standaloneTemplateDB, false);
            }
            database.save(mutableStandalonedoc);
            onCallBack.onSuccess(mutableStandalonedoc.getId());
        } catch (CouchbaseLiteException err) {
            CooperLog.e(TAG, "Failed to create Standalone Template: ", err);
            onCallBack.onError(DBError.ERROR_SAVING_DOCUMENT);
        }
    }

    // Receive Template Data
    @Override
    public void getTemplateData(String userId, OnCallback<TemplateData, String> onCallBack) {
        // Gathers the user's non-default standalone and networked templates into one TemplateData.
        // Default templates are never included, because both helper queries match only documents
        // whose default flag is false.
        TemplateData templateData = new TemplateData();
        List<StandaloneTemplateDB> standaloneTemplateDBS;
        List<NetworkTemplateDB> networkTemplateDBS;

        Boolean defaultTemplate = false;
        // The standalone lookup compares userId exactly as given, while getNetworkedTemplates
        // lowercases it first. For a userId such as "UserA", the standalone list is matched
        // against "UserA" and the networked list against "usera".
        standaloneTemplateDBS = getStandaloneTemplates(userId, defaultTemplate);
        networkTemplateDBS = getNetworkedTemplates(userId, defaultTemplate);

        // Both branches set the same two lists and call onSuccess, so no templates is still a
        // success carrying two empty lists rather than an error.
        if (standaloneTemplateDBS.size() == 0 && networkTemplateDBS.size() == 0) {
            templateData.setStandaloneTemplateDBList(standaloneTemplateDBS);
            templateData.setNetworkTemplateDBList(networkTemplateDBS);
            onCallBack.onSuccess(templateData);
        } else {
            templateData.setStandaloneTemplateDBList(standaloneTemplateDBS);
            templateData.setNetworkTemplateDBList(networkTemplateDBS);
            onCallBack.onSuccess(templateData);
        }
    }

    // Store Template Data
    @Override
    public void setTemplateData(String userId, String templateDataJson, OnCallback<String, String> onCallBack) {
        // The literal sentinel string is treated as "no data" and reported as TEMPLATE_DATA_EMPTY
        // before any parsing. templateDataJson must be non-null, since equals is called on it.
        if (templateDataJson.equals("No template data found")) {
            onCallBack.onError(Constants.Templates.TEMPLATE_DATA_EMPTY);
        } else {
            Gson gson = new GsonBuilder().create();
            // Gson returns null for empty input, which reaches the TEMPLATE_DATA_EMPTY branch
            // below. Malformed JSON makes fromJson throw instead.
            TemplateData templateData = gson.fromJson(templateDataJson, TemplateData.class);
            if (templateData != null) {
                List<StandaloneTemplateDB> standaloneTemplateList = templateData.getStandaloneTemplateDBList();
                List<NetworkTemplateDB> networkTemplateList = templateData.getNetworkTemplateDBList();

                // Each standalone entry goes through createStandaloneTemplate, so an entry with a
                // non-empty id reuses it as its document id. The per-item callbacks are empty, so
                // a failed save shows only in createStandaloneTemplate's log.
                if (standaloneTemplateList.size() != 0) {
                    standaloneTemplateList.forEach(standaloneTemplateDB -> createStandaloneTemplate(standaloneTemplateDB, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String result) {

                        }

                        @Override
                        public void onError(DBError error) {

                        }
                    }));
                }
                if (networkTemplateList.size() != 0) {
                    // Networked entries are created the same way after the standalone ones, and
                    // their outcomes are likewise not inspected here.
                    networkTemplateList.forEach(networkTemplateDB -> createNetworkTemplate(networkTemplateDB, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String result) {

                        }

                        @Override
                        public void onError(DBError error) {

                        }
                    }));
                }
                // FINISHED_ALL_REQUEST is reported once every entry has been attempted, whatever
                // the individual save results were. Each stored owner comes from the entry's own
                // getUserId.
                onCallBack.onSuccess(Constants.FINISHED_ALL_REQUEST);
            } else {
                onCallBack.onError(Constants.Templates.TEMPLATE_DATA_EMPTY);
            }
        }
    }

    // Receive All Templates
    @Override
    public void getTemplates(String userId, Boolean defaultTemplate, OnCallback<List<TemplateDetailsDB>, DBError> onCallBack) {
        // Produces summary rows. When defaultTemplate is true, the default standalone template and
        // then the default networked template come first. The user's own non-default standalone
        // templates follow, then the networked ones.
        List<TemplateDetailsDB> result = new ArrayList<>();
        TemplateDetailsDB detailsDB;
        StandaloneTemplateDB stDB;
        NetworkTemplateDB ntDB;

        // Defaults are looked up without any user filter, so the same default rows lead the list
        // for every user.
        if (defaultTemplate) {
            stDB = getDefaultStandaloneTemplate();

            // getDefaultStandaloneTemplate returns a freshly constructed object, not null, when no
            // default row matches. The id check is what decides whether a real default was found.
            if (stDB != null && stDB.getId() != null) {
                detailsDB = new TemplateDetailsDB();
                detailsDB.setTemplateId(stDB.getId());
                detailsDB.setTemplateName(stDB.getName());
                detailsDB.setTemplateType(stDB.getType());
                detailsDB.setIsDefault(stDB.isDefault());
                // Standalone summaries are given zero zones and zero occupancy sets, since that
                // model is not read for any zone or occupancy list here.
                detailsDB.setZoneCount(0);
                detailsDB.setOccupancySetCount(0);
                result.add(detailsDB);
            }
            ntDB = getDefaultNetworkedTemplate();
            // The networked counts are taken from the sizes of the zone and occupancy lists, so
            // both lists must be present on the default networked model.
            if (ntDB != null) {
                detailsDB = new TemplateDetailsDB();
                detailsDB.setTemplateId(ntDB.getId());
                detailsDB.setTemplateName(ntDB.getName());
                detailsDB.setTemplateType(ntDB.getType());
                detailsDB.setIsDefault(ntDB.getIsDefault());
                detailsDB.setZoneCount(ntDB.getZone().size());
                detailsDB.setOccupancySetCount(ntDB.getOccupancy().size());
                result.add(detailsDB);
            }
        }
        // The same boolean is passed on, but the query inside matches only documents whose default
        // flag is false, so a default template is not listed a second time.
        List<StandaloneTemplateDB> standaloneTemplateDBS = getStandaloneTemplates(userId, defaultTemplate);
        if (standaloneTemplateDBS.size() != 0) {
            for (StandaloneTemplateDB standaloneTemplateDB : standaloneTemplateDBS) {
                detailsDB = new TemplateDetailsDB();
                detailsDB.setTemplateId(standaloneTemplateDB.getId());
                detailsDB.setTemplateName(standaloneTemplateDB.getName());
                detailsDB.setTemplateType(standaloneTemplateDB.getType());
                detailsDB.setIsDefault(standaloneTemplateDB.isDefault());
                detailsDB.setZoneCount(0);
                detailsDB.setOccupancySetCount(0);
                result.add(detailsDB);
            }
        }
        List<NetworkTemplateDB> networkTemplateDBS = getNetworkedTemplates(userId, defaultTemplate);
        if (networkTemplateDBS.size() != 0) {
            for (NetworkTemplateDB networkTemplateDB : networkTemplateDBS) {
                detailsDB = new TemplateDetailsDB();
                detailsDB.setTemplateId(networkTemplateDB.getId());
                detailsDB.setTemplateName(networkTemplateDB.getName());
                detailsDB.setTemplateType(networkTemplateDB.getType());
                detailsDB.setIsDefault(networkTemplateDB.getIsDefault());
                // A networked row counts one zone per stored zone entry and one set per stored
                // occupancy entry. For example, 3 zones and 2 occupancy sets give zoneCount 3 and
                // occupancySetCount 2.
                detailsDB.setZoneCount(networkTemplateDB.getZone().size());
                detailsDB.setOccupancySetCount(networkTemplateDB.getOccupancy().size());
                result.add(detailsDB);
            }
        }
        // The list is delivered once all sections are added. An empty list is a success, not an
        // error.
        onCallBack.onSuccess(result);
    }

    /**
     * Queries documents whose stored type is "Standalone", whose user id equals userId exactly as
     * given and whose default flag is false. It returns the mapped models, an empty list when
     * nothing matches, and null when execute returns null or throws.
     */
    public List<StandaloneTemplateDB> getStandaloneTemplates(String userId, Boolean defaultTemplate) {
        List<StandaloneTemplateDB> result = new ArrayList<>();
        StandaloneTemplateDB standaloneTemplateDB;
        String templateDocId;
        // The alias names the data source, so SelectResult.all() nests each document's body under
        // that key in the result row. The loop reads the body back by the same key.
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_STANDALONE_DS);
        Expression expUserId = null;
        Expression expDefault = null;
        Expression expType = null;

        expUserId = Expression.property(DBConstant.STANDALONE_USERID).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expDefault = Expression.property(DBConstant.STANDALONE_ISDEFAULT).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expType = Expression.property(DBConstant.STANDALONE_TYPE).from(DBConstant.TEMPLATE_STANDALONE_DS);

        // Meta.id is selected alongside all properties because SelectResult.all() yields only the
        // document body, not its id.
        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_STANDALONE_DS), SelectResult.expression (Meta.id.from(DBConstant.TEMPLATE_STANDALONE_DS)).as(DBConstant.STANDALONE_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Standalone")).and(expUserId.equalTo(Expression.string(userId)).and(expDefault.equalTo(Expression.booleanValue(false)))));
        try {
            // A CouchbaseLiteException from execute is logged and turned into a null return, so
            // callers must tell null apart from an empty list.
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateStandalone = _result.getDictionary(DBConstant.TEMPLATE_STANDALONE_DS);
                    templateDocId = _result.getString(DBConstant.STANDALONE_DOC_ID);
                    // Rows whose aliased dictionary is missing are skipped rather than added as
                    // empty models.
                    if (templateStandalone != null) {
                        Map<String, Object> templateStandaloneMap = templateStandalone.toMap();
                        Gson gson = new GsonBuilder().create();
                        // The property map is turned into a JSON tree and then bound to the model,
                        // which lets nested dictionaries and arrays fill the model's nested types.
                        // A new Gson is built for each row.
                        standaloneTemplateDB = gson.fromJson(gson.toJsonTree(templateStandaloneMap), StandaloneTemplateDB.class);
                        // The document id replaces whatever id the body held, so each returned
                        // model carries the key that getDocument expects for update and delete.
                        standaloneTemplateDB.setId(templateDocId);
                        result.add(standaloneTemplateDB);
                    }
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get standalone template: ", e);
            return null;
        }
        return result;
    }

    /**
     * Same query shape as getStandaloneTemplates for type "Networked", except that userId is
     * lowercased before comparison. Stored user ids must therefore be lowercase to match: "UserA"
     * is compared as "usera".
     */
    public List<NetworkTemplateDB> getNetworkedTemplates(String userId, Boolean defaultTemplate) {
        List<NetworkTemplateDB> result = new ArrayList<>();
        NetworkTemplateDB networkTemplateDB;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_NETWORK_DS);
        Expression expUserId = null;
        Expression expDefault = null;
        Expression expType = null;

        expUserId = Expression.property(DBConstant.NETWORK_USERID).from(DBConstant.TEMPLATE_NETWORK_DS);
        expDefault = Expression.property(DBConstant.NETWORK_ISDEFAULT).from(DBConstant.TEMPLATE_NETWORK_DS);
        expType = Expression.property(DBConstant.NETWORK_TYPE).from(DBConstant.TEMPLATE_NETWORK_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_NETWORK_DS), SelectResult.expression(Meta.id.from(DBConstant.TEMPLATE_NETWORK_DS)).as(DBConstant.NETWORK_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Networked")).and(expUserId.equalTo(Expression.string(userId.toLowerCase())).and(expDefault.equalTo(Expression.booleanValue(false)))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateNetwork = _result.getDictionary(DBConstant.TEMPLATE_NETWORK_DS);
                    templateDocId = _result.getString(DBConstant.NETWORK_DOC_ID);
                    if (templateNetwork != null) {
                        Map<String, Object> templateNetworkMap = templateNetwork.toMap();
                        Gson gson = new GsonBuilder().create();
                        networkTemplateDB = gson.fromJson(gson.toJsonTree(templateNetworkMap), NetworkTemplateDB.class);
                        networkTemplateDB.setId(templateDocId);
                        result.add(networkTemplateDB);
                    }
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Network Templates: ", e);
            return null;
        }
        return result;
    }

    /**
     * Looks up the default standalone template: type "Standalone", default flag true, no user
     * filter. It returns an empty placeholder when no row matches and null only when the query
     * fails or execute returns null.
     */
    public StandaloneTemplateDB getDefaultStandaloneTemplate() {
        StandaloneTemplateDB result = new StandaloneTemplateDB();
        StandaloneTemplateDB standaloneTemplateDB;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_STANDALONE_DS);
        Expression expUserId = null;
        Expression expDefault = null;
        Expression expType = null;

        expUserId = Expression.property(DBConstant.STANDALONE_USERID).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expDefault = Expression.property(DBConstant.STANDALONE_ISDEFAULT).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expType = Expression.property(DBConstant.STANDALONE_TYPE).from(DBConstant.TEMPLATE_STANDALONE_DS);

        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_STANDALONE_DS), SelectResult.expression (Meta.id.from(DBConstant.TEMPLATE_STANDALONE_DS)).as(DBConstant.STANDALONE_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Standalone")).and(expDefault.equalTo(Expression.booleanValue(true))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateStandalone = _result.getDictionary(DBConstant.TEMPLATE_STANDALONE_DS);
                    templateDocId = _result.getString(DBConstant.STANDALONE_DOC_ID);
                    if (templateStandalone != null) {
                        Map<String, Object> templateStandaloneMap = templateStandalone.toMap();
                        Gson gson = new GsonBuilder().create();
                        standaloneTemplateDB = gson.fromJson(gson.toJsonTree(templateStandaloneMap), StandaloneTemplateDB.class);
                        standaloneTemplateDB.setId(templateDocId);
                        // Each matching row replaces the previous candidate, so if several
                        // defaults exist, the last row the query yields is returned.
                        result = standaloneTemplateDB;
                    }
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get standalone template: ", e);
            return null;
        }
        return result;
    }

    /**
     * Networked counterpart of getDefaultStandaloneTemplate, with the same rules: no user filter,
     * the last matching row wins, an empty placeholder on no match and null on query failure.
     */
    public NetworkTemplateDB getDefaultNetworkedTemplate() {
        NetworkTemplateDB result = new NetworkTemplateDB();
        NetworkTemplateDB networkTemplateDB;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_NETWORK_DS);
        Expression expUserId = null;
        Expression expDefault = null;
        Expression expType = null;

        expUserId = Expression.property(DBConstant.NETWORK_USERID).from(DBConstant.TEMPLATE_NETWORK_DS);
        expDefault = Expression.property(DBConstant.NETWORK_ISDEFAULT).from(DBConstant.TEMPLATE_NETWORK_DS);
        expType = Expression.property(DBConstant.NETWORK_TYPE).from(DBConstant.TEMPLATE_NETWORK_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_NETWORK_DS), SelectResult.expression(Meta.id.from(DBConstant.TEMPLATE_NETWORK_DS)).as(DBConstant.NETWORK_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Networked")).and(expDefault.equalTo(Expression.booleanValue(true))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateNetwork = _result.getDictionary(DBConstant.TEMPLATE_NETWORK_DS);
                    templateDocId = _result.getString(DBConstant.NETWORK_DOC_ID);
                    if (templateNetwork != null) {
                        Map<String, Object> templateNetworkMap = templateNetwork.toMap();
                        Gson gson = new GsonBuilder().create();
                        networkTemplateDB = gson.fromJson(gson.toJsonTree(templateNetworkMap), NetworkTemplateDB.class);
                        networkTemplateDB.setId(templateDocId);
                        result = networkTemplateDB;
                    }
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Network Templates: ", e);
            return null;
        }
        return result;
    }

    /**
     * Callback form of the per-user standalone lookup that lowercases userId before matching.
     * onSuccess gets the list, possibly empty, or null if execute returned null; a thrown query
     * error becomes ERROR_RUNNING_QUERY.
     */
    public void getStandaloneTemplatess(String userId, OnCallback<List<StandaloneTemplateDB>, DBError> onCallback) {
        List<StandaloneTemplateDB> result = new ArrayList<>();
        StandaloneTemplateDB standaloneTemplateDB;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_STANDALONE_DS);
        Expression expUserId = null;
        Expression expDefault = null;
        Expression expType = null;

        expUserId = Expression.property(DBConstant.STANDALONE_USERID).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expDefault = Expression.property(DBConstant.STANDALONE_ISDEFAULT).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expType = Expression.property(DBConstant.STANDALONE_TYPE).from(DBConstant.TEMPLATE_STANDALONE_DS);

        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_STANDALONE_DS), SelectResult.expression (Meta.id.from(DBConstant.TEMPLATE_STANDALONE_DS)).as(DBConstant.STANDALONE_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Standalone")).and(expUserId.equalTo(Expression.string(userId.toLowerCase())).and(expDefault.equalTo(Expression.booleanValue(false)))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateStandalone = _result.getDictionary(DBConstant.TEMPLATE_STANDALONE_DS);
                    templateDocId = _result.getString(DBConstant.STANDALONE_DOC_ID);
                    if (templateStandalone != null) {
                        Map<String, Object> templateStandaloneMap = templateStandalone.toMap();
                        Gson gson = new GsonBuilder().create();
                        standaloneTemplateDB = gson.fromJson(gson.toJsonTree(templateStandaloneMap), StandaloneTemplateDB.class);
                        standaloneTemplateDB.setId(templateDocId);
                        result.add(standaloneTemplateDB);
                    }
                }
                // An empty list is still passed to onSuccess. Only a thrown query error reaches
                // onError.
                onCallback.onSuccess(result);
            } else {
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            onCallback.onError(DBError.ERROR_RUNNING_QUERY);
            CooperLog.e(TAG, "Failed to get standalone template: ", e);
        }
    }

    /**
     * Same filter as getStandaloneTemplates, with userId compared as given, but the callback
     * receives a single model. If two templates A and B match in that order, onSuccess gets B;
     * with no match it gets null, because standaloneTemplateDB starts out null.
     */
    public void getStandaloneOnlyTemplates(String userId, OnCallback<StandaloneTemplateDB, DBError> onCallback) {
        List<StandaloneTemplateDB> result = new ArrayList<>();
        StandaloneTemplateDB standaloneTemplateDB = null;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_STANDALONE_DS);
        Expression expUserId = null;
        Expression expDefault = null;
        Expression expType = null;

        expUserId = Expression.property(DBConstant.STANDALONE_USERID).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expDefault = Expression.property(DBConstant.STANDALONE_ISDEFAULT).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expType = Expression.property(DBConstant.STANDALONE_TYPE).from(DBConstant.TEMPLATE_STANDALONE_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_STANDALONE_DS), SelectResult.expression (Meta.id.from(DBConstant.TEMPLATE_STANDALONE_DS)).as(DBConstant.STANDALONE_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Standalone")).and(expUserId.equalTo(Expression.string(userId)).and(expDefault.equalTo(Expression.booleanValue(false)))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateStandalone = _result.getDictionary(DBConstant.TEMPLATE_STANDALONE_DS);
                    templateDocId = _result.getString(DBConstant.STANDALONE_DOC_ID);
                    if (templateStandalone != null) {
                        Map<String, Object> templateStandaloneMap = templateStandalone.toMap();
                        Gson gson = new GsonBuilder().create();
                        standaloneTemplateDB = gson.fromJson(gson.toJsonTree(templateStandaloneMap), StandaloneTemplateDB.class);
                        standaloneTemplateDB.setId(templateDocId);
                        result.add(standaloneTemplateDB);
                    }
                }
                onCallback.onSuccess(standaloneTemplateDB);
            } else {
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            onCallback.onError(DBError.ERROR_RUNNING_QUERY);
            CooperLog.e(TAG, "Failed to get standalone template: ", e);
        }
    }

    /**
     * Single-result networked lookup. Unlike getNetworkedTemplates, it compares userId without
     * lowercasing, and it hands back the last mapped row or null.
     */
    public void getNetworkOnlyTemplates(String userId, OnCallback<NetworkTemplateDB, DBError> onCallback) {
        List<NetworkTemplateDB> result = new ArrayList<>();
        NetworkTemplateDB networkTemplateDB = null;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_NETWORK_DS);
        Expression expUserId = null;
        Expression expDefault = null;
        Expression expType = null;

        expUserId = Expression.property(DBConstant.NETWORK_USERID).from(DBConstant.TEMPLATE_NETWORK_DS);
        expDefault = Expression.property(DBConstant.NETWORK_ISDEFAULT).from(DBConstant.TEMPLATE_NETWORK_DS);
        expType = Expression.property(DBConstant.NETWORK_TYPE).from(DBConstant.TEMPLATE_NETWORK_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_NETWORK_DS), SelectResult.expression(Meta.id.from(DBConstant.TEMPLATE_NETWORK_DS)).as(DBConstant.NETWORK_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Networked")).and(expUserId.equalTo(Expression.string(userId)).and(expDefault.equalTo(Expression.booleanValue(false)))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateNetwork = _result.getDictionary(DBConstant.TEMPLATE_NETWORK_DS);
                    templateDocId = _result.getString(DBConstant.NETWORK_DOC_ID);
                    if (templateNetwork != null) {
                        Map<String, Object> templateNetworkMap = templateNetwork.toMap();
                        Gson gson = new GsonBuilder().create();
                        networkTemplateDB = gson.fromJson(gson.toJsonTree(templateNetworkMap), NetworkTemplateDB.class);
                        networkTemplateDB.setId(templateDocId);
                        result.add(networkTemplateDB);
                    }
                }
                onCallback.onSuccess(networkTemplateDB);
            } else {
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Network Templates: ", e);
            onCallback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Finds a non-default networked template by its stored NETWORK_ID property, not by document
     * id. The two agree only when the template was created with a non-empty model id. A default
     * template, or no match, ends in onSuccess(null).
     */
    public void getNetworkTemplateDetails(String id, OnCallback<NetworkTemplateDB, DBError> onCallback) {
        List<NetworkTemplateDB> result = new ArrayList<>();
        NetworkTemplateDB networkTemplateDB = null;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_NETWORK_DS);
        Expression expId = null;
        Expression expDefault = null;
        Expression expType = null;

        expId = Expression.property(DBConstant.NETWORK_ID).from(DBConstant.TEMPLATE_NETWORK_DS);
        expDefault = Expression.property(DBConstant.NETWORK_ISDEFAULT).from(DBConstant.TEMPLATE_NETWORK_DS);
        expType = Expression.property(DBConstant.NETWORK_TYPE).from(DBConstant.TEMPLATE_NETWORK_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_NETWORK_DS), SelectResult.expression(Meta.id.from(DBConstant.TEMPLATE_NETWORK_DS)).as(DBConstant.NETWORK_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Networked")).and(expId.equalTo(Expression.string(id)).and(expDefault.equalTo(Expression.booleanValue(false)))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateNetwork = _result.getDictionary(DBConstant.TEMPLATE_NETWORK_DS);
                    templateDocId = _result.getString(DBConstant.NETWORK_DOC_ID);
                    if (templateNetwork != null) {
                        Map<String, Object> templateNetworkMap = templateNetwork.toMap();
                        Gson gson = new GsonBuilder().create();
                        networkTemplateDB = gson.fromJson(gson.toJsonTree(templateNetworkMap), NetworkTemplateDB.class);
                        networkTemplateDB.setId(templateDocId);
                        result.add(networkTemplateDB);
                    }
                }
                // networkTemplateDB is still null here if no row was mapped, so "not found"
                // arrives as a successful null rather than an error.
                onCallback.onSuccess(networkTemplateDB);
            } else {
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Network Templates: ", e);
            onCallback.onError(DBError.ERROR_RUNNING_QUERY);
        }
    }

    /**
     * Standalone counterpart of getNetworkTemplateDetails. It matches the stored STANDALONE_ID
     * with the default flag false and reports the last match or null.
     */
    public void getStandaloneTemplateDetails(String id, OnCallback<StandaloneTemplateDB, DBError> onCallback) {
        List<StandaloneTemplateDB> result = new ArrayList<>();
        StandaloneTemplateDB standaloneTemplateDB = null;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_STANDALONE_DS);
        Expression expId = null;
        Expression expDefault = null;
        Expression expType = null;

        expId = Expression.property(DBConstant.STANDALONE_ID).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expDefault = Expression.property(DBConstant.STANDALONE_ISDEFAULT).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expType = Expression.property(DBConstant.STANDALONE_TYPE).from(DBConstant.TEMPLATE_STANDALONE_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_STANDALONE_DS), SelectResult.expression (Meta.id.from(DBConstant.TEMPLATE_STANDALONE_DS)).as(DBConstant.STANDALONE_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Standalone")).and(expId.equalTo(Expression.string(id)).and(expDefault.equalTo(Expression.booleanValue(false)))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateStandalone = _result.getDictionary(DBConstant.TEMPLATE_STANDALONE_DS);
                    templateDocId = _result.getString(DBConstant.STANDALONE_DOC_ID);
                    if (templateStandalone != null) {
                        Map<String, Object> templateStandaloneMap = templateStandalone.toMap();
                        Gson gson = new GsonBuilder().create();
                        standaloneTemplateDB = gson.fromJson(gson.toJsonTree(templateStandaloneMap), StandaloneTemplateDB.class);
                        standaloneTemplateDB.setId(templateDocId);
                        result.add(standaloneTemplateDB);
                    }
                }
                onCallback.onSuccess(standaloneTemplateDB);
            } else {
                onCallback.onSuccess(null);
            }
        } catch (CouchbaseLiteException e) {
            onCallback.onError(DBError.ERROR_RUNNING_QUERY);
            CooperLog.e(TAG, "Failed to get standalone template: ", e);
        }
    }

    // Update Template
    @Override
    public void updateNTemplate(String templateId, NetworkTemplateDB networkTemplateDB, OnCallback<String, DBError> onCallBack) {
        // Loads the existing document by document id, rewrites it through networkMutableDoc in
        // update mode and saves it. toMutable keeps the stored properties and update mode leaves
        // CREATED_BY and CREATED_TIME alone, so the creation audit fields survive. The properties
        // networkMutableDoc writes are replaced from the model.
        Document document = null;
        MutableDocument mutableNetdoc = null;
        try {
            // getDocument returns null for an unknown id, which is reported as
            // ERROR_UPDATING_DOCUMENT instead of creating a new document.
            document = database.getDocument(templateId);
            if (document != null) {
                mutableNetdoc = document.toMutable();
                mutableNetdoc = networkMutableDoc(mutableNetdoc, networkTemplateDB, true);
                database.save(mutableNetdoc);
                onCallBack.onSuccess(mutableNetdoc.getId());
            } else {
                onCallBack.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException err) {
            CooperLog.e(TAG, "Failed to update Template: ", err);
            onCallBack.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }
    }

    @Override
    public void updateSTemplate(String areaId, String templateId, StandaloneTemplateDB standaloneTemplateDB, OnCallback<String, DBError> onCallBack) {
        // Same update path for standalone templates, followed by an optional area step. An empty
        // areaId ends with the document id; any other areaId hands the outcome to
        // configureStandAloneArea, which reports a fixed message instead of the id. areaId must be
        // non-null, since equals is called on it.
        Document document = null;
        MutableDocument mutableStandalonedoc = null;
        try {
            document = database.getDocument(templateId);
            if (document != null) {
                mutableStandalonedoc = document.toMutable();
                mutableStandalonedoc = standaloneMutableDoc(mutableStandalonedoc, standaloneTemplateDB, true);
                database.save(mutableStandalonedoc);
                if (areaId.equals("")) {
                    onCallBack.onSuccess(mutableStandalonedoc.getId());
                } else {
                    // The template is already saved at this point, so an area failure reported
                    // from here does not undo the template change.
                    configureStandAloneArea(areaId, standaloneTemplateDB, onCallBack);
                }
            } else {
                onCallBack.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException err) {
            CooperLog.e(TAG, "Failed to update Template: ", err);
            onCallBack.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }
    }

    /**
     * Fetches the area through areaDBHelper and calls updateArea on it. Success becomes the text
     * "Updated Successfully" and any update failure becomes ERROR_UPDATING_DOCUMENT. A missing
     * area, a null settings or trim setting on the template, or any exception from the area helper
     * also ends in ERROR_UPDATING_DOCUMENT, through the broad catch.
     */
    private void configureStandAloneArea(String areaId, StandaloneTemplateDB areaDetailsDB, OnCallback<String, DBError> onCallBack) {
        try {
            AreaDetailsDB areaDetails = areaDBHelper.getArea(areaId);
            if (areaDetails != null) {
                int maxLevel = areaDetailsDB.getSettings().getTrimSetting().getMaxLevel();
                int minLevel = areaDetailsDB.getSettings().getTrimSetting().getMinLevel();

                TrimSetting trimSetting = new TrimSetting();
                trimSetting.setMaxLevel(maxLevel);
                trimSetting.setMinLevel(minLevel);

                // onCallBack is driven by this nested callback, so the caller learns the final
                // outcome only when updateArea reports back.
                areaDBHelper.updateArea(areaId, areaDetails, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String result) {
                        onCallBack.onSuccess("Updated Successfully");
                    }

                    @Override
                    public void onError(DBError error) {
                        onCallBack.onError(DBError.ERROR_UPDATING_DOCUMENT);
                    }
                });
            } else {
                onCallBack.onError(DBError.ERROR_UPDATING_DOCUMENT);
            }
        } catch (Exception e) {
            onCallBack.onError(DBError.ERROR_UPDATING_DOCUMENT);
        }
    }

    /**
     * Synchronous lookup by the stored STANDALONE_ID property with no default-flag filter, so
     * default templates are found too. It returns the last matching model, an empty placeholder
     * when none matches, or null when the query fails.
     */
    public StandaloneTemplateDB getStandaloneTemplateByID(String id) {
        StandaloneTemplateDB result = new StandaloneTemplateDB();
        StandaloneTemplateDB standaloneTemplateDB;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_STANDALONE_DS);
        Expression expId = null;
        Expression expDefault = null;
        Expression expType = null;

        expId = Expression.property(DBConstant.STANDALONE_ID).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expDefault = Expression.property(DBConstant.STANDALONE_ISDEFAULT).from(DBConstant.TEMPLATE_STANDALONE_DS);
        expType = Expression.property(DBConstant.STANDALONE_TYPE).from(DBConstant.TEMPLATE_STANDALONE_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_STANDALONE_DS), SelectResult.expression (Meta.id.from(DBConstant.TEMPLATE_STANDALONE_DS)).as(DBConstant.STANDALONE_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Standalone")).and(expId.equalTo(Expression.string(id))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateStandalone = _result.getDictionary(DBConstant.TEMPLATE_STANDALONE_DS);
                    templateDocId = _result.getString(DBConstant.STANDALONE_DOC_ID);
                    if (templateStandalone != null) {
                        Map<String, Object> templateStandaloneMap = templateStandalone.toMap();
                        Gson gson = new GsonBuilder().create();
                        standaloneTemplateDB = gson.fromJson(gson.toJsonTree(templateStandaloneMap), StandaloneTemplateDB.class);
                        standaloneTemplateDB.setId(templateDocId);
                        result = standaloneTemplateDB;
                    }
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get standalone template: ", e);
            return null;
        }
        return result;
    }

    /**
     * Networked counterpart of getStandaloneTemplateByID. It matches the stored NETWORK_ID
     * regardless of the default flag and follows the same placeholder and null rules.
     */
    public NetworkTemplateDB getNetworkTemplateByID(String id) {
        NetworkTemplateDB result = new NetworkTemplateDB();
        NetworkTemplateDB networkTemplateDB;
        String templateDocId;
        DataSource dataSource = DataSource.database(database).as(DBConstant.TEMPLATE_NETWORK_DS);
        Expression expId = null;
        Expression expDefault = null;
        Expression expType = null;

        expId = Expression.property(DBConstant.NETWORK_ID).from(DBConstant.TEMPLATE_NETWORK_DS);
        expDefault = Expression.property(DBConstant.NETWORK_ISDEFAULT).from(DBConstant.TEMPLATE_NETWORK_DS);
        expType = Expression.property(DBConstant.NETWORK_TYPE).from(DBConstant.TEMPLATE_NETWORK_DS);


        Query query = QueryBuilder.select(SelectResult.all().from(DBConstant.TEMPLATE_NETWORK_DS), SelectResult.expression(Meta.id.from(DBConstant.TEMPLATE_NETWORK_DS)).as(DBConstant.NETWORK_DOC_ID))
                .from(dataSource)
                .where(expType.equalTo(Expression.string("Networked")).and(expId.equalTo(Expression.string(id))));
        try {
            ResultSet resultSet = query.execute();
            if (resultSet != null) {
                for (Result _result : resultSet) {
                    Dictionary templateNetwork = _result.getDictionary(DBConstant.TEMPLATE_NETWORK_DS);
                    templateDocId = _result.getString(DBConstant.NETWORK_DOC_ID);
                    if (templateNetwork != null) {
                        Map<String, Object> templateNetworkMap = templateNetwork.toMap();
                        Gson gson = new GsonBuilder().create();
                        networkTemplateDB = gson.fromJson(gson.toJsonTree(templateNetworkMap), NetworkTemplateDB.class);
                        networkTemplateDB.setId(templateDocId);
                        result = networkTemplateDB;
                    }
                }
            } else {
                return null;
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Network Templates: ", e);
            return null;
        }
        return result;
    }


    // Delete Template
    @Override
    public void deleteTemplate(String templateId, OnCallback<String, DBError> onCallBack) {
        MutableDocument mutableDocument;

        // Deletes by document id. An unknown id is reported as ERROR_DELETING_DOCUMENT before any
        // delete is tried, and a thrown delete error gets the same code.
        try {
            Document document = database.getDocument(templateId);
            if (document == null) {
                onCallBack.onError(DBError.ERROR_DELETING_DOCUMENT);
                return;
            }
            // delete is given a mutable copy of the fetched document. On success the caller
            // receives the constant TEMPLATE_DELETED_SUCCESSFULLY rather than the id.
            mutableDocument = document.toMutable();
            database.delete(mutableDocument);
            onCallBack.onSuccess(Constants.Templates.TEMPLATE_DELETED_SUCCESSFULLY);
        } catch (CouchbaseLiteException err) {
            CooperLog.e(TAG, "Failed to delete template: ", err);
            onCallBack.onError(DBError.ERROR_DELETING_DOCUMENT);
        }
    }

    /**
     * Writes a networked template model onto the given document and returns that same document.
     * Zone, occupancy and scene lists are rebuilt as fresh arrays on each call, so on update they
     * replace the stored arrays whole rather than merging with them.
     */
    private MutableDocument networkMutableDoc(MutableDocument mutableDocument, NetworkTemplateDB networkTemplateDB, boolean isUpdate) {
        MutableArray mutableZoneArray = new MutableArray();
        // A null zone list is stored as an empty array, whereas null occupancy or scene lists are
        // stored as null further down.
        if (networkTemplateDB.getZone() != null) {
            for (ZoneTemplate temp : networkTemplateDB.getZone()) {
                MutableDictionary mutableDictionary = new MutableDictionary();
                mutableDictionary.setString(DBConstant.NETWORK_ZONEID, temp.getZoneId());
                mutableDictionary.setString(DBConstant.NETWORK_ZONENAME, temp.getZoneName());
                mutableDictionary.setLong(DBConstant.NETWORK_ZONEMAXLEVEL, temp.getMaxLevel());
                mutableDictionary.setLong(DBConstant.NETWORK_ZONEMINLEVEL, temp.getMinLevel());
                mutableDictionary.setLong(DBConstant.NETWORK_ZONELEVEL, temp.getLevel());
                // A missing zone type falls back to Constants.Zone.OTHER and a missing on/off flag
                // to false, so each stored zone carries both fields.
                mutableDictionary.setString(DBConstant.NETWORK_ZONETYPE, temp.getZoneType() != null ? temp.getZoneType() : Constants.Zone.OTHER);
                mutableDictionary.setBoolean(DBConstant.NETWORK_ZONEISONOFF, temp.isZoneOnOff() != null ? (boolean) temp.isZoneOnOff() : false);
                mutableZoneArray.addDictionary(mutableDictionary);
            }
        }

        MutableArray mutableOccupancyArray = new MutableArray();

        // A null occupancy list is iterated as empty here. Each set's assigned-zone list must be
        // non-null, because it is iterated without a check.
        for (OccupancyTemplate occo : networkTemplateDB.getOccupancy() != null ? networkTemplateDB.getOccupancy() : new ArrayList<OccupancyTemplate>()) {
            MutableArray mutableAssignedZonesArray = new MutableArray();

            for (AssignedZone temp : occo.getAssignedZones()) {
                MutableDictionary mutableDictionary = new MutableDictionary();
                mutableDictionary.setString(DBConstant.NETWORK_OCCUPANCY_ASSIGNED_ZONEID, temp.getZoneId());
                mutableDictionary.setInt(DBConstant.NETWORK_OCCUPANCY_ASSIGNED_OLEVEL, temp.getOlevel());
                // A missing Elevel defaults to half the Olevel, with integer division done before
                // rounding. An Olevel of 75 gives 75 / 2 = 37, so 37 is stored, and an Olevel of
                // 100 gives 50.
                mutableDictionary.setInt(DBConstant.NETWORK_OCCUPANCY_ASSIGNED_ELEVEL, temp.getElevel() != null ? temp.getElevel() : Math.round(temp.getOlevel() / 2));
                mutableDictionary.setInt(DBConstant.NETWORK_OCCUPANCY_ASSIGNED_UOLEVEL, temp.getUOlevel());
                mutableAssignedZonesArray.addDictionary(mutableDictionary);
            }
            MutableDictionary mutableDictionary = new MutableDictionary();
            mutableDictionary.setString(DBConstant.NETWORK_OCCUPANCY_ID, occo.getOccupancySetId());
            mutableDictionary.setString(DBConstant.NETWORK_OCCUPANCY_NAME, occo.getOccupancySetName());
            mutableDictionary.setString(DBConstant.NETWORK_OCCUPANCY_MODE, occo.getOccupancyMode());
            mutableDictionary.setInt(DBConstant.NETWORK_OCCUPANCY_HOLDTIME, occo.getHoldTime());
            // A missing energy hold time is derived from the hold time the same way: 15 gives 7
            // and 30 gives 15. On the next line, a missing ESM flag defaults to true.
            mutableDictionary.setInt(DBConstant.NETWORK_OCCUPANCY_ENERGYHOLDTIME, occo.getEnergyHoldTime() != null ? occo.getEnergyHoldTime() : Math.round(occo.getHoldTime() / 2));
            mutableDictionary.setBoolean(DBConstant.NETWORK_OCCUPANCY_IS_ESM_ENABLED, occo.getIsEsmEnabled() != null ? occo.getIsEsmEnabled() : true);
            mutableDictionary.setBoolean(DBConstant.NETWORK_OCCUPANCY_TESTMODE, occo.getTestMode());
            // The assigned zones are nested as an array inside each occupancy set's dictionary, so
            // every set keeps its own zone levels.
            mutableDictionary.setArray(DBConstant.NETWORK_OCCUPANCY_ASSIGNEDZONES, mutableAssignedZonesArray);
            mutableOccupancyArray.addDictionary(mutableDictionary);
        }

        MutableArray mutableSceneArray = new MutableArray();

        // Scenes follow the same pattern: a null list is iterated as empty, and each scene's zone
        // list must be non-null.
        for (SceneTemplate scene : networkTemplateDB.getScene() != null ? networkTemplateDB.getScene() : new ArrayList<SceneTemplate>()) {
            MutableArray mutableSceneZoneArray = new MutableArray();

            for (SceneZoneTemplate sceneZone : scene.getSceneZone()) {
                MutableDictionary mutableDictionary = new MutableDictionary();
                mutableDictionary.setString(DBConstant.NETWORK_SCENE_ZONEID, sceneZone.getZoneId());
                mutableDictionary.setString(DBConstant.NETWORK_SCENE_ZONENAME, sceneZone.getZoneName());
                mutableDictionary.setInt(DBConstant.NETWORK_SCENE_ZONELEVEL, sceneZone.getLevel());
                mutableDictionary.setBoolean(DBConstant.NETWORK_SCENE_ZONESELECTED, sceneZone.getSelected());
                mutableDictionary.setString(DBConstant.NETWORK_SCENE_ZONETYPE, sceneZone.getZoneType());
                mutableDictionary.setBoolean(DBConstant.NETWORK_SCENE_ZONEISONOFF, sceneZone.isZoneOnOff() != null ? (boolean) sceneZone.isZoneOnOff() : false);
                mutableSceneZoneArray.addDictionary(mutableDictionary);
            }

            MutableDictionary mutableDictionary = new MutableDictionary();
            mutableDictionary.setString(DBConstant.NETWORK_SCENE_ID, scene.getId());
            mutableDictionary.setInt(DBConstant.NETWORK_SCENE_UNIQUEID, scene.getSceneUniqueId());
            mutableDictionary.setString(DBConstant.NETWORK_SCENE_NAME, scene.getSceneName());
            mutableDictionary.setInt(DBConstant.NETWORK_SCENE_LEVEL, scene.getLevel());
            // Each scene's zones are nested inside that scene's dictionary, two levels below
            // NETWORK_SCENE on the document.
            mutableDictionary.setArray(DBConstant.NETWORK_SCENE_ZONE, mutableSceneZoneArray);
            mutableSceneArray.addDictionary(mutableDictionary);
        }

        // Update mode refreshes only the updated audit fields and leaves the created ones already
        // on the document. Create mode stamps the created fields and writes empty strings for the
        // updated ones, so both keys exist from the start.
        if (isUpdate) {
            mutableDocument.setString(DBConstant.UPDATED_BY, networkTemplateDB.getUpdatedBy());
            mutableDocument.setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        } else {
            mutableDocument.setString(DBConstant.CREATED_BY, networkTemplateDB.getCreatedBy());
            mutableDocument.setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            mutableDocument.setString(DBConstant.UPDATED_BY, "");
            mutableDocument.setString(DBConstant.UPDATED_TIME, "");
        }

        // DOCUMENT_TYPE marks the document kind, while the queries above filter on NETWORK_TYPE,
        // which comes from the model. A template is found by them only if getType() is exactly
        // "Networked".
        mutableDocument.setString(DBConstant.DOCUMENT_TYPE, DBConstant.TEMPLATE_NETWORK_DT);
        mutableDocument.setString(DBConstant.NETWORK_USERID, networkTemplateDB.getUserId());
        mutableDocument.setString(DBConstant.NETWORK_NAME, networkTemplateDB.getName());
        // NETWORK_ID is taken from the model, so it equals the document id only when the model
        // carried that id. The ById and Details lookups match on this property.
        mutableDocument.setString(DBConstant.NETWORK_ID, networkTemplateDB.getId());
        mutableDocument.setString(DBConstant.NETWORK_TYPE, networkTemplateDB.getType());
        // A true value puts the document in the default lookups, which ignore the owner, and keeps
        // it out of the per-user lists, which require false.
        mutableDocument.setBoolean(DBConstant.NETWORK_ISDEFAULT, networkTemplateDB.getIsDefault());
        mutableDocument.setArray(DBConstant.NETWORK_ZONE, mutableZoneArray);
        // Writing null here stores an explicit null property, which differs from the empty array
        // stored for a null zone list.
        mutableDocument.setArray(DBConstant.NETWORK_OCCUPANCY, networkTemplateDB.getOccupancy() == null ? null : mutableOccupancyArray);
        mutableDocument.setArray(DBConstant.NETWORK_SCENE, networkTemplateDB.getScene() == null ? null : mutableSceneArray);
        return mutableDocument;
    }

    /**
     * Writes a standalone template model onto the document. Its tuning values go into one nested
     * settings dictionary, with the trim levels nested once more inside it. Both settings and its
     * trim setting must be non-null, since they are dereferenced without checks.
     */
    private MutableDocument standaloneMutableDoc(MutableDocument mutableDocument, StandaloneTemplateDB standaloneTemplateDB, boolean isUpdate) {
        MutableDictionary trimsettings = new MutableDictionary();

        // The trim levels are read before anything is written, so a missing trim setting throws
        // before any property on the document changes.
        trimsettings.setInt(DBConstant.TRIM_MIN_LEVEL, standaloneTemplateDB.getSettings().getTrimSetting().getMinLevel());
        trimsettings.setInt(DBConstant.TRIM_MAX_LEVEL, standaloneTemplateDB.getSettings().getTrimSetting().getMaxLevel());

        MutableDictionary settingsDictionary = new MutableDictionary();
        settingsDictionary.setString(DBConstant.STANDALONE_NAME, standaloneTemplateDB.getSettings().getName());
        settingsDictionary.setInt(DBConstant.STANDALONE_HOLDTIME, standaloneTemplateDB.getSettings().getHoldTime());
        // A missing energy hold time defaults to the hold time divided by 2 with integer division:
        // 45 gives 22. A missing ESM flag defaults to true on the next line.
        settingsDictionary.setInt(DBConstant.STANDALONE_ENERGYHOLDTIME, standaloneTemplateDB.getSettings().getEnergyHoldTime() != null ? standaloneTemplateDB.getSettings().getEnergyHoldTime() : Math.round(standaloneTemplateDB.getSettings().getHoldTime() / 2));
        settingsDictionary.setBoolean(DBConstant.STANDALONE_IS_ESM_ENABLED, standaloneTemplateDB.getSettings().getIsEsmEnabled() != null ? standaloneTemplateDB.getSettings().getIsEsmEnabled() : true);
        settingsDictionary.setBoolean(DBConstant.STANDALONE_TESTMODE, standaloneTemplateDB.getSettings().isTestMode());
        settingsDictionary.setInt(DBConstant.STANDALONE_OCCUPIEDLEVEL, standaloneTemplateDB.getSettings().getOccupiedLevel());
        // A missing energy level defaults to half the occupied level: occupied 75 gives 37 and 100
        // gives 50.
        settingsDictionary.setInt(DBConstant.STANDALONE_ENERGYLEVEL, standaloneTemplateDB.getSettings().getEnergyLevel() != null ? standaloneTemplateDB.getSettings().getEnergyLevel() : Math.round(standaloneTemplateDB.getSettings().getOccupiedLevel() / 2));
        settingsDictionary.setInt(DBConstant.STANDALONE_UNOCCUPIEDLEVEL, standaloneTemplateDB.getSettings().getUnOccupiedLevel());
        settingsDictionary.setDictionary(DBConstant.STANDALONE_TRIMSETTING, trimsettings);

        // The audit fields follow the same create and update rule as networkMutableDoc, so an
        // update keeps the original creation stamp.
        if (isUpdate) {
            mutableDocument.setString(DBConstant.UPDATED_BY, standaloneTemplateDB.getUpdatedBy());
            mutableDocument.setString(DBConstant.UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        } else {
            mutableDocument.setString(DBConstant.CREATED_BY, standaloneTemplateDB.getCreatedBy());
            mutableDocument.setString(DBConstant.CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            mutableDocument.setString(DBConstant.UPDATED_BY, "");
            mutableDocument.setString(DBConstant.UPDATED_TIME, "");
        }

        mutableDocument.setString(DBConstant.DOCUMENT_TYPE, DBConstant.TEMPLATE_STANDALONE_DT);
        mutableDocument.setString(DBConstant.STANDALONE_USERID, standaloneTemplateDB.getUserId());
        // The template name is stored at the top level under STANDALONE_NAMES, while the settings
        // name sits under STANDALONE_NAME inside the settings dictionary.
        mutableDocument.setString(DBConstant.STANDALONE_NAMES, standaloneTemplateDB.getName());
        mutableDocument.setString(DBConstant.STANDALONE_ID, standaloneTemplateDB.getId());
        // getType() must be exactly "Standalone" for the standalone queries in this class to find
        // the document.
        mutableDocument.setString(DBConstant.STANDALONE_TYPE, standaloneTemplateDB.getType());
        mutableDocument.setBoolean(DBConstant.STANDALONE_ISDEFAULT, standaloneTemplateDB.isDefault());
        // The whole settings block is stored as one nested dictionary, so an update replaces it
        // entirely rather than changing single values.
        mutableDocument.setDictionary(DBConstant.STANDALONE_SETTINGS, settingsDictionary);
        return mutableDocument;
    }
}
