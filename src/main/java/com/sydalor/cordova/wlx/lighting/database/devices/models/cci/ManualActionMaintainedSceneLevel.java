/*
 * Names a scene both by UUID string and by integer unique id, plus its own record id, for a
 * maintained action.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models.cci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManualActionMaintainedSceneLevel implements Serializable {

    public String getSceneUUID() {
        return sceneUuid;
    }

    public void setSceneUUID(String sceneUuid) {
        this.sceneUuid = sceneUuid;
    }

    /**
     * Pairs with setSceneUniqueId: both read and write sceneUniqueId, which defaults to 0.
     */
    public int getSceneUinqueId() {
        return sceneUniqueId;
    }

    public void setSceneUniqueId(int sceneUniqueId) {
        this.sceneUniqueId = sceneUniqueId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gson writes this field as sceneUUID and also accepts sceneUuid when reading.
     */
    @SerializedName(value = "sceneUUID", alternate = "sceneUuid")
    private String sceneUuid;
    private int sceneUniqueId;
    private int id;
}
