/*
 * Describes one scene: identifier, name, level, network identifier, active and preview flags, the
 * groups it sets, and a numeric unique id kept alongside the string sceneId. asJSONObject passes
 * the instance to Utility.objectToJSONObject for conversion.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import java.util.List;

import org.json.JSONObject;

public class SceneSet {

    private String sceneId;
    private String sceneName;
    private int sceneLevel;
    private String networkId;
    private boolean activeScene;
    private boolean preview;
    /**
     * Null until setGroupList is called. The setter keeps the caller's list object, so later
     * changes to that list appear here and in any JSON built from this scene afterwards.
     */
    private List<GroupList> groupList = null;
    /**
     * An int kept separately from the String sceneId. Nothing here derives one from the other, so
     * both must be set on their own.
     */
    private int sceneUniqueId;

    public String getSceneId() {
        return this.sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getSceneLevel() {
        return this.sceneLevel;
    }

    public void setSceneLevel(int sceneLevel) {
        this.sceneLevel = sceneLevel;
    }

    public String getNetworkId() {
        return this.networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public boolean getActiveScene() {
        return this.activeScene;
    }

    public void setActiveScene(boolean activeScene) {
        this.activeScene = activeScene;
    }

    public boolean getPreview() {
        return this.preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public List<GroupList> getGroupList() {
        return this.groupList;
    }

    public void setGroupList(List<GroupList> groupList) {
        this.groupList = groupList;
    }

    public int getSceneUniqueId() {
        return sceneUniqueId;
    }

    public void setSceneUniqueId(int sceneUniqueId) {
        this.sceneUniqueId = sceneUniqueId;
    }

    /**
     * Builds the JSON through the utility, so the groupList entries are converted by
     * Utility.objectToJSONObject. GroupList itself has no JSON method.
     */
    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
