/*
 * Extends the site record with what is nested under it for sync: the site's floors and a list of
 * AreaData, where each item holds one area and its related sets. Both lists stay null until set.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.sync.models;

import com.sydalor.cordova.wlx.lighting.database.floors.models.FloorDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;

import java.util.ArrayList;

public class SiteData extends SiteDetailsDB {

    private ArrayList<AreaData> areaDetails;
    private ArrayList<FloorDetailsDB> floorsDetails;

    public ArrayList<AreaData> getAreaDetails() {
        return areaDetails;
    }

    public void setAreaDetails(ArrayList<AreaData> areaDetails) {
        this.areaDetails = areaDetails;
    }

    public ArrayList<FloorDetailsDB> getFloorsDetails() {
        return floorsDetails;
    }

    public void setFloorsDetails(ArrayList<FloorDetailsDB> floorsDetails) {
        this.floorsDetails = floorsDetails;
    }
}
