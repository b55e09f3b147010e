// Stands for androidx.compose.material3.SurfaceKt (R8 name s1.i4_2): a is Surface(modifier, shape, color,
// contentColor, tonalElevation, shadowElevation, border, content) in compiled form (colours packed as longs,
// elevations in dp; a set mask bit leaves that argument at its default). It hands on to the real composable,
// after the composer layer's pattern (x1/o_2.kt).
package s1

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object i4_2 {
    private class Args(val modifier: Modifier, val shape: Shape, val color: Long?, val contentColor: Long?,
        val tonal: Float, val shadow: Float, val border: BorderStroke?)

    private val surface: @Composable (Args, @Composable () -> Unit) -> Unit = { a, content ->
        val color = a.color?.let { Color(it.toULong()) } ?: MaterialTheme.colorScheme.surface
        Surface(
            a.modifier, a.shape, color, a.contentColor?.let { Color(it.toULong()) } ?: contentColorFor(color),
            a.tonal.dp, a.shadow.dp, a.border, content,
        )
    }

    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) {
        val args = Args(
            if (mask and 1 != 0) Modifier else modifier ?: Modifier, if (mask and 2 != 0) RectangleShape else shape ?: RectangleShape,
            if (mask and 4 != 0) null else color, if (mask and 8 != 0) null else contentColor,
            if (mask and 16 != 0) 0f else tonalElevation, if (mask and 32 != 0) 0f else shadowElevation,
            if (mask and 64 != 0) null else border,
        )
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(surface)(args, x1.ComposerAdapter.adapt(content), composer, 0)
    }
}
