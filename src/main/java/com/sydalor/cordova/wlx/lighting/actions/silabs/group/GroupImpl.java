/*
 * Implements the group and supplier interfaces on top of an injected ZoneDBLayer, forwarding group
 * detail requests to it unchanged. A private helper builds a JSON reply whose state flag is true.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.group;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupImpl implements IGroup, ISupplierInterface {
    private final ZoneDBLayer zoneDBLayer;
    private String TAG = getClass().getName();

    @Inject
    public GroupImpl(ZoneDBLayer zoneDBLayer) {
        this.zoneDBLayer = zoneDBLayer;
    }

    /**
     * Builds an object with the state key set to true; if the put throws a JSONException, the
     * exception is logged as a warning and the object is returned without that key.
     */
    private JSONObject removeGroupResponse() {
        String[] params = {""};
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.STATE, true);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Passes both values and the callback unchanged to ZoneDBLayer.getZoneDetails, so any reply to
     * onCallback comes from that layer.
     */
    @Override
    public void getGroupDetails(String oldColorVal,
                                String oldLevelVal, OnCallback onCallback) {
        zoneDBLayer.getZoneDetails(oldColorVal, oldLevelVal, onCallback);
    }
}
