/*
 * Moves data from the old mesh database into the given Storage while upgrading from version 1.0.1
 * to 2.0.0. migrate copies persistent blobs byte by byte and key entries one at a time, then
 * points the native layer at the new storage and reports success.
 */
package com.belrinor.bluetoothmesh.adk.internal.database.migration

import com.belrinor.bluetoothmesh.adk.internal.database.MeshDatabase
import com.belrinor.bluetoothmesh.adk.internal.database.Storage
import com.belrinor.bluetoothmesh.adk_low.StorageCallback
import com.belrinor.bluetoothmesh.adk_low.StorageCallbackNative

internal class PersistentDatabaseMigrationToV2(
    private val meshDatabase: MeshDatabase,
    private val storage: Storage
) : Migration {

    override val previousVersion = "1.0.1"
    override val newVersion = "2.0.0"

    // Copies the old database's persistent and key storage into the new storage,
    // then registers the new storage as the native storage callback.
    override fun migrate(): Boolean {
        val storage = storage
        // The old database is loaded before its storage and keyStorage maps are read below.
        meshDatabase.loadDatabase()

        for ((handle, bytes) in meshDatabase.storage) {
            bytes.buffer.forEachIndexed { index, byte ->
                storage.insertToPersistentStorage(handle, index, byte)
            }
        }

        for ((handle, keys) in meshDatabase.keyStorage) {
            keys.forEach {
                storage.insertToKeyStorage(handle, it.type, it.index, it.data)
            }
        }
        // The cast throws ClassCastException if this Storage does not implement StorageCallback.
        StorageCallbackNative.setStorageCallback(storage as StorageCallback)

        return true
    }
}
