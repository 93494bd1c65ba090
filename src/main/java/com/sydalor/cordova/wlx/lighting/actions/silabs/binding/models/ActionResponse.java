package com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models;

/**
 * Outcome of a binding action: which action, how many errors and a message.
 */
public class ActionResponse {
    private String action;
    private int errors;
    private String message;

    public void setAction(String action) {
        this.action = action;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
