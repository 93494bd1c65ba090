/*
 * Vendor choices that decide which services the action factory returns.
 */
package com.sydalor.cordova.wlx.lighting.factory;

public enum FactoryVendor {
    SILABS,
    NORDIC;
}
