/*
 * R8-merged class of androidx.compose.runtime: the snapshot mutation policies (structuralEqualityPolicy = f,
 * neverEqualPolicy = c, referentialEqualityPolicy = d) and the Composer.Empty sentinel (x1.l_2.a) share it.
 */
package x1

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.structuralEqualityPolicy

class p0_2 private constructor(private val kind: Int) : SnapshotMutationPolicy<Any?> {
    /** The real policy this one stands for (null for the Empty sentinel). */
    val real: SnapshotMutationPolicy<Any?>?
        get() = when (kind) {
            0 -> structuralEqualityPolicy()
            1 -> neverEqualPolicy()
            2 -> referentialEqualityPolicy()
            else -> null
        }

    override fun equivalent(a: Any?, b: Any?): Boolean = real?.equivalent(a, b) ?: (a === b)

    override fun toString() = if (kind == 3) "Empty" else "p0_2($kind)"

    companion object {
        @JvmField val f = p0_2(0)
        @JvmField val c = p0_2(1)
        @JvmField val d = p0_2(2)
        @JvmField val EMPTY = p0_2(3)

        /** The real policy for any policy the code hands over. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> realOf(policy: SnapshotMutationPolicy<*>?): SnapshotMutationPolicy<T> =
            ((policy as? p0_2)?.real ?: policy ?: structuralEqualityPolicy<T>()) as SnapshotMutationPolicy<T>
    }
}
