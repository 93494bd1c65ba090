/*
 * Lowest and highest level for a standalone template, both primitive ints and 0 until set.
 */
package com.sydalor.cordova.wlx.lighting.database.templates.models;

import java.io.Serializable;

/**
 * Nothing here checks that minLevel stays at or below maxLevel.
 */
public class StandaloneTrimSetting implements Serializable {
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
