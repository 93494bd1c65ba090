/*
 * Keeps a static reference to the running Application, set in onCreate, along with a public map of
 * Boolean flags keyed by String and a static user id string.
 */
package com.sydalor.cordova.wlx.lighting;

import android.app.Application;

import java.util.HashMap;

public class BaseApplication extends Application {

	private final String TAG = BaseApplication.class.getName();
	private static BaseApplication baseApp;

	public HashMap<String,Boolean> isIdentificationInProgress = new HashMap<>();
	public static String userId ="1";
	public static BaseApplication getInstance(){
		return baseApp;
	}

	@Override
	public void onCreate(){
		super.onCreate();
		baseApp = this;
	}
}
