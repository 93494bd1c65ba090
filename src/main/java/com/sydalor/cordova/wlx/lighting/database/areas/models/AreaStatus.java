/*
 * Three area status constants, while AreaDetailsDB stores its status as a String.
 */
package com.sydalor.cordova.wlx.lighting.database.areas.models;

public enum AreaStatus {

    GOOD, BAD, UNKNOWN
}
