package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Rounded shapes of the app's cards, images and avatars. */
object RoundedShapes {
    @JvmField val circle: Shape = CircleShape

    /** Corners rounded by [percent] of the shorter side. */
    fun rounded(percent: Int): Shape = RoundedCornerShape(percent)

    /** Corners rounded by [radius] dp. */
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
