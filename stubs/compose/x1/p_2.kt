/*
 * R8-merged top-level functions of androidx.compose.runtime: j = Updater.set (write a node property when the
 * node is new or the value changed), k = updateChangedFlags (RecomposeScopeImplKt).
 */
package x1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object p_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(value: Any?, setter: Function2<*, *, *>, composer: Composer) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    /** Updater.update: like set, but not run when the node is new. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(value: Any?, setter: Function2<*, *, *>, composer: Composer) =
        Updater<Any?>(composer).update(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic
    fun k(flags: Int): Int = RuntimeAccess.updateChangedFlags(flags)
}
