/*
 * A class with no members or behaviour of its own.
 */
package com.sydalor.cordova.wlx.lighting.database;

public class DBUtils {
}
