/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** The handle is already allocated in the persistent store, with another shape. */
public class HandleAlreadyExistException extends RuntimeException {
}
