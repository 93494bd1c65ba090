/*
 * Declares one group details lookup by id and table name, reporting through a raw OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IGroup {
    public void getGroupDetails(String id, String tablename, OnCallback success);
}
