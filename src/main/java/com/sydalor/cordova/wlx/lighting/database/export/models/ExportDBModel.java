/*
 * Carries a list of site strings for database export; the setter stores the given list reference
 * as is.
 */
package com.sydalor.cordova.wlx.lighting.database.export.models;

import java.util.ArrayList;

public class ExportDBModel {
    private ArrayList<String> siteList;

    public ArrayList<String> getSiteList() {
        return siteList;
    }

    public void setSiteList(ArrayList<String> siteList) {
        this.siteList = siteList;
    }
}
