package k1

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt: a = CircleShape, a(dp) and a(percent) =
 * RoundedCornerShape, b(topStart, topEnd, bottomEnd, bottomStart) in dp, c = the same with defaults (a set bit
 * of the mask leaves that corner at 0 dp). Each hands on to the real RoundedCornerShape.
 */
object e_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    @JvmStatic
    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        b(
            if (defaults and 1 != 0) 0f else topStart, if (defaults and 2 != 0) 0f else topEnd,
            if (defaults and 4 != 0) 0f else bottomEnd, if (defaults and 8 != 0) 0f else bottomStart,
        )
}
