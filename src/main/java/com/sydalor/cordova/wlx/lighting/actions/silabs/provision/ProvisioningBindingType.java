/*
 * Lists the three kinds of provisioning binding: Area, Zone and Occupancy.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.provision;

public enum ProvisioningBindingType {

    Area,
    Zone,
    Occupancy
}
