/*
 * androidx.compose.material3.BottomSheetDefaults' drag handle under the moved name ScreenScaffold, in the compiled
 * form its Java callers use: (modifier, width, height, shape, color, composer, changed, default), the packed
 * colour a long and default the $default mask (bit 0 modifier, 1 width 32.dp, 2 height 4.dp, 3 shape, 4 colour).
 * show, Content, Scaffold and Render are the names other callers give the same call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch4

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ScreenScaffold {
    @JvmField
    val instance: ScreenScaffold = this

    fun DragHandle(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val w = if (default and 2 != 0) 32.dp else width.dp
        val h = if (default and 4 != 0) 4.dp else height.dp
        val s = if (default and 8 != 0) null else shape
        val c = if (default and 16 != 0) null else Color(color.toULong())
        CompiledCalls.call(composer) {
            BottomSheetDefaults.DragHandle(
                m, w, h,
                s ?: MaterialTheme.shapes.extraLarge,
                c ?: MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
            )
        }
    }

    fun show(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, default: Int) =
        DragHandle(modifier, width, height, shape, color, composer, changed, default)

    fun Content(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, default: Int) =
        DragHandle(modifier, width, height, shape, color, composer, changed, default)

    fun Scaffold(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, default: Int) =
        DragHandle(modifier, width, height, shape, color, composer, changed, default)

    fun Render(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, default: Int) =
        DragHandle(modifier, width, height, shape, color, composer, changed, default)
}
