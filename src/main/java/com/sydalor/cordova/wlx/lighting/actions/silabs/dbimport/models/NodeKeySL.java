package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

/**
 * A network or application key held by a node in the mesh database export.
 */
public class NodeKeySL {
}
