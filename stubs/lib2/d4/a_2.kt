/*
 * d4.a_2 stands for androidx.compose.ui.unit.Constraints (the real value class; boxed values cast to it).
 * The R8-named members take the packed long: a_3 is its value, the static ones are Constraints' getters.
 * Kotlin callers import the extension they use (d4.e, d4.i, ...).
 */
package d4

import androidx.compose.ui.unit.Constraints

typealias a_2 = Constraints

private val unbox = Constraints::class.java.getMethod("unbox-impl")

val Constraints.a_3: Long get() = unbox.invoke(this) as Long

/** hasBoundedWidth */
fun Constraints.Companion.e(c: Long): Boolean = Constraints(c).hasBoundedWidth
/** hasBoundedHeight */
fun Constraints.Companion.d(c: Long): Boolean = Constraints(c).hasBoundedHeight
/** maxWidth */
fun Constraints.Companion.i(c: Long): Int = Constraints(c).maxWidth
/** maxHeight */
fun Constraints.Companion.h(c: Long): Int = Constraints(c).maxHeight
/** minWidth */
fun Constraints.Companion.k(c: Long): Int = Constraints(c).minWidth
/** minHeight */
fun Constraints.Companion.j(c: Long): Int = Constraints(c).minHeight
/** isZero */
fun Constraints.Companion.l(c: Long): Boolean = Constraints(c).isZero

/** copy(minWidth, maxWidth, minHeight, maxHeight); bits 1/2/4/8 of [default] keep the old value. */
fun Constraints.Companion.b(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, default: Int): Long {
    val old = Constraints(c)
    val copy = old.copy(
        if (default and 1 != 0) old.minWidth else minWidth,
        if (default and 2 != 0) old.maxWidth else maxWidth,
        if (default and 4 != 0) old.minHeight else minHeight,
        if (default and 8 != 0) old.maxHeight else maxHeight,
    )
    return unbox.invoke(copy) as Long
}
