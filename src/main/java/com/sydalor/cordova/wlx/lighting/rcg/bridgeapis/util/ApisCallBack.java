/*
 * Callback that receives raw result bytes on success, or an error with no detail.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util;

public  interface ApisCallBack {

    abstract public void onSuccess(byte[] res);

    abstract public void onError();
}
