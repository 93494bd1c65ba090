/*
 * Wraps android.util.Log so that verbose and debug output can be silenced by one static flag,
 * while the other levels always pass straight through.
 */
package com.sydalor.cordova.wlx.lighting;

import android.util.Log;

public final class CooperLog {

	private final static String TAG = CooperLog.class.getCanonicalName();
	/**
	 * Defaults to false, so v and d write nothing until this is true; i, e and w ignore it.
	 */
	private static boolean debugFlag;

	public static void v(String tag, String message) {
		if (debugFlag) {
			Log.v(tag, message);
		}
	}

	public static void d(String tag, String message) {
		if (debugFlag) {
			Log.d(tag, message);
		}
	}

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
	
	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	public static void e(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
	
	public static void w(String tag, String message) {
		Log.w(tag, message);
	}

	public static void w(String tag, Throwable throwable) {
		Log.w(tag, throwable);
	}

	public static void getStackTraceString(Throwable throwable) {
		Log.getStackTraceString(throwable);
	}
}
