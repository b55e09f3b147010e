// Stands for the shape object behind androidx.compose.ui.graphics.RectangleShape (R8 name q2.p0_2, an R8
// merged class that takes a kind int): a rectangle the size of the bounds.
package q2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

open class p0_2(@JvmField val kind: Int) : v0_2 {
    override fun l(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(Rect(0f, 0f, Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())))

    override fun toString() = "RectangleShape"
}
