/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.database.migration

/** A step that moves the stored mesh from one database version to the next. */
internal interface Migration {
    val previousVersion: String
    val newVersion: String

    fun migrate(): Boolean
}
