/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.sensor;

import com.belrinor.bluetoothmesh.adk.functionality_control.sensor.SensorMessageFlags;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.base.ControlGroupHandlerPrivate;
import com.belrinor.bluetoothmesh.adk_low.Model;
import com.belrinor.bluetoothmesh.adk_low.SensorCallback;

import java.util.Set;

/**
 * A sensor request: the client model, the server (a unicast address, or a group whose answers are
 * taken from the source addresses given), the property and the event the answer comes as.
 */
public class SensorClientRequest {

    private final Model model;
    private final int serverAddress;
    private final int appKeyIndex;
    private final int propertyId;
    private final int settingPropertyId;
    private final byte[] data;
    private final SensorMessageFlags flags;
    private final SensorCallback.SENSOR_EVENT_TYPE sensorEventType;
    private final Set<Integer> sourceAddresses;
    private final ControlGroupHandlerPrivate handlerPrivate;

    public SensorClientRequest(Model model, int serverAddress, int appKeyIndex, int propertyId, int settingPropertyId,
            byte[] data, SensorMessageFlags flags, SensorCallback.SENSOR_EVENT_TYPE sensorEventType,
            Set<Integer> sourceAddresses, ControlGroupHandlerPrivate handlerPrivate) {
        this.model = model;
        this.serverAddress = serverAddress;
        this.appKeyIndex = appKeyIndex;
        this.propertyId = propertyId;
        this.settingPropertyId = settingPropertyId;
        this.data = data;
        this.flags = flags;
        this.sensorEventType = sensorEventType;
        this.sourceAddresses = sourceAddresses;
        this.handlerPrivate = handlerPrivate;
    }

    public Model getModel() {
        return model;
    }

    public int getServerAddress() {
        return serverAddress;
    }

    public int getAppKeyIndex() {
        return appKeyIndex;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public int getSettingPropertyId() {
        return settingPropertyId;
    }

    public byte[] getData() {
        return data;
    }

    public SensorMessageFlags getFlags() {
        return flags;
    }

    public SensorCallback.SENSOR_EVENT_TYPE getSensorEventType() {
        return sensorEventType;
    }

    public boolean isGroupRequest() {
        return sourceAddresses != null;
    }

    public Set<Integer> getSourceAddresses() {
        return sourceAddresses;
    }

    public ControlGroupHandlerPrivate getHandlerPrivate() {
        return handlerPrivate;
    }
}
