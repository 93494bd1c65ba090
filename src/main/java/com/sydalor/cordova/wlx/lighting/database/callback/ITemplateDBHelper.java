/*
 * Contract for template storage in which every method is asynchronous and reports through an
 * OnCallback, with the result on success and the failure on error. Reading and writing a
 * template's payload report errors as plain strings, while listing, creating, updating and
 * deleting templates report a DBError. Network templates and standalone templates each have their
 * own create and update calls.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.templates.models.NetworkTemplateDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.StandaloneTemplateDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.TemplateData;
import com.sydalor.cordova.wlx.lighting.database.templates.models.TemplateDetailsDB;

import java.util.List;

public interface ITemplateDBHelper {

    public void getTemplateData(String templateId, OnCallback<TemplateData, String> listener);

    public void setTemplateData(String templateId, String payload, OnCallback<String, String> listener);

    /**
     * The active filter is a boxed Boolean, so implementations can receive null as well as true or
     * false.
     */
    public void getTemplates(String id, Boolean active, OnCallback<List<TemplateDetailsDB>, DBError> onCallback);

    public void createNetworkTemplate(NetworkTemplateDB networkTemplateDB, OnCallback<String, DBError> onCallback);

    public void updateNTemplate(String id, NetworkTemplateDB ntDb, OnCallback<String, DBError> onCallback);

    public void createStandaloneTemplate(StandaloneTemplateDB stDb, OnCallback<String, DBError> onCallback);

    /**
     * Unlike the network update, the standalone update takes a device id alongside the template
     * id.
     */
    public void updateSTemplate(String id, String device_id, StandaloneTemplateDB stDb, OnCallback<String, DBError> onCallback);

    public void deleteTemplate(String id, OnCallback<String, DBError> onCallback);


}
