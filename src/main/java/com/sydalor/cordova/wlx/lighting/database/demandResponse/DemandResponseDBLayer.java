/*
 * Empty implementation of ISupplierInterface with no members of its own.
 */
package com.sydalor.cordova.wlx.lighting.database.demandResponse;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;

public class DemandResponseDBLayer implements ISupplierInterface {

}
