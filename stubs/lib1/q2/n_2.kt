// Stands for the platform colour-filter helper of androidx.compose.ui.graphics (R8 name q2.n_2; a is its
// instance): a(color, blendMode) makes the android.graphics.ColorFilter that tints with a packed colour.
package q2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

class n_2 {
    fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
        ColorFilter.tint(Color(color.toULong()), blendModeOf(blendMode)).asAndroidColorFilter()

    companion object {
        @JvmField
        val a = n_2()

        private val modes = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
            BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
            BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
        )

        /** The BlendMode with the given value (BlendMode's own numbering). */
        @JvmStatic
        fun blendModeOf(value: Int): BlendMode = modes.getOrElse(value) { BlendMode.SrcIn }
    }
}
