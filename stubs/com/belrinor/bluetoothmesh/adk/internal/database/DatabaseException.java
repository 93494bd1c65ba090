/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.database;

/** The mesh structure could not be saved. */
public class DatabaseException extends Exception {

    public DatabaseException(String message) {
        super(message);
    }
}
