package query

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** Room's observed queries under the name the my-reviews view model uses (CoroutinesRoom.createFlow). */
object QueryFlows {
    /** [callable]'s result, again each time one of [tables] changes. */
    @JvmStatic
    fun <T> createFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, callable: Callable<T>): Flow<T> =
        CoroutinesRoom.createFlow(db, inTransaction, tables, callable)
}
