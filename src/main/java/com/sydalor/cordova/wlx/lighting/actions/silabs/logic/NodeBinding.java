/*
 * Implements ISupplierInterface with a constructor that takes a Context and keeps nothing from it.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.logic;

import android.content.Context;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;

public class NodeBinding implements ISupplierInterface {

    public NodeBinding (Context context) {
    }
}
