/*
 * Converts SceneDetailsDB records into SceneSet objects and into JSON. Each conversion consults
 * two helpers: IAreaDBHelper to decide whether the scene is the selected one in its area, and
 * IZoneDBHelper to list the zones of that area with each zone's level, name, type, selection and
 * on/off state for the scene. getScenes wraps a list of converted scenes under the
 * Constants.Scene.SCENES key, storing each scene as a JSON string rather than as a nested object.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.DBException;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupList;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.SceneSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneZoneResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneUtils {
	private IAreaDBHelper areaDBHelper;
	private IZoneDBHelper iZoneDBHelper;
	private String TAG = SceneUtils.class.getName();


	@Inject
	public SceneUtils(IAreaDBHelper areaDBHelper, IZoneDBHelper iZoneDBHelper) {
		this.areaDBHelper = areaDBHelper;
		this.iZoneDBHelper = iZoneDBHelper;
	}


	/**
	 * Returns null if building the JSON object throws JSONException; that error is only logged as
	 * a warning.
	 */
	public JSONObject getScenes(List<SceneDetailsDB> sceneDetailsList) {
		JSONObject sceneString = null;
		try {
			sceneString = new JSONObject()
					.put(Constants.Scene.SCENES, getSceneList(sceneDetailsList));
		} catch (JSONException e) {
			CooperLog.w(TAG, e.getMessage());
		}
		return sceneString;
	}

	/**
	 * Each element is the scene's JSON text, so a reader must parse every entry again; the order
	 * follows the input list.
	 */
	private List<String> getSceneList(List<SceneDetailsDB> sceneDetailsList) {
		List<String> list = new ArrayList<>();
		for (SceneDetailsDB sceneDetailsDB : sceneDetailsList) {
			list.add(getSceneSetFromSceneDetailsDB(sceneDetailsDB)
					.asJSONObject().toString());
		}
		return list;
	}

	public JSONObject getJsonObjectOfSceneSet(SceneDetailsDB sceneDetailsDB){
		return getSceneSetFromSceneDetailsDB(sceneDetailsDB).asJSONObject();
	}

	public SceneSet getSceneSetFromSceneDetailsDB(SceneDetailsDB sceneDetailsDB) {
		SceneSet set = new SceneSet();
		set.setSceneId(sceneDetailsDB.getId());
		set.setSceneUniqueId(sceneDetailsDB.getSceneUniqueId());
		try {
			// A DBException while checking the selected scene marks the scene as not active
			// instead of failing the whole conversion.
			set.setActiveScene(areaDBHelper.isSelectedScene(sceneDetailsDB.getId(),sceneDetailsDB.getArea()));
		} catch (DBException e) {
			set.setActiveScene(false);
		}
		set.setGroupList(getSceneGroupList(sceneDetailsDB));
		set.setNetworkId(sceneDetailsDB.getArea());
		set.setPreview(sceneDetailsDB.isPreview());
		set.setSceneLevel(sceneDetailsDB.getLevel());
		set.setSceneName(sceneDetailsDB.getName());
		return set;
	}

	private List<GroupList> getSceneGroupList(SceneDetailsDB sceneDetailsDB) {
		List<GroupList> groupsLists = new ArrayList<>();
		// If the zone lookup returns null, the group list comes back empty rather than null.
		List<SceneZoneResponse> scenesOfZones = iZoneDBHelper.getScenesOfZones(sceneDetailsDB.getArea(), sceneDetailsDB.getId());
		if (scenesOfZones != null) {
			for (SceneZoneResponse sceneZoneResponse : scenesOfZones) {
				GroupList list = new GroupList();
				list.setGroupId(sceneZoneResponse.getZoneId());
				list.setGroupLevel(sceneZoneResponse.getLevel());
				list.setGroupName(sceneZoneResponse.getZoneName());
				list.setGroupSelected(sceneZoneResponse.isSelected());
				list.setGroupType(sceneZoneResponse.getZoneType());
				list.setOnOff(sceneZoneResponse.isZoneOnOff());
				groupsLists.add(list);
			}
		}
		return groupsLists;
	}
}
