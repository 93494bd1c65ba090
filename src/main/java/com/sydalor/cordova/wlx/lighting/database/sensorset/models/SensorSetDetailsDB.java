/*
 * Bean for a sensor set record: its id, sensor area, sensor id, document type and the list of
 * assigned OLDL entries, with the rest of its shape inherited from BaseModel.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SensorSetDetailsDB extends BaseModel {

    private String id;

    /**
     * Gson reads and writes this field under the JSON key sensor_area; the other fields use their
     * own names, which is Gson's default.
     */
    @SerializedName("sensor_area")
    private String sensor_area;

    private String sensorId;
    /**
     * The setter stores the list by reference and the getter hands back the same list, so it stays
     * null until something sets it.
     */
    private List<AssignedOLDL> assignedOLDL;
    private String documentType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSensor_area() {
        return sensor_area;
    }

    public void setSensor_area(String sensor_area) {
        this.sensor_area = sensor_area;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public List<AssignedOLDL> getAssignedOLDL() {
        return assignedOLDL;
    }

    public void setAssignedOLDL(List<AssignedOLDL> assignedOLDL) {
        this.assignedOLDL = assignedOLDL;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
}
