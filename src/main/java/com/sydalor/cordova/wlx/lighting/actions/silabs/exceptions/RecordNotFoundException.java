/*
 * Checked exception built from a message alone, with no cause attached.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions;

public class RecordNotFoundException extends Exception {

    public RecordNotFoundException(String message) {
        super(message);
    }
}
