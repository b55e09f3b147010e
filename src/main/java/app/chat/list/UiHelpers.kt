package app.chat.list

import android.content.Context
import android.os.CancellationSignal
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.io.File
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel

/**
 * Helpers shared by the data layer (R8 merged them into one class): running DAO work through Room's coroutine
 * executor, naming the preference stores' files, making unbounded channels and looking classes up by name.
 * The merged screen composables of other callers are not part of it.
 */
object UiHelpers {
    /** Runs a DAO write inside a transaction (Room's CoroutinesRoom.execute). */
    @JvmStatic
    suspend fun <R> runCallable(database: RoomDatabase, callable: Callable<R>): R =
        @Suppress("DEPRECATION") CoroutinesRoom.execute(database, true, callable)

    /** Runs a DAO query that the caller's cancellation signal can stop (Room's CoroutinesRoom.execute). */
    @JvmStatic
    suspend fun <R> runCallableWithCancellation(
        database: RoomDatabase,
        inTransaction: Boolean,
        signal: CancellationSignal,
        callable: Callable<R>,
    ): R = @Suppress("DEPRECATION") CoroutinesRoom.execute(database, inTransaction, signal, callable)

    /** The file of the preferences DataStore called [name]. */
    @JvmStatic
    fun getDataStoreFile(context: Context, name: String): File = context.preferencesDataStoreFile(name)

    /** A channel of the given capacity; mask is the compiled default mask (buffer overflow and undelivered handler left to their defaults). */
    @JvmStatic
    fun createChannel(capacity: Int, mask: Int, onUndeliveredElement: Any?): Channel<Any?> = Channel(capacity)

    /** The class named [name] through [loader], or null when there is none; the class is not initialized. */
    @JvmStatic
    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
