// Stands for androidx.compose.ui.graphics.Shape (R8 name q2.v0_2, createOutline renamed l, size packed in a
// long). A real Shape: createOutline hands on to l, so these shapes work with the real composables.
package q2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface v0_2 : Shape {
    fun l(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        l(packSize(size.width, size.height), layoutDirection, density)

    companion object {
        /** Packs width and height the way Size does. */
        @JvmStatic
        fun packSize(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

        /** A real Shape under this type. */
        @JvmStatic
        fun of(shape: Shape): v0_2 = shape as? v0_2 ?: object : v0_2 {
            override fun l(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
                shape.createOutline(Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())), layoutDirection, density)
        }
    }
}
