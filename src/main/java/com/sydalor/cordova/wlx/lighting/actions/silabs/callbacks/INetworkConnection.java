/*
 * Callback contract for connection changes: a result type on connect, an error type on drop or
 * reconnect.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks;

public interface INetworkConnection<T, F> {

    void networkConnected(T result);

    void networkDisconnected(F error);

    void networkReconnecting(F error);
}
