/*
 * Declares scene operations for a site: details, activation, a live mode for one group with a
 * color, saving a multi-scene schedule, applying scene configuration to a group or a device
 * address, and renaming.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface ISceneSet {
    public void getSceneDetails(String siteId, String sceneId, OnCallback success);

    public void activateScene(String siteId, String sceneId, OnCallback success);

    public void staticLiveMode(String siteId, String sceneId, int groupId, int color, OnCallback success);

    public void saveMultiSceneConfiguration(String scheduleData, String scheduleId, OnCallback success );

    /**
     * Adds the zone's scenes on the device at destinationAddress.
     */
    public void applySceneConfiguration(String groupId, int destinationAddress, OnCallback success );

    /**
     * Unlike applySceneConfiguration, this takes only a group UUID and no destination address.
     */
    public void applyMultiSceneConfiguration(String groupUUID, OnCallback success );

    void updateSceneName(String siteId, String sceneId, String sceneName, OnCallback success);
}
