/*
 * Daylight-set model that adds to DaylightSetDetailsBase a list of OutputDevices entries and an
 * input device kept as a String. The setters store the given references as they are, and the
 * getters return them without copying or checks.
 */
package com.sydalor.cordova.wlx.lighting.database.daylight.models;

import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;

import java.util.List;

public class DaylightSetDetailsDB extends DaylightSetDetailsBase {

    private List<OutputDevices> outputDevices;
    private String inputDevice;

    public List<OutputDevices> getOutputDevices() {
        return outputDevices;
    }

    public void setOutputDevices(List<OutputDevices> outputDevices) {
        this.outputDevices = outputDevices;
    }

    public String getInputDevice() {
        return inputDevice;
    }

    public void setInputDevice(String inputDevice) {
        this.inputDevice = inputDevice;
    }
}
