/*
 * Checked exception that carries a message together with its underlying cause.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions;

public class DBException extends Exception {
  public DBException(String message, Throwable cause) {
    super(message, cause);
  }
}
