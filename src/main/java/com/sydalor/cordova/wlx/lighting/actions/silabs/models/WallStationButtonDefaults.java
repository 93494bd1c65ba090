/*
 * Builds the default seven-entry button layout for a wall station in a given area. The layout is
 * chosen either by a numeric mode (3, 5 or 7) or by a model string matched case-insensitively
 * against three wall station type constants. Both entry points read the area and its scenes
 * through injected DB helpers, then pass them to one of three private layout builders. Each
 * builder resolves its scene buttons through getWsSceneBySceneUniqueID. The helpers are injected
 * in the private constructor, which runs on the first call to getInstance. An unknown mode or
 * model logs an error and returns null.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import android.util.Log;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.dagger.DaggerManager;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonSceneInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonTargetArea;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class have the default wall station button configuration.
 * Use this class to get the default wall station button configuration of an area:
 * WallStationButtonDefaults.getInstance().getDefaultWsButtonConfiguration(areaId, operatingMode)
 */
public class WallStationButtonDefaults implements ISupplierInterface {
    private String TAG = this.getClass().getName();


    /**
     * Shared instance, created lazily by getInstance; every later call returns the same object and
     * its injected helpers.
     */
    public static WallStationButtonDefaults instance;
    /**
     * Stays null until the constructor's injection call sets it, so the layout methods depend on
     * that injection having succeeded.
     */
    @Inject
    public IAreaDBHelper iAreaDBHelper;
    @Inject
    public ISceneDBHelper iSceneDBHelper;

    /**
     * Injection runs here, so the Cordova instance and its activity must already be reachable
     * through getInstanceSupplier() the first time getInstance is called.
     */
    private WallStationButtonDefaults() {
        DaggerManager.getInstance().in(getInstanceSupplier().getCordovaInstance().getActivity().getApplication()).and(getInstanceSupplier().getCordovaInstance()).inject(this);
    }

    public static WallStationButtonDefaults getInstance() {
        if (instance == null)
            instance = new WallStationButtonDefaults();

        return instance;
    }

    /**
     * Fetches the area and its scene list once, then maps the button count to a builder; for
     * example, 5 gives the layout with scene buttons on 1, 2 and 7 and raise/lower on 5 and 6.
     */
    public List<WallstationButtonDB> getDefaultWsButtonConfiguration(String areaId, int operatingMODE) {
        AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(areaId);
        List<SceneDetailsDB> sceneDetailsDBList = iSceneDBHelper.getScenes(areaId);
        switch (operatingMODE) {
            // The three-button layout needs only the scenes; the area is still read but unused on
            // this path.
            case 3:
                return threeButtonConfiguration(sceneDetailsDBList);
            case 5:
                return fiveButtonConfiguration(areaDetailsDB, sceneDetailsDBList);
            case 7:
                return sevenButtonConfiguration(areaDetailsDB, sceneDetailsDBList);
            // Any other count, such as 4 or 0, returns null rather than an empty list, so callers
            // must check for null.
            default:
                Log.e(TAG, "Invalid Button Count");
                return null;
        }
    }

    /**
     * Same dispatch as the int overload but keyed on the model string; Model must be non-null
     * because equalsIgnoreCase is called on it.
     */
    public List<WallstationButtonDB> getDefaultWsButtonConfiguration(String areaId, String Model) {
        AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(areaId);
        List<SceneDetailsDB> sceneDetailsDBList = iSceneDBHelper.getScenes(areaId);
        if (Model.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_3_BUTTON)) {
            return threeButtonConfiguration(sceneDetailsDBList);
        } else if (Model.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_5_BUTTON)) {
            return fiveButtonConfiguration(areaDetailsDB, sceneDetailsDBList);
        } else if (Model.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_7_BUTTON)) {
            return sevenButtonConfiguration(areaDetailsDB, sceneDetailsDBList);
        } else {
            Log.e(TAG, "Invalid Button Count");
            return null;
        }
    }

    /**
     * Assigns all seven buttons: 1–4 select the scenes with unique IDs 1–4, 5 and 6 raise and
     * lower the whole area, and 7 selects unique ID 0. areaDetailsDB must be non-null because
     * getId is called on it.
     */
    private List<WallstationButtonDB> sevenButtonConfiguration(AreaDetailsDB areaDetailsDB, List<SceneDetailsDB> sceneDetailsDBList) {
        List<WallstationButtonDB> wallstationButtonDBS = new ArrayList<>();
        WallstationButtonDB wallstationButtonDB1 = new WallstationButtonDB(1, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 1), null);
        WallstationButtonDB wallstationButtonDB2 = new WallstationButtonDB(2, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 2), null);
        WallstationButtonDB wallstationButtonDB3 = new WallstationButtonDB(3, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 3), null);
        WallstationButtonDB wallstationButtonDB4 = new WallstationButtonDB(4, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 4), null);
        // Raise and lower target the area itself with a 0 as the second WsButtonTargetArea
        // argument; passing -1 and a non-scene action makes the scene info null.
        WallstationButtonDB wallstationButtonDB5 = new WallstationButtonDB(5, Constants.WallStationActions.RAISE_LEVEL, Constants.WallStation.FADE_RATE, new WsButtonTargetArea(areaDetailsDB.getId(), 0), getWsSceneBySceneUniqueID(Constants.WallStationActions.RAISE_LEVEL, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB6 = new WallstationButtonDB(6, Constants.WallStationActions.LOWER_LEVEL, Constants.WallStation.FADE_RATE, new WsButtonTargetArea(areaDetailsDB.getId(), 0), getWsSceneBySceneUniqueID(Constants.WallStationActions.LOWER_LEVEL, sceneDetailsDBList, -1), null);
        // Button 7 is bound to the scene whose unique ID is 0; if the area has no such scene, its
        // scene info stays null.
        WallstationButtonDB wallstationButtonDB7 = new WallstationButtonDB(7, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 0), null);
        wallstationButtonDBS.add(wallstationButtonDB1);
        wallstationButtonDBS.add(wallstationButtonDB2);
        wallstationButtonDBS.add(wallstationButtonDB3);
        wallstationButtonDBS.add(wallstationButtonDB4);
        wallstationButtonDBS.add(wallstationButtonDB5);
        wallstationButtonDBS.add(wallstationButtonDB6);
        wallstationButtonDBS.add(wallstationButtonDB7);
        return wallstationButtonDBS;
    }

    /**
     * Same seven slots as the seven-button layout, except that button 2 selects unique ID 3 and
     * buttons 3 and 4 are marked INVALID with no target or scene.
     */
    private List<WallstationButtonDB> fiveButtonConfiguration(AreaDetailsDB areaDetailsDB, List<SceneDetailsDB> sceneDetailsDBList) {
        List<WallstationButtonDB> wallstationButtonDBS = new ArrayList<>();
        WallstationButtonDB wallstationButtonDB1 = new WallstationButtonDB(1, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 1), null);
        WallstationButtonDB wallstationButtonDB2 = new WallstationButtonDB(2, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 3), null);
        // INVALID buttons still take up a slot, so the list length stays seven for every device
        // type.
        WallstationButtonDB wallstationButtonDB3 = new WallstationButtonDB(3, Constants.WallStationActions.INVALID, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.INVALID, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB4 = new WallstationButtonDB(4, Constants.WallStationActions.INVALID, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.INVALID, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB5 = new WallstationButtonDB(5, Constants.WallStationActions.RAISE_LEVEL, Constants.WallStation.FADE_RATE, new WsButtonTargetArea(areaDetailsDB.getId(), 0), getWsSceneBySceneUniqueID(Constants.WallStationActions.RAISE_LEVEL, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB6 = new WallstationButtonDB(6, Constants.WallStationActions.LOWER_LEVEL, Constants.WallStation.FADE_RATE, new WsButtonTargetArea(areaDetailsDB.getId(), 0), getWsSceneBySceneUniqueID(Constants.WallStationActions.LOWER_LEVEL, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB7 = new WallstationButtonDB(7, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 0), null);
        wallstationButtonDBS.add(wallstationButtonDB1);
        wallstationButtonDBS.add(wallstationButtonDB2);
        wallstationButtonDBS.add(wallstationButtonDB3);
        wallstationButtonDBS.add(wallstationButtonDB4);
        wallstationButtonDBS.add(wallstationButtonDB5);
        wallstationButtonDBS.add(wallstationButtonDB6);
        wallstationButtonDBS.add(wallstationButtonDB7);
        return wallstationButtonDBS;
    }

    /**
     * Only buttons 1, 2 and 7 get scenes (unique IDs 1, 3 and 0); buttons 3 to 6 are INVALID. No
     * area target is set, so no area is needed.
     */
    private List<WallstationButtonDB> threeButtonConfiguration(List<SceneDetailsDB> sceneDetailsDBList) {
        List<WallstationButtonDB> wallstationButtonDBS = new ArrayList<>();
        WallstationButtonDB wallstationButtonDB1 = new WallstationButtonDB(1, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 1), null);
        WallstationButtonDB wallstationButtonDB2 = new WallstationButtonDB(2, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 3), null);
        WallstationButtonDB wallstationButtonDB3 = new WallstationButtonDB(3, Constants.WallStationActions.INVALID, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.INVALID, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB4 = new WallstationButtonDB(4, Constants.WallStationActions.INVALID, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.INVALID, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB5 = new WallstationButtonDB(5, Constants.WallStationActions.INVALID, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.INVALID, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB6 = new WallstationButtonDB(6, Constants.WallStationActions.INVALID, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.INVALID, sceneDetailsDBList, -1), null);
        WallstationButtonDB wallstationButtonDB7 = new WallstationButtonDB(7, Constants.WallStationActions.SELECT_SCENE, Constants.WallStation.FADE_RATE, null, getWsSceneBySceneUniqueID(Constants.WallStationActions.SELECT_SCENE, sceneDetailsDBList, 0), null);
        wallstationButtonDBS.add(wallstationButtonDB1);
        wallstationButtonDBS.add(wallstationButtonDB2);
        wallstationButtonDBS.add(wallstationButtonDB3);
        wallstationButtonDBS.add(wallstationButtonDB4);
        wallstationButtonDBS.add(wallstationButtonDB5);
        wallstationButtonDBS.add(wallstationButtonDB6);
        wallstationButtonDBS.add(wallstationButtonDB7);
        return wallstationButtonDBS;
    }


    /**
     * Returns scene info only for SELECT_SCENE; every other action gets null, whatever the ID. For
     * example, with scenes whose unique IDs are 0, 1 and 3, a request for 3 yields that scene's
     * database ID paired with 3, and a request for 2 yields null.
     */
    private WsButtonSceneInfo getWsSceneBySceneUniqueID(String action, List<SceneDetailsDB> sceneDetailsDBList, int SceneUniqueID) {
        WsButtonSceneInfo wsButtonSceneInfo = null;
        if (action.equals(Constants.WallStationActions.SELECT_SCENE)) {
            SceneDetailsDB sceneDetailsDB = null;
            // Scans the whole list without breaking, so if two scenes share a unique ID, the last
            // one wins; an empty list leaves the result null.
            for (SceneDetailsDB sceneDetails : sceneDetailsDBList) {
                if (sceneDetails.getSceneUniqueId() == SceneUniqueID)
                    sceneDetailsDB = sceneDetails;
            }
            // The scene's database ID is stored alongside the requested unique ID, so the button
            // keeps both references.
            if (sceneDetailsDB != null)
                wsButtonSceneInfo = new WsButtonSceneInfo(sceneDetailsDB.getId(), SceneUniqueID);
        }
        return wsButtonSceneInfo;
    }
}
