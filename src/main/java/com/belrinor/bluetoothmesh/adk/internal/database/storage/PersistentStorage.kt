/*
 * Stores per-handle data as blobs in an SQLite table, with one row for each handle and element
 * index. Rows are created zero-filled or from given bytes. They are read back as a Cursor over one
 * handle or as a single blob, overwritten whole with updateData, and trimmed with
 * deleteGreaterElementIndex. The helper must have run onCreate to build the table before the other
 * methods can work.
 */
package com.belrinor.bluetoothmesh.adk.internal.database.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.belrinor.bluetoothmesh.adk.internal.util.stringArrayOf
import com.belrinor.bluetoothmesh.adk_low.HandleDoesNotExistException

internal class PersistentStorage(private val helper: SQLiteOpenHelper) {
    companion object {
        const val tableName = "_persistent_storage"

        const val handleName = "_handle"

        const val elementIndexName = "_elementIndex"

        const val dataName = "_data"
    }

    /**
     * Because handle and element index form a unique pair, each element holds at most one blob,
     * and a second insert for the same pair throws.
     */
    internal fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "create table $tableName (" +
                    "$handleName integer not null," +
                    "$elementIndexName integer not null," +
                    "$dataName blob not null," +
                    "unique ($handleName, $elementIndexName)" +
                    ")"
        )
    }

    /**
     * Deletes every row but keeps the table, so later inserts work without calling onCreate again.
     */
    internal fun truncate() =
        helper.writableDatabase.execSQL("delete from $tableName")

    // When single is set, at most one row is returned.
    private fun query(
        selection: String,
        single: Boolean = false,
        vararg selectionArgs: String
    ) = helper.readableDatabase.query(
        tableName,
        null,
        selection,
        selectionArgs,
        null,
        null,
        null,
        when (single) { true -> "1"; else -> null }
    )

    /**
     * Returns an open Cursor that the caller must close. With single set it holds at most one of
     * the handle's elements, and no ordering is requested.
     */
    internal fun query(handle: Int, single: Boolean = false) = query(
        "$handleName = ?",
        single,
        handle.toString()
    )

    /**
     * Reads one element's blob and closes the cursor through use. A missing handle and index pair
     * throws HandleDoesNotExistException instead of returning null.
     */
    internal fun query(handle: Int, elementIndex: Int) = query(
        "$handleName = ? and $elementIndexName = ?",
        true,
        handle.toString(),
        elementIndex.toString()
    ).use { cursor ->
        when (cursor.moveToFirst()) {
            false -> throw HandleDoesNotExistException()
            else -> cursor.getBlob(cursor.getColumnIndexOrThrow(dataName))
        }
    }

    // Inserts a zero-filled blob of the given size.
    internal fun insert(handle: Int, elementIndex: Int, dataSize: Int) =
        helper.writableDatabase.insertOrThrow(
            tableName,
            null,
            ContentValues().apply {
                put(handleName, handle)
                put(elementIndexName, elementIndex)
                put(dataName, ByteArray(dataSize))
            }
        )

    internal fun insert(handle: Int, elementIndex: Int, data: ByteArray) =
        helper.writableDatabase.insertOrThrow(
            tableName,
            null,
            ContentValues().apply {
                put(handleName, handle)
                put(elementIndexName, elementIndex)
                put(dataName, data)
            }
        )

    /**
     * Replaces the whole blob and returns the number of rows changed. Zero means the pair did not
     * exist, and no row is created.
     */
    internal fun updateData(handle: Int, elementIndex: Int, data: ByteArray) =
        helper.writableDatabase.update(
            tableName,
            ContentValues().apply {
                put(dataName, data)
            },
            "$handleName = ? and $elementIndexName = ?",
            stringArrayOf(handle, elementIndex)
        )

    /**
     * Drops the handle's rows whose element index is strictly above the limit. With a limit of 2,
     * indexes 0 to 2 stay and 3 and up are removed.
     */
    internal fun deleteGreaterElementIndex(handle: Int, smallestIndexAllowed: Int) =
        helper.writableDatabase.delete(
            tableName,
            "$handleName = ? and $elementIndexName > ?",
            stringArrayOf(handle, smallestIndexAllowed)
        )

}
