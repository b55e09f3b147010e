// R8 short names of androidx.compose.foundation.layout.WindowInsets (the insets of the four sides):
// y1_2 is the interface with its members under R8 names (a left, b right, c top, d bottom), and each real
// member hands on to them, so a y1_2 is a real WindowInsets. k1_2 is the same type as the first part of
// added insets.
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** androidx.compose.foundation.layout.WindowInsets */
interface y1_2 : WindowInsets {
    fun a(density: Density, layoutDirection: LayoutDirection): Int
    fun b(density: Density, layoutDirection: LayoutDirection): Int
    fun c(density: Density): Int
    fun d(density: Density): Int

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = a(density, layoutDirection)
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = b(density, layoutDirection)
    override fun getTop(density: Density): Int = c(density)
    override fun getBottom(density: Density): Int = d(density)
}

/** androidx.compose.foundation.layout.WindowInsets, as the first part of added insets */
typealias k1_2 = y1_2
