// Stands for R8-merged static helpers of androidx.compose.ui (R8 name app.dalmezo.n1_2): T is
// androidx.compose.ui.util.lerp of floats, r is Size(width, height) packed in a long.
package app.dalmezo

import androidx.compose.ui.util.lerp

object n1_2 {
    @JvmStatic
    fun T(start: Float, stop: Float, fraction: Float): Float = lerp(start, stop, fraction)

    @JvmStatic
    fun r(width: Float, height: Float): Long = q2.packSize(width, height)
}
