package dbsupport

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import collection.LongKeyMap

/** Room/sqlite helpers under the name the DAOs use. */
object QueryUtils {
    /** Binds [args] to [statement] in order (null, numbers, strings, blobs), as SimpleSQLiteQuery does. */
    @JvmStatic
    fun bindArgs(statement: SupportSQLiteProgram, args: Array<Any?>?) = SimpleSQLiteQuery.bind(statement, args)

    /**
     * Room's recursiveFetchLongSparseArray: hands the keys of [map] to [fetch] in maps of at most 999 keys (SQLite's
     * bound-variable limit). For a relation collection each batch carries the map's lists, which fetch fills in place;
     * otherwise each batch starts empty and what fetch put in it is copied back into [map].
     */
    @JvmStatic
    fun fetchInBatches(map: LongKeyMap<*>, isRelationCollection: Boolean, fetch: (LongKeyMap<*>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val target = map as LongKeyMap<Any?>
        val batch = LongKeyMap<Any?>(null)
        fun flush() {
            fetch(batch)
            if (!isRelationCollection) target.putAll(batch)
            batch.clear()
        }
        for (i in 0 until target.size()) {
            batch.put(target.keyAt(i), if (isRelationCollection) target.valueAt(i) else null)
            if (batch.size() == 999) flush()
        }
        if (batch.size() > 0) flush()
    }
}
