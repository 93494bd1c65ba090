package com.sydalor.cordova.wlx.lighting.database.areas.models;

import java.io.Serializable;

/**
 * Lowest and highest light level a zone may be set to.
 */
public class TrimSetting implements Serializable {
    private int minLevel;
    private int maxLevel;

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
