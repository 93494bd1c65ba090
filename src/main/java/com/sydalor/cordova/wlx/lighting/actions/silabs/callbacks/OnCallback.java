/*
 * Generic two-outcome callback: onSuccess gets a result of type T, and onError gets an error of
 * type E.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks;

public interface OnCallback<T, E> {

    void onSuccess(T result);

    void onError(E error);

}
