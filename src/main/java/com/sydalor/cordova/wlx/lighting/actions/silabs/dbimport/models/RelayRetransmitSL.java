package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

/**
 * The relay retransmit settings of a node in the mesh database export.
 */
public class RelayRetransmitSL {
}
