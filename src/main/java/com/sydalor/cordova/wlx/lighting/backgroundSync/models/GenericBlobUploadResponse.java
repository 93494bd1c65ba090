package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * Answer of a generic blob upload; only its status code is read.
 */
public class GenericBlobUploadResponse {
}
