/*
 * Serializable record of which template an area came from: its id, name, type and whether it is
 * the default.
 */
package com.sydalor.cordova.wlx.lighting.database.areas.models;

import java.io.Serializable;

/**
 * The template an area was created from.
 */
public class AreaTemplate implements Serializable {
    private String templateId;
    private String templateName;
    private String templateType;
    /**
     * Primitive flag, false until set, read through getDefault and written through setDefault
     * rather than is-prefixed accessors.
     */
    private boolean isDefault;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public boolean getDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
