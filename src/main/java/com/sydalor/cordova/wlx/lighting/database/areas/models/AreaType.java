/*
 * Three area type constants; AreaDetailsDB keeps its type as a plain String.
 */
package com.sydalor.cordova.wlx.lighting.database.areas.models;

public enum AreaType {
    NORMAL, PARTIONED, SUB_AREA
}
