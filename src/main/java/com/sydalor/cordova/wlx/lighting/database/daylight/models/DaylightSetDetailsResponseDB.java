/*
 * Counterpart of DaylightSetDetailsDB in which the devices are full DeviceDetailsDB objects: the
 * outputs are an array and the input is one object instead of a String. The array reference is
 * stored and returned as given, so the caller and this object share it.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight.models;

import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;

public class DaylightSetDetailsResponseDB extends DaylightSetDetailsBase {

    private DeviceDetailsDB[] outputDevices;
    private DeviceDetailsDB inputDevice;

    public DeviceDetailsDB[] getOutputDevices() {
        return outputDevices;
    }

    public void setOutputDevices(DeviceDetailsDB[] outputDevices) {
        this.outputDevices = outputDevices;
    }

    public DeviceDetailsDB getInputDevice() {
        return inputDevice;
    }

    public void setInputDevice(DeviceDetailsDB inputDevice) {
        this.inputDevice = inputDevice;
    }
}
