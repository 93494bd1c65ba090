package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport;

/**
 * A mesh network of the mesh database export, keyed by network in ExportADKDB.
 */
public class MeshNetwork {
}
