package h7

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Stands for androidx.room.EntityDeletionOrUpdateAdapter (R8 name h7.f_2): the real class, with createQuery as b() and bind as d(). */
abstract class f_2<T>(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<T>(database) {
    /** The form R8 merged with the insertion adapter's constructor; the kind does not change the statement. */
    constructor(database: RoomDatabase, @Suppress("UNUSED_PARAMETER") kind: Int) : this(database)

    abstract fun b(): String

    abstract fun d(statement: SupportSQLiteStatement, value: T)

    final override fun createQuery(): String = b()

    final override fun bind(statement: SupportSQLiteStatement, entity: T) = d(statement, entity)
}
