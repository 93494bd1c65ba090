/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.sensor;

import com.belrinor.bluetoothmesh.adk_low.Model;
import com.belrinor.bluetoothmesh.adk_low.SensorCallback;

/** A sensor message received for the client. */
public class SensorClientResponse {

    private Model model;
    private int appKeyIndex;
    private int src;
    private int dst;
    private int messageFlags;
    private SensorCallback.SENSOR_EVENT_TYPE meshSensorEventType;
    private int propertyId;
    private byte[] data;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public int getAppKeyIndex() {
        return appKeyIndex;
    }

    public void setAppKeyIndex(int appKeyIndex) {
        this.appKeyIndex = appKeyIndex;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public int getDst() {
        return dst;
    }

    public void setDst(int dst) {
        this.dst = dst;
    }

    public int getMessageFlags() {
        return messageFlags;
    }

    public void setMessageFlags(int messageFlags) {
        this.messageFlags = messageFlags;
    }

    public SensorCallback.SENSOR_EVENT_TYPE getMeshSensorEventType() {
        return meshSensorEventType;
    }

    public void setMeshSensorEventType(SensorCallback.SENSOR_EVENT_TYPE meshSensorEventType) {
        this.meshSensorEventType = meshSensorEventType;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
