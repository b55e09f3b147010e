// Stands for the shape object behind androidx.compose.ui.graphics.RectangleShape (R8 name q2.p0_2, an R8
// merged class that takes a kind int): a real Shape, a rectangle the size of the bounds.
package q2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

open class p0_2(@JvmField val kind: Int) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(size.toRect())

    override fun toString() = "RectangleShape"
}
