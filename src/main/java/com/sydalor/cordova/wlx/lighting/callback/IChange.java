/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.sydalor.cordova.wlx.lighting.callback;

public interface IChange {
}
