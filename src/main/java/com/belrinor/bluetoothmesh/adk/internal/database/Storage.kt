/*
 * Implements the mesh stack's storage callbacks on top of one SQLite database named "storage" at
 * version 1, which PersistentStorage and KeyStorage share through a single helper. Persistent
 * storage keeps, under each handle, a run of byte-array elements indexed from zero. Allocate
 * creates those elements, reallocate resizes them, and the read and write calls work on whole
 * elements or byte ranges. Key storage groups keys by handle and type, and a save swaps out a
 * whole group inside a transaction opened through this class.
 */
package com.belrinor.bluetoothmesh.adk.internal.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.belrinor.bluetoothmesh.adk.internal.database.storage.KeyStorage
import com.belrinor.bluetoothmesh.adk.internal.database.storage.PersistentStorage
import com.belrinor.bluetoothmesh.adk_low.HandleAlreadyExistException
import com.belrinor.bluetoothmesh.adk_low.HandleDoesNotExistException
import com.belrinor.bluetoothmesh.adk_low.SecureKey
import com.belrinor.bluetoothmesh.adk_low.StorageCallback

class Storage(context: Context) : StorageCallback {
    private val helper: SQLiteOpenHelper = object : SQLiteOpenHelper(context, "storage", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // SQLiteOpenHelper calls this only when it opens a database file that has not been
            // created yet, so both stores set up their tables in the same file.
            persistentStorage.onCreate(db)
            keyStorage.onCreate(db)
        }

        // Empty, so a higher version number would leave the existing tables unchanged.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    internal var persistentStorage = PersistentStorage(helper)
    internal var keyStorage = KeyStorage(helper)

    /**
     * The three transaction calls must be paired on the same writable database, and endTransaction
     * without setTransactionSuccessful rolls back every change made since beginTransaction.
     */
    fun beginTransaction() {
        helper.writableDatabase.beginTransaction()
    }

    fun setTransactionSuccessful() {
        helper.writableDatabase.setTransactionSuccessful()
    }

    fun endTransaction() {
        helper.writableDatabase.endTransaction()
    }

    private fun isEmpty(cursor: Cursor) = cursor.count == 0

    private fun isNotEmpty(cursor: Cursor) = cursor.count != 0

    internal fun insertToPersistentStorage(handle: Int, elementIndex: Int, data: ByteArray) = persistentStorage.insert(handle, elementIndex, data)

    // PSTORE

    override fun mesh_platform_pstore_init() {}

    override fun mesh_platform_pstore_cleanup() = persistentStorage.truncate()

    /**
     * A handle exists as soon as any row for it is present, whatever its element count.
     */
    override fun mesh_platform_pstore_handle_exists(handle: Int): Boolean {
        return persistentStorage.query(handle, true).use { cursor -> isNotEmpty(cursor) }
    }

    override fun mesh_platform_pstore_elem_count(handle: Int): Int {
        return persistentStorage.query(handle).use { cursor -> cursor.count }
    }

    /**
     * The size comes from element 0, so a handle with no element 0 reports 0.
     */
    override fun mesh_platform_pstore_elem_size(handle: Int): Int {
        return try {
            persistentStorage.query(handle, 0).size
        } catch (e: HandleDoesNotExistException) {
            0
        }
    }

    /**
     * On a new handle, allocate(5, 3, 16) inserts elements 0, 1 and 2, each created by insert with
     * size 16. Repeating the same call on an existing handle changes nothing.
     */
    override fun mesh_platform_pstore_allocate(handle: Int, elementCount: Int, size: Int, writeInterval: Int) {
        persistentStorage.run {
            query(handle, true).use { cursor ->
                if (isNotEmpty(cursor)) {
                    // An existing handle is accepted only when both element count and size match;
                    // any other case throws.
                    val sameCount = elementCount == mesh_platform_pstore_elem_count(handle)
                    val sameSize = size == mesh_platform_pstore_elem_size(handle)
                    if (!sameCount || !sameSize) {
                        throw HandleAlreadyExistException()
                    }
                } else {
                    for (index in 0 until elementCount) {
                        persistentStorage.insert(handle, index, size)
                    }
                }
            }
        }
    }

    /**
     * A missing handle throws before anything is deleted. Indices at or beyond elementCount are
     * then removed by the delete call, and each remaining index is refitted to size.
     */
    override fun mesh_platform_pstore_reallocate(handle: Int, elementCount: Int, size: Int, writeInterval: Int) {
        persistentStorage.run {
            query(handle, true).use { cursor ->
                if (isEmpty(cursor)) throw HandleDoesNotExistException()
            }

            deleteGreaterElementIndex(handle, elementCount)

            for (index in 0 until elementCount) {
                val data = try {
                    query(handle, index)
                } catch (e: HandleDoesNotExistException) {
                    // An index with no row yet, because the count grew, gets a new element of the
                    // requested size.
                    insert(handle, index, size)
                    continue
                }

                // This truncates or zero-pads the element. For data [1,2,3,4], size 2 gives [1,2]
                // and size 6 gives [1,2,3,4,0,0].
                val updatedData = data.take(size).toByteArray()
                val missingBytes = size - updatedData.size
                updateData(handle, index, updatedData + ByteArray(if (missingBytes > 0) missingBytes else 0))
            }
        }
    }

    override fun mesh_platform_pstore_read(handle: Int, index: Int) = persistentStorage.query(handle, index)

    override fun mesh_platform_pstore_read_chunk(handle: Int, index: Int, offset: Int, length: Int): ByteArray {
        // Offset 2 with length 3 returns bytes 2, 3 and 4. A range past the end of the element
        // throws from sliceArray.
        return mesh_platform_pstore_read(handle, index).sliceArray(offset until (offset + length))
    }

    override fun mesh_platform_pstore_write(handle: Int, elementIndex: Int, data: ByteArray) {
        // updateData returns the number of rows it changed, and any count other than exactly 1 is
        // reported as a missing handle.
        persistentStorage.run { if (updateData(handle, elementIndex, data) != 1) throw HandleDoesNotExistException() }
    }

    /**
     * Only positions from offset up to offset + length - 1 are replaced, and the element keeps its
     * length. With a 6-byte element, offset 4 and length 4, only bytes 4 and 5 take data[0] and
     * data[1]. A missing element throws from query before any update.
     */
    override fun mesh_platform_pstore_write_chunk(handle: Int, elementIndex: Int, data: ByteArray, offset: Int, length: Int) {
        persistentStorage.run {
            updateData(
                handle,
                elementIndex,
                query(handle, elementIndex)
                    .mapIndexed { index, byte -> if (offset <= index && offset + length > index) data[index - offset] else byte }
                    .toByteArray()
            )
        }
    }

    // KEY STORAGE

    override fun mesh_platform_keystorage_init() {}

    internal fun insertToKeyStorage(handle: Int, type: Int, index: Int, data: ByteArray) = keyStorage.insert(handle, type, index, data)

    override fun mesh_platform_keystorage_cleanup() = keyStorage.truncate()

    /**
     * Keys come back in cursor order, built from the _index and _data columns, and an empty array
     * is returned when the group has no rows.
     */
    override fun mesh_platform_keystorage_load(handle: Int, type: Int): Array<SecureKey> {
        val secureKeys = mutableListOf<SecureKey>()
        keyStorage.query(handle, type).use { cursor ->
            while (cursor.moveToNext()) {
                SecureKey(
                    cursor.getInt(cursor.getColumnIndexOrThrow("_index")),
                    cursor.getBlob(cursor.getColumnIndexOrThrow("_data"))
                ).apply { secureKeys.add(this) }
            }
        }
        return secureKeys.toTypedArray()
    }

    override fun mesh_platform_keystorage_save(handle: Int, type: Int, secureKeys: Array<out SecureKey>) {
        keyStorage.run {
            // Saving replaces every key of this handle and type. It runs in a transaction so a
            // failed insert cannot leave the set half-written.
            this@Storage.beginTransaction()
            try {
                delete(handle, type)
                // An empty array leaves the group deleted.
                secureKeys.forEach { secureKey ->
                    insert(handle, type, secureKey.index, secureKey.data)
                }
                this@Storage.setTransactionSuccessful()
            } finally {
                this@Storage.endTransaction()
            }
        }
    }
}
