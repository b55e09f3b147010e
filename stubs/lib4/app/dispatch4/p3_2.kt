package app.dispatch4

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.unit.Dp
import app.dispatch4.CompiledCalls.isDefault

/**
 * Stands for androidx.compose.material3.RippleKt (R8 name app.dispatch4.p3_2): b is ripple$default with
 * the mask first and the radius (dp); R8 folded the one bounded value the app passes, false.
 */
object p3_2 {
    @JvmStatic
    fun b(default: Int, radius: Number): IndicationNodeFactory = ripple(
        bounded = isDefault(default, 0),
        radius = if (isDefault(default, 1)) Dp.Unspecified else Dp(radius.toFloat()),
    )
}
