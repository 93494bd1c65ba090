package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

/**
 * An element of a node in the mesh database export.
 */
public class ElementSL {
}
