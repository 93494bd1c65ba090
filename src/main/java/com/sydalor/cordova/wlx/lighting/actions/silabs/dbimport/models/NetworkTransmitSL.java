package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

/**
 * The network transmit settings of a node in the mesh database export.
 */
public class NetworkTransmitSL {
}
