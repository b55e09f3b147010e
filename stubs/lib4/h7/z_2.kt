package h7

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Stands for androidx.room.SharedSQLiteStatement (R8 name h7.z_2): the real class, with its called members under their R8 names. */
abstract class z_2(database: RoomDatabase) : androidx.room.SharedSQLiteStatement(database) {
    /** createQuery: the SQL text of the statement. */
    abstract fun b(): String

    final override fun createQuery(): String = b()

    /** acquire */
    fun a(): SupportSQLiteStatement = acquire()

    /** release */
    fun c(statement: SupportSQLiteStatement) = release(statement)
}
