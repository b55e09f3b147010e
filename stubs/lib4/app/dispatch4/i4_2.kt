package app.dispatch4

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.dispatch4.CompiledCalls.color
import app.dispatch4.CompiledCalls.isDefault

/** Stands for androidx.compose.material3.SurfaceKt (R8 name app.dispatch4.i4_2): a is Surface in its compiled form; it calls the real Surface. */
object i4_2 {
    /**
     * The changed argument is ignored here and the real Surface gets changed flags of its own,
     * unlike compiled Surface, which reads these bits to decide skipping.
     */
    @JvmStatic
    fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
          border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int) {
        val body = CompiledCalls.content(content)!!
        CompiledCalls.call(composer) {
            val c = if (isDefault(default, 2)) MaterialTheme.colorScheme.surface else color(color)
            Surface(
                modifier = if (isDefault(default, 0) || modifier == null) Modifier else modifier,
                shape = if (isDefault(default, 1) || shape == null) RectangleShape else shape,
                color = c,
                contentColor = if (isDefault(default, 3)) contentColorFor(c) else color(contentColor),
                tonalElevation = if (isDefault(default, 4)) 0.dp else tonalElevation.dp,
                shadowElevation = if (isDefault(default, 5)) 0.dp else shadowElevation.dp,
                border = if (isDefault(default, 6)) null else border,
                content = body,
            )
        }
    }
}
