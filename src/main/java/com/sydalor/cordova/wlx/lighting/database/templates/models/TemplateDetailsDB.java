/*
 * Write-only list entry: every field has a setter and none has a getter, so its values are read
 * back only through reflective field access, such as when it is serialized for the caller.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

/**
 * One entry of the template list: which template, and how many zones and occupancy sets it has.
 */
public class TemplateDetailsDB {
    private String templateId;
    private String templateName;
    private String templateType;
    private boolean isDefault;
    /**
     * Both counts are stored as given; nothing here derives them from a template's lists.
     */
    private int zoneCount;
    private int occupancySetCount;

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setZoneCount(int zoneCount) {
        this.zoneCount = zoneCount;
    }

    public void setOccupancySetCount(int occupancySetCount) {
        this.occupancySetCount = occupancySetCount;
    }
}
