/*
 * Holds objects that the plugin's classes share for the whole process. A single, lazily created
 * instance stores the network connection, the Cordova interface and the EatonWBLE plugin object.
 * Other code puts each reference in with its setter, and readers get it back through the getters,
 * two of which satisfy ISupplierInterface. Until a setter has run, its getter returns null.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs;

import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils.BleAdapterHandler;

import org.apache.cordova.CordovaInterface;

public class InstanceSupplier implements ISupplierInterface {

    private static InstanceSupplier supplier;
    private NetworkConnection networkConnection;
    private BleAdapterHandler bleAdapterHandler;
    private CordovaInterface cordovaInstance;
    private EatonWBLE eatonWBLE;

    /**
     * Creates the instance on the first call and returns the same one afterwards; the private
     * constructor leaves this as the way to obtain it.
     */
    public static InstanceSupplier InstanceOfSupplier() {
        if (supplier == null) {
            supplier = new InstanceSupplier();
        }
        return supplier;
    }

    private InstanceSupplier() {
    }

    public void setNetworkConnection(NetworkConnection connection) {
        this.networkConnection = connection;
    }

    @Override
    public NetworkConnection getNetworkConnection() {
        return this.networkConnection;
    }

    public CordovaInterface getCordovaInstance() {
        return this.cordovaInstance;
    }

    public void setCordovaInstance(CordovaInterface cordovaInstance) {
        this.cordovaInstance = cordovaInstance;
    }

    @Override
    public EatonWBLE getEatonWBLE() {
        return this.eatonWBLE;
    }

    public void setEatonWBLE(EatonWBLE eatonWBLE) {
        this.eatonWBLE = eatonWBLE;
    }
}
