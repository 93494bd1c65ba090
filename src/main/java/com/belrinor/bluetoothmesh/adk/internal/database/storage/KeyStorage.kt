/*
 * Keeps key entries in an SQLite table where each row holds one blob identified by handle, type
 * and index. The owning SQLiteOpenHelper builds the table through onCreate. The other methods
 * read, add and remove rows by handle and type, or clear the whole table.
 */
package com.belrinor.bluetoothmesh.adk.internal.database.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.belrinor.bluetoothmesh.adk.internal.util.stringArrayOf

internal class KeyStorage(private val helper: SQLiteOpenHelper) {
    companion object {
        const val tableName = "_key_storage"

        const val handleName = "_handle"

        const val typeName = "_type"

        const val indexName = "_index"

        const val dataName = "_data"
    }

    /**
     * The unique constraint over handle, index and type makes insert fail when the same triple is
     * stored twice.
     */
    internal fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "create table $tableName (" +
                    "$handleName integer not null," +
                    "$typeName integer not null," +
                    "$indexName integer not null," +
                    "$dataName blob not null," +
                    "unique ($handleName, $indexName, $typeName)" +
                    ")"
        )
    }

    internal fun truncate() =
        helper.writableDatabase.execSQL("delete from $tableName")

    /**
     * Returns an open Cursor over all columns for the rows matching both handle and type, which
     * the caller must close.
     */
    internal fun query(handle: Int, type: Int) = helper.readableDatabase.query(
        tableName,
        null,
        "$handleName = ? and $typeName = ?",
        stringArrayOf(handle, type),
        null,
        null,
        null,
    )

    /**
     * insertOrThrow raises SQLException instead of returning -1, so a duplicate handle, index and
     * type triple throws here. Otherwise it returns the new row id.
     */
    internal fun insert(handle: Int, type: Int, index: Int, data: ByteArray) =
        helper.writableDatabase.insertOrThrow(
            tableName,
            null,
            ContentValues().apply {
                put(handleName, handle)
                put(typeName, type)
                put(indexName, index)
                put(dataName, data)
            }
        )

    /**
     * Removes every index stored for this handle and type and returns how many rows were deleted,
     * which is zero when none matched.
     */
    internal fun delete(handle: Int, type: Int) =
        helper.writableDatabase.delete(
            tableName,
            "$handleName = ? and $typeName = ?",
            stringArrayOf(handle, type)
        )
}
