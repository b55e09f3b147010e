// Stands for the factories of androidx.compose.ui.graphics.Brush.Companion (R8 name q2.q_2), taking colours
// boxed as q2.v_2: c is horizontalGradient(colors), d is verticalGradient(vararg colorStops). Each hands on
// to the real Brush factory.
package q2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmStatic
    fun c(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { (it as v_2).toColor() })

    @JvmStatic
    fun d(colorStops: Array<out Pair<Float, v_2>?>): Brush =
        Brush.verticalGradient(*colorStops.map { it!!.first to it.second.toColor() }.toTypedArray())
}
