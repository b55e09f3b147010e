package placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.placeholder.placeholder as placeholderBlock

/**
 * The placeholder modifier in the compiled form compiled-form callers use (colour as a packed Long, trailing
 * $default mask): while [visible] a block of [color] in [shape] stands instead of the content.
 */
object PlaceholderModifiers {
    @JvmStatic
    fun placeholder(modifier: Modifier, visible: Boolean, color: Long, shape: Shape, mask: Int): Modifier =
        modifier.placeholderBlock(visible, Color(color.toULong()), shape)
}
