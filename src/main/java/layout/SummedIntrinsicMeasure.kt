/*
 * Combines two measures by adding what each one returns from a, b, c and d; for example, first.a =
 * 8 and second.a = 4 give 12.
 */
package layout

import layout.k1_2
import layout.y1_2
import d4.b_2
import d4.k_2
import d4.a

class SummedIntrinsicMeasure(
    val first: k1_2,
    val second: y1_2,
) : y1_2 {
    override fun a(density: b_2, layoutDirection: k_2): Int = first.a(density, layoutDirection) + second.a(density, layoutDirection)

    override fun b(density: b_2, layoutDirection: k_2): Int = first.b(density, layoutDirection) + second.b(density, layoutDirection)

    override fun c(density: b_2): Int = first.c(density) + second.c(density)

    override fun d(density: b_2): Int = first.d(density) + second.d(density)
    override fun equals(other: Any?) = when {
        this === other -> true
        other is SummedIntrinsicMeasure && other.first == first && other.second == second -> true
        else -> false
    }

    /**
     * Order matters: equals compares first with first and second with second, so swapping the two
     * parts gives a different value.
     */
    override fun hashCode() = 31 * second.hashCode() + first.hashCode()
    override fun toString() = "($first + $second)"
}
