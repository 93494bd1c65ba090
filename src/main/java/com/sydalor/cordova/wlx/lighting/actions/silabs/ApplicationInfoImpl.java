/*
 * Answers the app's version details to a callback as JSON. getAppVersion reads the package info
 * for the calling activity's own package and fills an inner object with the version name, the
 * version code, the same version name again under the framework key, and the launcher label. It
 * then stores that inner object as text under one outer key. A JSON failure or a failed package
 * lookup is logged and reported as a single error constant.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.norrovio.wlw.R;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.IAppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationInfoImpl implements IAppInfo {

    String TAG = this.getClass().getName();

    @Override
    public void getAppVersion(Activity activity, OnCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Flags of 0 ask only for the basic package info. The lookup of the app's own package
            // name is the step that can throw NameNotFoundException.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            JSONObject jsonObjectVersion = new JSONObject();
            jsonObjectVersion.put(Constants.APP_VERSION, String.valueOf(pInfo.versionName));
            jsonObjectVersion.put(Constants.BUILD, String.valueOf(pInfo.versionCode));
            jsonObjectVersion.put(Constants.FRAMEWORK_VERSION, String.valueOf(pInfo.versionName));
            jsonObjectVersion.put(Constants.APP_NAME, activity.getString(R.string.launcher_name));
            // The inner object is stored in its string form, so the receiver sees a JSON text
            // value and has to parse it a second time to reach the fields.
            jsonObject.put(Constants.VERSION, jsonObjectVersion.toString());
            callback.onSuccess(jsonObject);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            CooperLog.d(TAG, Constants.JSON_ERROR);
            callback.onError(Constants.ERROR);
        }
    }
}
