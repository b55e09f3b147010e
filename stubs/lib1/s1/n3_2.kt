// Stands for androidx.compose.material3.ProgressIndicatorKt (R8 name s1.n3_2): b is the indeterminate
// CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) in compiled form (colours
// packed as longs, the width in dp, a set mask bit leaves strokeCap at its default). It hands on to the real
// composable, after the composer layer's pattern (x1/o_2.kt).
package s1

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object n3_2 {
    private val indicator: @Composable (Modifier, Long, Float, Long, Int) -> Unit = { modifier, color, width, track, cap ->
        CircularProgressIndicator(
            modifier, Color(color.toULong()), width.dp, Color(track.toULong()),
            if (cap < 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        )
    }

    @JvmStatic
    fun b(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) {
        x1.cast<Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(indicator)(
            modifier ?: Modifier, color, strokeWidth, trackColor, if (mask and 16 != 0) -1 else strokeCap, composer, 0,
        )
    }
}
