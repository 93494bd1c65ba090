/*
 * Describes one wallstation button: its id, the action string it runs, a fade rate, and the target
 * area, scene and zone it may act on. Every instance comes from the single constructor, which
 * takes all six values, and setters can change each one later.
 */
package com.sydalor.cordova.wlx.lighting.database.devices.models;

public class WallstationButtonDB {
    private int buttonId;
    private String buttonAction;
    private double fadeRate;
    private WsButtonTargetArea targetArea;
    private WsButtonSceneInfo wsSceneInfo;
    private WsButtonZoneInfo wsZoneInfo;

    /**
     * Stores each argument as given with no checks, so any of the three target objects the caller
     * leaves out is kept as null.
     */
    public WallstationButtonDB(int buttonId, String buttonAction, double fadeRate, WsButtonTargetArea targetArea,
                               WsButtonSceneInfo wsSceneInfo, WsButtonZoneInfo wsZoneInfo) {
        this.buttonId = buttonId;
        this.buttonAction = buttonAction;
        this.fadeRate = fadeRate;
        this.targetArea = targetArea;
        this.wsSceneInfo = wsSceneInfo;
        this.wsZoneInfo = wsZoneInfo;
    }

    public int getButtonId() {
        return buttonId;
    }

    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    /**
     * Accessor names carry a Button prefix that the fields lack. Code that maps by field name sees
     * fadeRate, targetArea, wsSceneInfo and wsZoneInfo, while code that maps by getter sees names
     * such as buttonFadeRate.
     */
    public double getButtonFadeRate() {
        return fadeRate;
    }

    public void setButtonFadeRate(double fadeRate) {
        this.fadeRate = fadeRate;
    }

    public WsButtonTargetArea getButtonTargetArea() {
        return targetArea;
    }

    public void setButtonTargetArea(WsButtonTargetArea targetArea) {
        this.targetArea = targetArea;
    }

    public WsButtonSceneInfo getButtonSceneInfo() {
        return wsSceneInfo;
    }

    public void setButtonSceneInfo(WsButtonSceneInfo wsSceneInfo) {
        this.wsSceneInfo = wsSceneInfo;
    }

    public WsButtonZoneInfo getButtonZoneInfo() {
        return wsZoneInfo;
    }

    public void setButtonZoneInfo(WsButtonZoneInfo wsZoneInfo) {
        this.wsZoneInfo = wsZoneInfo;
    }
}
