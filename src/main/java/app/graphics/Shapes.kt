package app.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shapes the compiled list rows draw their backgrounds with. */
object Shapes {
    /** A plain rectangle (Compose's RectangleShape). */
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}
