/*
 * Failure kinds that database helpers pass to onError callbacks.
 */
package com.sydalor.cordova.wlx.lighting.database;

public enum DBError {
    ERROR_RUNNING_QUERY,
    ERROR_SAVING_DOCUMENT,
    ERROR_UPDATING_DOCUMENT,
    ERROR_DELETING_DOCUMENT,
    NO_DATA_FOUND
}
