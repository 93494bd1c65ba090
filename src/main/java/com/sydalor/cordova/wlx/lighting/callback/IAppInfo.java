/*
 * Declares one operation that gets the app version for an Android Activity and reports it through
 * a raw OnCallback.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import android.app.Activity;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

public interface IAppInfo {
    public void getAppVersion(Activity activity, OnCallback callback);
}
