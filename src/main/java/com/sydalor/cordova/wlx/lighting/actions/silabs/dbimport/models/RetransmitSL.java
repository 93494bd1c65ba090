package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

/**
 * The retransmit settings of a publication in the mesh database export.
 */
public class RetransmitSL {
}
