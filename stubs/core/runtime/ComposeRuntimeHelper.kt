// Stands for androidx.compose.runtime's mutableStateOf, LaunchedEffect and composeRuntimeError under the
// names the app's compiled code calls; each hands on to the composer layer (x1.u_2).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

typealias MutableStateHolder<T> = MutableState<T>

object ComposeRuntimeHelper {
    /** A snapshot state holding [value], compared by [policy]. */
    @JvmStatic
    fun <T> createState(value: T, policy: SnapshotMutationPolicy<*>?): MutableState<T> = x1.cast(x1.u_2.z(value, policy))

    @JvmStatic
    fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<*>?): MutableState<T> = createState(value, policy)

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>?): MutableState<T> = createState(value, policy)

    /** Runs the suspend [block] while this point of the composition stays, restarting when [key] changes. */
    @JvmStatic
    fun launchEffect(key: Any?, block: Function2<*, *, *>, composer: Composer) = x1.u_2.e(key, block, composer)

    /** Fails for a misuse of the composition that the runtime cannot recover from. */
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException("Compose runtime error: $message")
}

/** A read-only snapshot state of any value (androidx.compose.runtime.State). */
typealias ComposeState = androidx.compose.runtime.State<Any?>
