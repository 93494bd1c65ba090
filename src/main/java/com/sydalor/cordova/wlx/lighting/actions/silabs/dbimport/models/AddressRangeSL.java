package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

/**
 * An address range of a provisioner in the mesh database export.
 */
public class AddressRangeSL {
}
