package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

/**
 * Holds occupancy mode, hold time and energy hold time; these boxed fields are null until set.
 */
public class ModeHoldTime {

    private Boolean mode;
    private Integer holdTime;
    private Integer energyHoldTime;
   
    /**
     * 
     * @return
     *     The mode
     */
    public Boolean getMode() {
        return mode;
    }

    /**
     * 
     * @param isOccupied
     *     The mode
     */
    public void setMode(Boolean isOccupied) {
        // The parameter is named isOccupied, but it is stored as mode.
        this.mode = isOccupied;
    }

    /**
     * 
     * @return
     *     The holdTime
     */
    public Integer getHoldTime() {
        return holdTime;
    }

    /**
     * 
     * @param holdTime
     *     The holdTime
     */
    public void setHoldTime(Integer holdTime) {
        this.holdTime = holdTime;
    }

    /**
     *
     * @return
     *     The energyHoldTime
     */
    public Integer getEnergyHoldTime() {
        return energyHoldTime;
    }

    /**
     *
     * @param energyHoldTime
     *     The energyHoldTime
     */
    public void setEnergyHoldTime(Integer energyHoldTime) {
        this.energyHoldTime = energyHoldTime;
    }
    
    /**
     * Defaults to true. The getter boxes the primitive, so it never returns null; the setter takes
     * a primitive.
     */
    private boolean isEsmEnabled = true;

    /**
     * 
     * @return
     *     The isEsmEnabled
     */
    public Boolean getIsEsmEnabled() {
        return isEsmEnabled;
    }

    /**
     * 
     * @param isEsmEnabled
     *     The isEsmEnabled
     */
    public void setIsEsmEnabled(boolean isEsmEnabled) {
        this.isEsmEnabled = isEsmEnabled;
    }

}
