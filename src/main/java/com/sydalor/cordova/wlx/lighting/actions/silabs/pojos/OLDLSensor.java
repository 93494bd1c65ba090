/*
 * Declares an empty class, so its instances carry no data.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

public class OLDLSensor {
}
