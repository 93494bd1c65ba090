/*
 * Packs a slider level and an error text into a JSON reply. The area and zone database helpers
 * arrive through constructor injection and are kept in final fields for the instance's lifetime.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceControl;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceControl;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceControlImpl implements IDeviceControl, ISupplierInterface {
    public static DeviceControlImpl instance;
    private String TAG = getClass().getName();
    private final IAreaDBHelper areaDBHelper;
    private final IZoneDBHelper iZoneDBHelper;

    /**
     * The injector calls this constructor with both helpers, and
     * DeviceControlImpl_Factory.newInstance calls it too.
     */
    @Inject
    public DeviceControlImpl(IAreaDBHelper areaDBHelper,
                             IZoneDBHelper iZoneDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;

    }

    /**
     * Returns an object with the keys sliderValue and error. If put throws JSONException, it is
     * only logged as a warning and the partly filled object is still returned. A null error leaves
     * the error key out.
     */
    public JSONObject asJSONObject(int sliderValue, String error) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("sliderValue", sliderValue);
            obj.put("error", error);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return obj;
    }

}
