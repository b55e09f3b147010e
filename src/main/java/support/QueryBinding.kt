package support

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteProgram

/** Binds a DAO query's argument and gives the signal that cancels the query with its coroutine. */
object QueryBinding {
    fun bindWithSignal(query: SupportSQLiteProgram, index: Int, value: String): CancellationSignal {
        query.bindString(index, value)
        return CancellationSignal()
    }

    fun bindAndCreateSignal(query: SupportSQLiteProgram, index: Int, value: String): CancellationSignal =
        bindWithSignal(query, index, value)
}
