/*
 * Checked exception holding just a message string and no cause.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions;

public class SceneSetException extends Exception {
    public SceneSetException(String message) {
        super(message);
    }
}
