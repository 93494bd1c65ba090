/*
 * Gives implementers default accessors. Each call goes through InstanceOfSupplier() and reads one
 * of two shared objects from whatever supplier it returns, so nothing is cached in the
 * implementing class.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks;

import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.InstanceSupplier;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;

public interface ISupplierInterface {

    default InstanceSupplier getInstanceSupplier() {
        return InstanceSupplier.InstanceOfSupplier();
    }

    default NetworkConnection getNetworkConnection() {
        return getInstanceSupplier().getNetworkConnection();
    }

    default EatonWBLE getEatonWBLE() {
        return getInstanceSupplier().getEatonWBLE();
    }
}
