/*
 * Groups the standalone and networked template lists in one object; it does not implement
 * Serializable.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.util.List;

public class TemplateData {

    private List<StandaloneTemplateDB> standaloneTemplate;
    private List<NetworkTemplateDB> networkedTemplate;

    /**
     * The accessor names end in DBList while the fields are standaloneTemplate and
     * networkedTemplate. Both lists are null until set and are returned without copying.
     */
    public List<StandaloneTemplateDB> getStandaloneTemplateDBList() {
        return standaloneTemplate;
    }

    public void setStandaloneTemplateDBList(List<StandaloneTemplateDB> standaloneTemplate) {
        this.standaloneTemplate = standaloneTemplate;
    }

    public List<NetworkTemplateDB> getNetworkTemplateDBList() {
        return networkedTemplate;
    }

    public void setNetworkTemplateDBList(List<NetworkTemplateDB> networkedTemplate) {
        this.networkedTemplate = networkedTemplate;
    }
}
