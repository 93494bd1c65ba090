/*
 * Checked exception whose only payload is the message passed in.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions;

public class VendorModelException extends Exception {

  public VendorModelException(String message) {
    super(message);
  }
}
