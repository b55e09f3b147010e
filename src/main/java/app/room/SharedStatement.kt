package app.room

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Room's SharedSQLiteStatement under the name the Java DAO statements extend (DeleteQueryProvider):
 * a reusable compiled statement whose SQL the subclass gives in createQuery.
 */
abstract class SharedStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
