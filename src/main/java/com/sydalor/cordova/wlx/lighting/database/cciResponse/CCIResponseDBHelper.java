/*
 * Declares a helper class with no fields or methods.
 */
package com.sydalor.cordova.wlx.lighting.database.cciResponse;

public class CCIResponseDBHelper {
}
