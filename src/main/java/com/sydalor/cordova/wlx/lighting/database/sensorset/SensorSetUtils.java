/*
 * Declares no fields or methods, so nothing here runs or holds state.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset;

public class SensorSetUtils {
}
