/*
 * Declares no fields, so JSON mapped onto it keeps no data.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

public class SiteUpdateResponse {
}
