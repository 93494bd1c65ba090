/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.sydalor.cordova.wlx.lighting.database.callback;

public interface ISyncHelper {
}
