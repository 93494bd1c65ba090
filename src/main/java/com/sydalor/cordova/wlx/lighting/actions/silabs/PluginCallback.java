/*
 * Turns results into Cordova PluginResults and sends them to a CallbackContext. Each success
 * overload sends an OK status carrying nothing, a string, boolean, int, JSONObject or JSONArray,
 * and keeps the JavaScript callback open for further results. Each error overload sends ERROR and
 * closes the callback. One shared instance is created lazily, and its constructor uses the Cordova
 * interface from the supplier to build the Dagger component that injects the area database helper.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.dagger.DaggerManager;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;

import javax.inject.Inject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is used to send response to App in form of success or error callback.
 */
public class PluginCallback implements ISupplierInterface {


    private static final String TAG = PluginCallback.class.getName();
    private static PluginCallback callback;

    /**
     * Filled by PluginCallback_MembersInjector during construction. It has to stay non-private
     * because the injector assigns it directly.
     */
    @Inject
    public IAreaDBHelper areaDBHelper;

    /**
     * The supplier must already hold the Cordova interface before the first getInstance call,
     * because the interface and its activity's application are handed to DaggerManager to inject
     * this object. If the interface is null, construction throws and no instance is kept.
     */
    private PluginCallback() {
        DaggerManager.getInstance().in(getInstanceSupplier().getCordovaInstance().getActivity().getApplication())
                .and(getInstanceSupplier().getCordovaInstance()).inject(this);
    }

    /**
     * Creates the shared instance lazily; later calls return it without running injection again.
     */
    public static PluginCallback getInstance() {
        if (callback == null) {
            callback = new PluginCallback();
        }
        return callback;
    }

    public void setSuccessResponse(CallbackContext callbackContext) {
        // A null context is ignored and nothing is sent, so callers may pass one that was never
        // set without checking it first.
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK);
            // Keeping the callback lets the same CallbackContext receive further results later,
            // for example a series of OK results from one request.
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setSuccessResponse(CallbackContext callbackContext, String message) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, message);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setSuccessResponse(CallbackContext callbackContext, boolean status) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, status);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setSuccessResponse(CallbackContext callbackContext, JSONObject message) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, message);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setSuccessResponse(CallbackContext callbackContext, int message) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, message);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setSuccessResponse(CallbackContext callbackContext, JSONArray message) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, message);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setErrorResponse(CallbackContext callbackContext) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR);
            // keepCallback false closes the callback, so an error is the final result delivered
            // through that context.
            pluginResult.setKeepCallback(false);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setErrorResponse(CallbackContext callbackContext, boolean status) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, status);
            pluginResult.setKeepCallback(false);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setErrorResponse(CallbackContext callbackContext, String message) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, message);
            pluginResult.setKeepCallback(false);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    public void setErrorResponse(CallbackContext callbackContext, JSONObject message) {
        if (callbackContext != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, message);
            pluginResult.setKeepCallback(false);
            callbackContext.sendPluginResult(pluginResult);
        }
    }



    /**
     * Returns a String or JSONObject argument unchanged; any other type, null included, yields the
     * initial stringMessage value instead.
     */
    private <T> Object getObject(T message){
        String stringMessage = "";
        JSONObject messageJSONObject;
        if(message instanceof String){
            stringMessage = (String) message;
            return stringMessage;
        }else if(message instanceof JSONObject){
            messageJSONObject = (JSONObject) message;
            return messageJSONObject;
        }
        return stringMessage;
    }

}
