package q30

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Stands for androidx.compose.foundation.BorderKt under its R8 name: p = Modifier.border(width, color, shape), with
 * the width in dp and the colour as its packed value (what compiled callers pass).
 */
object a_2 {
    @JvmStatic
    fun p(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
