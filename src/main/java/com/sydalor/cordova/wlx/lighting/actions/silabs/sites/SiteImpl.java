/*
 * Passes site requests to the site database helper: each public method turns a JSON object or an
 * id into a call on ISiteDBHelper and answers through the caller's OnCallback, with results
 * serialised to JSON by Gson. Creating a site takes two asynchronous steps, first the site record
 * and then a default floor tied to the new site id, and it reports success only after both finish.
 * Listing sites can also start a fetch-and-save import through LocalDBImport for each listed site
 * when the logout preference flag is set; these imports run on their own and only log their
 * outcome.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.sites;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.GenericSharedPreference;
import com.sydalor.cordova.wlx.lighting.callback.ISite;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.floors.FloorDBHelper;
import com.sydalor.cordova.wlx.lighting.database.floors.models.FloorDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sites.SiteUtils;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class SiteImpl implements ISite, ISupplierInterface {

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getName();
    private ISiteDBHelper iSiteDBHelper;
    /**
     * Used only by the per-site import that getSites starts.
     */
    private final LocalDBImport localDBImport;

    @Inject
    public SiteImpl(ISiteDBHelper iSiteDBHelper, LocalDBImport localDBImport) {
        this.iSiteDBHelper = iSiteDBHelper;
        this.localDBImport = localDBImport;
    }

    /**
     * Gson maps the JSON onto SiteDetailsDB by field name; keys with no matching field are ignored
     * and missing keys leave fields at their defaults.
     */
    @Override
    public void createSite(JSONObject jsonObject, OnCallback onCallback) {
        Gson gson = new GsonBuilder().create();
        SiteDetailsDB site = gson.fromJson(jsonObject.toString(), SiteDetailsDB.class);
        createSite(site, onCallback);
    }

    private void createSite(SiteDetailsDB site, OnCallback onCallback) {
        // The floor is created only inside this success callback because it needs the id the
        // database gave the new site.
        iSiteDBHelper.createSite(site, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String siteId) {
                createFloor(getFloorDetails(siteId), onCallback);
            }

            @Override
            public void onError(DBError e) {
                CooperLog.e(TAG, Constants.Sites.ERROR_CREATING + " " + e.toString());
                // The caller gets a fixed message string instead of the DBError, whose details go
                // only to the log.
                onCallback.onError(Constants.Sites.FAILED_TO_CREATE_SITE);
            }
        });
    }

    /**
     * Default floor for a new site: a fixed name, empty description and user fields, the site id
     * as parent, and the creation time as Date.toString() text.
     */
    private FloorDetailsDB getFloorDetails(String siteId) {
        FloorDetailsDB floorDetailsDB = new FloorDetailsDB();
        floorDetailsDB.setDocumentType(DBConstant.FLOORS_DT);
        floorDetailsDB.setName(Constants.Default.FLOOR);
        floorDetailsDB.setDescription("");
        floorDetailsDB.setSite(siteId);
        floorDetailsDB.setCreatedBy("");
        floorDetailsDB.setCreatedTime(new Date().toString());
        floorDetailsDB.setUpdatedBy("");
        return floorDetailsDB;
    }

    private void createFloor(FloorDetailsDB floorDetailsDB, OnCallback onCallback) {
        FloorDBHelper.getInstance().createFloor(floorDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String floorId) {
                // The site id is read back from the floor object, which getFloorDetails filled
                // with it, so the response pairs the site with its first floor.
                onCallback.onSuccess(SiteUtils.getInstance().getSiteResponse(floorDetailsDB.getSite(), floorId));
            }

            @Override
            public void onError(DBError e) {
                CooperLog.e(TAG, Constants.Floor.ERROR_CREATING + " " + e.toString());
                // At this point the site record is already written; the caller sees only the floor
                // failure message.
                onCallback.onError(Constants.Floor.FAILED_TO_CREATE_FLOOR);
            }
        });
    }

    @Override
    public void getSites(String userId, OnCallback<String, DBError> onCallback) {
        iSiteDBHelper.getSites(userId, new OnCallback<List<SiteDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<SiteDetailsDB> response) {
                Gson gson = new GsonBuilder().create();
                String output = gson.toJson(response);
                // The output is serialised before the import starts, and onSuccess fires as soon
                // as the loop has started the imports, without waiting for any of them.
                if(GenericSharedPreference.getInstance().getBoolean(Constants.IS_LOGOUT)) {
                    // Update Sequence Number
                    // Get Data
                    // Save Data
                    updateSequenceNo(response);
                }
                onCallback.onSuccess(output);
            }

            @Override
            public void onError(DBError e) {
                onCallback.onError(e);
            }
        });
    }

    /**
     * Starts one getData request per site id and passes each result that arrives to saveData; a
     * failure for one site is logged and does not stop the others. A null list does nothing.
     */
    private void updateSequenceNo(List<SiteDetailsDB> response) {
        if(response != null && response.size() >= 0) {
            for (SiteDetailsDB siteDetailsDB : response) {
                localDBImport.getData(siteDetailsDB.getId(),
                        new OnCallback<String, DBError>() {
                            @Override
                            public void onSuccess(String result) {
                                saveData(result);
                            }

                            @Override
                            public void onError(DBError error) {
                                CooperLog.i(TAG, Constants.Sites.FAILED_TO_UPDATE_SITE);
                            }
                        });
            }
        }
    }

    /**
     * The save outcome is only logged and never reaches the caller of getSites.
     */
    private void saveData(String jsonString) {
        localDBImport.saveData(jsonString,
                new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        CooperLog.i(TAG, Constants.Sites.SITE_UPDATED_SUCCESSFULLY);
                    }

                    @Override
                    public void onError(String error) {
                        CooperLog.e(TAG, Constants.Sites.FAILED_TO_UPDATE_SITE);
                    }
                });
    }

    /**
     * On success the whole record is returned as Gson JSON, so the output field names follow
     * SiteDetailsDB; the DBError is passed through unchanged.
     */
    @Override
    public void getSiteDetails(String siteId, OnCallback<String, DBError> onCallback) {
        iSiteDBHelper.getSite(siteId, new OnCallback<SiteDetailsDB, DBError>() {
            @Override
            public void onSuccess(SiteDetailsDB responsedSiteDetailsDB) {
                Gson gson = new GsonBuilder().create();
                String output = gson.toJson(responsedSiteDetailsDB);
                onCallback.onSuccess(output);
            }

            @Override
            public void onError(DBError e) {
                onCallback.onError(e);
            }
        });
    }

    @Override
    public void updateSite(JSONObject jsonObject, OnCallback<String, DBError> onCallback) {

            Gson gson = new GsonBuilder().create();
        SiteDetailsDB newSiteDetailsDB = gson.fromJson(jsonObject.toString(),
                SiteDetailsDB.class);
        // The id to update comes from the parsed JSON, so the object must carry the site's id; the
        // helper's success value is dropped and replaced by a fixed message.
        iSiteDBHelper.updateSite(newSiteDetailsDB.getId(), newSiteDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                onCallback.onSuccess(Constants.Sites.SITE_UPDATED_SUCCESSFULLY);
            }

            @Override
            public void onError(DBError e) {
                onCallback.onError(e);
            }
        });
    }

    @Override
    public void removeSite(String siteId, OnCallback<String, String> onCallback) {

        iSiteDBHelper.deleteSite(siteId, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                onCallback.onSuccess(s);
            }

            @Override
            public void onError(DBError e) {
                // Unlike getSites and getSiteDetails, this replaces the DBError with a fixed
                // message to fit the callback's String error type; the success value is passed
                // through as it is.
                onCallback.onError(Constants.Sites.ERROR_DELETING);
            }
        });
    }
}
