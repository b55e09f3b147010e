/* ia0.c_2 stands for kotlin.math's MathKt: b is Float.roundToInt. */
package ia0

import kotlin.math.roundToInt

object c_2 {
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()
}
