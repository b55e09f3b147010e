package graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toAndroidRectF

/** Makes Compose paths and turns Compose rectangles into Android ones. */
object PathFactory {
    fun create(): Path = Path()

    fun toRect(rect: Rect): android.graphics.Rect = rect.toAndroidRect()

    @JvmStatic fun toRectF(rect: Rect): RectF = rect.toAndroidRectF()
}
