package app.ui.compose

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Helpers the data sources and config readers share: Room's suspending execute (the DAOs' callables run off
 * the caller's thread, writes inside a transaction) and the production suffix of the Remote Config keys.
 */
object UiHelpers {
    /** Runs a DAO write callable in a transaction on Room's executor and returns its result. */
    @JvmStatic
    suspend fun <R> runCallable(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)

    /** Runs a DAO query callable that [signal] can cancel, in a transaction when [inTransaction] is set. */
    @JvmStatic
    suspend fun <R> runCallableWithCancellation(
        database: RoomDatabase,
        inTransaction: Boolean,
        signal: CancellationSignal?,
        callable: Callable<R>,
    ): R = CoroutinesRoom.execute(database, inTransaction, signal, callable)

    /** The Remote Config key of the production build: "and_chat_config" becomes "and_chat_config_prod". */
    @JvmStatic
    fun withProdSuffix(value: String): String = value + "_prod"
}
