package h7

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Executor

/**
 * Stands for androidx.room.RoomDatabase.Builder (R8 name h7.q_2), whose settings compiled callers write as fields:
 * a name of null is an in-memory database; j = allowMainThreadQueries, i = the open-helper factory,
 * g = the query executor, d = the callbacks, a(...) adds a migration, l = requireMigration and
 * m = allowDestructiveMigrationOnDowngrade (fallbackToDestructiveMigration sets l false, m true).
 * b() builds the database with the real Builder.
 */
class q_2<T : RoomDatabase>(
    private val context: Context,
    private val klass: Class<T>,
    private val name: String?,
) {
    @JvmField var j: Boolean = false
    @JvmField var i: SupportSQLiteOpenHelper.Factory? = null
    @JvmField var g: Executor? = null
    @JvmField val d: MutableList<RoomDatabase.Callback> = ArrayList()
    @JvmField var l: Boolean = true
    @JvmField var m: Boolean = false
    private val migrations = ArrayList<Migration>()

    fun a(vararg migration: Migration): q_2<T> {
        migrations.addAll(migration)
        return this
    }

    fun b(): T {
        val builder = if (name == null) Room.inMemoryDatabaseBuilder(context, klass) else Room.databaseBuilder(context, klass, name)
        if (j) builder.allowMainThreadQueries()
        i?.let { builder.openHelperFactory(it) }
        g?.let { builder.setQueryExecutor(it) }
        d.forEach { builder.addCallback(it) }
        if (migrations.isNotEmpty()) builder.addMigrations(*migrations.toTypedArray())
        if (!l) builder.fallbackToDestructiveMigration(false)
        else if (m) builder.fallbackToDestructiveMigrationOnDowngrade(false)
        return builder.build()
    }
}
