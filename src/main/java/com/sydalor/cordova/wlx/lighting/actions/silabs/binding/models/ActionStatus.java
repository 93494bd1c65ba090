/*
 * Lists the four progress states an action can carry.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models;

public enum ActionStatus {

    IN_PROGRESS,
    FAILED,
    COMPLETED,
    STARTED
}
