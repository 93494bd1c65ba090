/*
 * Declares one scene list lookup for a site, reporting through a raw OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IScene {
    public void getScenes(String siteId, OnCallback success);
}
