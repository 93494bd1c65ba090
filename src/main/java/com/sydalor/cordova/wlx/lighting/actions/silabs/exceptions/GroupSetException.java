/*
 * Checked exception that carries only a message, with no cause.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions;

public class GroupSetException extends Exception {
    public GroupSetException(String message) {
        super(message);
    }
}
