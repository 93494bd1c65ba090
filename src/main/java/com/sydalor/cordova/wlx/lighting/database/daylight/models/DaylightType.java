/*
 * Kinds of daylight set; DeviceDBLayer looks up Closed sets by input device.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight.models;

public enum  DaylightType {
    Closed,
    Open
}
