package app.codec2

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs [block] in one database transaction: all of its writes land, or none. */
suspend fun <R> performTransaction(database: RoomDatabase, block: suspend () -> R): R =
    database.withTransaction(block)
