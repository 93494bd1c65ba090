package com.sydalor.cordova.wlx.lighting.database.generic;

/**
 * Creation and update stamps shared by the stored documents (createdBy, createdTime, updatedBy,
 * updatedTime), under the same names as the document properties.
 */
public class BaseModel {
    private String createdBy;
    private String createdTime;
    private String updatedBy;
    private String updatedTime;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
