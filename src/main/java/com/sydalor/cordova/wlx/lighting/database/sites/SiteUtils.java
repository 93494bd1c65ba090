/*
 * Supplies starting values for the sites package. One method builds a default AreaDetailsDB for a
 * given site and floor; the other builds a small JSONObject carrying a site id and a floor id.
 * Both are reached through the lazily created singleton returned by getInstance, and neither keeps
 * state between calls.
 */
package com.sydalor.cordova.wlx.lighting.database.sites;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaCategory;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaStatus;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaType;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteUtils {

    private static SiteUtils instance = null;

    public static SiteUtils getInstance() {
        if (instance == null) {
            instance = new SiteUtils();
        }
        return instance;
    }

    private SiteUtils() {

    }

    /**
     * Provide the default area details
     *
     * @param siteId
     * @param floorId
     * @param modifiedUserName
     */
    public AreaDetailsDB getDefualtAreaDetails(String siteId, String floorId, String modifiedUserName) {
        AreaDetailsDB areaDetailsDB = new AreaDetailsDB();
        areaDetailsDB.setDocumentType(DBConstant.AREA_DT);
        areaDetailsDB.setName(Constants.Default.DEFAULT_AREA);
        areaDetailsDB.setType(AreaType.NORMAL.toString());
        areaDetailsDB.setCategory(AreaCategory.OTHER.toString());
        areaDetailsDB.setDemoOrDefaultArea(true);
        areaDetailsDB.setSelectedScene("");
        // The scene count and both fade times are fixed here (7, 6.0 and 6.0) and do not depend on
        // the arguments.
        areaDetailsDB.setTotalScenes(7);
        areaDetailsDB.setOffToSceneFadeTime(6.0);
        areaDetailsDB.setSceneToSceneFadeTime(6.0);
        areaDetailsDB.setAreaStatus(AreaStatus.UNKNOWN.toString());
        areaDetailsDB.setSiteId(siteId);
        areaDetailsDB.setFloorId(floorId);
        // The supplied user name is recorded as the creator; this method sets no other user field.
        areaDetailsDB.setCreatedBy(modifiedUserName);
        // The creation time is stored as Date.toString text in the JVM default time zone, not as
        // epoch milliseconds.
        areaDetailsDB.setCreatedTime(new Date().toString());
        return areaDetailsDB;
    }

	/**
	 * Method to build response json object
	 */
	public JSONObject getSiteResponse(String siteId, String floorId) {
		JSONObject mSiteResponse = new JSONObject();
		try {
			mSiteResponse.put(DBConstant.SITE_ID, siteId);
			mSiteResponse.put(DBConstant.FLOOR_ID, floorId);
		} catch (JSONException e) {
		}
		return mSiteResponse;
	}
}
