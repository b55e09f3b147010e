package util

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

/** Binds a query's one argument and gives the cancellation signal the query then runs with. */
object QueryBindings {
    @JvmStatic
    fun bindAndCreateCancellationSignal(query: RoomSQLiteQuery, index: Int, value: Long): CancellationSignal {
        query.bindLong(index, value)
        return CancellationSignal()
    }

    @JvmStatic
    fun bindAndCreateCancellationSignal(query: RoomSQLiteQuery, index: Int, value: Int): CancellationSignal =
        bindAndCreateCancellationSignal(query, index, value.toLong())

    @JvmStatic
    fun bindAndCreateCancellationSignal(query: RoomSQLiteQuery, index: Int, value: String): CancellationSignal {
        query.bindString(index, value)
        return CancellationSignal()
    }
}
