/*
 * Builds, at object initialization, an insertion-ordered set of six ids and one separate id, each
 * from b_2.j on an a0_2 constant.
 */
package classids

import app.util3.a0_2
import vb0.b_2

object BuiltInClassIds {
    /** Class ids of a set of top-level classes. */
    val classIds: LinkedHashSet<b_2>

    val topLevelId: b_2

    init {
        // LinkedHashSet keeps the listed order and drops equal ids.
        classIds =
            listOf(
                a0_2.a,
                a0_2.h,
                a0_2.i,
                a0_2.c,
                a0_2.d,
                a0_2.f,
            ).mapTo(LinkedHashSet()) { b_2.j(it) }

        topLevelId = b_2.j(a0_2.g)
    }
}
