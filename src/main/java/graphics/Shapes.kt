/*
 * Gives Java callers Compose's RectangleShape under two field names; both hold the same instance.
 */
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The plain rectangle shape (androidx.compose.ui.graphics.RectangleShape). */
object Shapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val rectangle: Shape = RectangleShape
}
