// Stands for R8-merged static helpers (R8 name s40.b_2): g draws a horizontal divider line of a packed
// colour (androidx.compose.material3.HorizontalDivider, reached from compiled code), e is IntOffset(x, y)
// packed.
package s40

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { HorizontalDivider(modifier ?: Modifier, color = Color(color.toULong())) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @JvmStatic
    fun e(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
