/*
 * Lists the six kinds of action that can be tracked, from device moves to warnings.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models;

public enum ActionType {

    DEVICE_MOVEMENT,
    ZONE_DELETION,
    ASSIGN_TO_OCCUPANCY,
    UN_ASSIGN_TO_OCCUPANCY,
    PROVISION,
    WARNING
}
