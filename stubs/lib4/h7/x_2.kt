package h7

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.TreeMap

/**
 * Stands for androidx.room.RoomSQLiteQuery (R8 name h7.x_2), a pooled query whose arguments are bound by
 * index. The real class is final with a private constructor and the app fills its pool itself (fields w,
 * b and v), so this is a replacement that works the same way.
 */
class x_2(@JvmField val capacity: Int) : SupportSQLiteQuery, SupportSQLiteProgram {
    /** The SQL text. */
    @JvmField @Volatile var b: String? = null
    /** The number of arguments. */
    @JvmField var v: Int = 0
    private val types = IntArray(capacity + 1)
    private val longs = LongArray(capacity + 1)
    private val doubles = DoubleArray(capacity + 1)
    private val strings = arrayOfNulls<String>(capacity + 1)
    private val blobs = arrayOfNulls<ByteArray>(capacity + 1)

    /** release: back into the pool, which is trimmed when it grows too big. */
    fun B() {
        synchronized(w) {
            w[capacity] = this
            if (w.size > POOL_LIMIT) {
                var toRemove = w.size - DESIRED_POOL_SIZE
                val it = w.descendingKeySet().iterator()
                while (toRemove-- > 0) {
                    it.next()
                    it.remove()
                }
            }
        }
    }

    /** bindNull */
    fun M(index: Int) = bindNull(index)

    /** bindLong */
    fun x(index: Int, value: Long) = bindLong(index, value)

    /** bindString */
    fun l(index: Int, value: String) = bindString(index, value)

    override val sql: String get() = b!!
    override val argCount: Int get() = v

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (i in 1..v) {
            when (types[i]) {
                NULL -> statement.bindNull(i)
                LONG -> statement.bindLong(i, longs[i])
                DOUBLE -> statement.bindDouble(i, doubles[i])
                STRING -> statement.bindString(i, strings[i]!!)
                BLOB -> statement.bindBlob(i, blobs[i]!!)
            }
        }
    }

    override fun bindNull(index: Int) { types[index] = NULL }
    override fun bindLong(index: Int, value: Long) { types[index] = LONG; longs[index] = value }
    override fun bindDouble(index: Int, value: Double) { types[index] = DOUBLE; doubles[index] = value }
    override fun bindString(index: Int, value: String) { types[index] = STRING; strings[index] = value }
    override fun bindBlob(index: Int, value: ByteArray) { types[index] = BLOB; blobs[index] = value }

    override fun clearBindings() {
        types.fill(NULL)
        strings.fill(null)
        blobs.fill(null)
        b = null
    }

    override fun close() {}

    companion object {
        private const val NULL = 1
        private const val LONG = 2
        private const val DOUBLE = 3
        private const val STRING = 4
        private const val BLOB = 5
        private const val POOL_LIMIT = 15
        private const val DESIRED_POOL_SIZE = 10

        /** The pool of released queries by capacity. */
        @JvmField val w = TreeMap<Int, x_2>()

        /** acquire: a pooled query of at least argCount arguments, or a new one. */
        @JvmStatic
        fun a(sql: String, argCount: Int): x_2 {
            synchronized(w) {
                val entry = w.ceilingEntry(argCount)
                if (entry != null) {
                    w.remove(entry.key)
                    return entry.value.also { it.b = sql; it.v = argCount }
                }
            }
            return x_2(argCount).also { it.b = sql; it.v = argCount }
        }
    }
}
