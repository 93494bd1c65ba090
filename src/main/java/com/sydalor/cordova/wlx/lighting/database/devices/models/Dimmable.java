/*
 * Pairs a dimming level with a TrimSetting; StandaloneDeviceInfo keeps one as its dimmable part.
 * The level starts at 0 and the trim setting at null until they are set.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

import com.sydalor.cordova.wlx.lighting.database.areas.models.TrimSetting;

public class Dimmable {
    private int level;
    private TrimSetting trimSetting;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public TrimSetting getTrimSetting() {
        return trimSetting;
    }

    public void setTrimSetting(TrimSetting trimSetting) {
        this.trimSetting = trimSetting;
    }
}
