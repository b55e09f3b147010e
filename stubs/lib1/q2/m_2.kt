// Stands for androidx.compose.ui.graphics.BlendModeColorFilter (R8 name q2.m_2), made by compiled code from
// a packed colour, a blend mode value and the platform filter. The real class can't be made outside the
// library, so this carries the real ColorFilter (real) for the composables it is handed to.
package q2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class m_2(@JvmField val color: Long, @JvmField val blendMode: Int, @JvmField val nativeColorFilter: android.graphics.ColorFilter?) {
    val real: ColorFilter get() = ColorFilter.tint(Color(color.toULong()), n_2.blendModeOf(blendMode))
}
