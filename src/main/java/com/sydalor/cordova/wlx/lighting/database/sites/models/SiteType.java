/*
 * Lists ten site categories; the constant names and ordinals follow this declaration order.
 */
package com.sydalor.cordova.wlx.lighting.database.sites.models;

/**
 * This class defines Site types
 */
public enum SiteType {
    EDUCATION,
    MANUFACTURING,
    HEALTHCARE,
    HOSPITALITY,
    PARKING_GARAGE,
    RETAIL,
    RESTAURANT,
    OFFICE,
    WAREHOUSE,
    OTHER
}
