package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

/*
 * Compose runtime steps that compiled-form code calls under these names (outlined group bookkeeping, a
 * snapshot state for Java callers); each hands on to the real Composer / runtime.
 */

/** Group steps outlined from compiled composables. */
object ComposerGroups {
    /**
     * Closes the open group (a node when [isNode], else a replace group), opens the replace group [key] and
     * tells whether [value] changed since the last composition (the guard of a remembered lambda).
     */
    @JvmStatic
    fun restartAndCheck(key: Int, value: Any?, composer: Composer, isNode: Boolean): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }
}

/** The same outlined step under the name Java compiled-form code uses. */
object ComposeGroups {
    @JvmStatic
    fun changedInGroup(key: Int, value: Any?, composer: Composer, isNode: Boolean): Boolean =
        ComposerGroups.restartAndCheck(key, value, composer, isNode)
}

/** The else branch of an exhaustive `when` in a composable: an empty replace group [key], then the error to throw. */
object ComposeErrors {
    @JvmStatic
    fun noBranchMatched(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

/** A snapshot state (androidx.compose.runtime.MutableState) as a class Java callers can name. */
class MutableStateHolder(private val state: MutableState<Any?>) : MutableState<Any?> by state

/** mutableStateOf under the name Java callers use. */
object ComposeRuntimeHelper {
    @JvmStatic
    fun createState(value: Any?, policy: SnapshotMutationPolicy<*>?): MutableStateHolder =
        MutableStateHolder(runtime.ComposeRuntimeHelper.createState(value, policy))
}

/** structuralEqualityPolicy (runtime.ComposerKey) under this package's name. */
object ComposerKey {
    @JvmField
    val DEFAULT: SnapshotMutationPolicy<*> = runtime.ComposerKey.DEFAULT
}
