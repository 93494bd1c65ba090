/*
 * Declares template operations: listing by site or by type, fetching details, reading and writing
 * sync data, creating, renaming, saving data as a template, deleting, reverting to default, and
 * listing the defaults.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;

public interface ITemplate {

    /**
     * This is the only method here whose callback carries DBError as its second type, unlike the
     * String-typed save and delete.
     */
    public void getTemplateList(final String site_id, Boolean bool, final OnCallback<String, DBError> callback);


    public void getTemplateListByType(final String site_id, final String type, OnCallback callback);

    public void getTemplateDetailsbyType(final String tempId, final String type, OnCallback callback);

    public void getTemplateDataSync(final String tempId, final OnCallback callback);

    public void setTemplateDataSync(final String tempId, final String type, final OnCallback callback);

    public void createTemplate(final String tempId, final String type, final OnCallback callback);

    public void updateTemplateName(final String tempId, final String type, final String site_id, final OnCallback callback);

    /**
     * Takes the data as a String alongside the template id, site id and type, and answers through
     * a String-typed callback.
     */
    public void saveAsTemplateData(final String tempId, final String site_id, final String type, final String data, final OnCallback<String, String> callback);

    public void deleteTemplate(final String tempId, final OnCallback<String, String> callback);

    public void revertToDefaultTemplate(final String tempId, final OnCallback callback);

    void getDefaultTemplates(OnCallback callback);

}
