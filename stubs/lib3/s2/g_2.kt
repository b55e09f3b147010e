// Stands for androidx.compose.ui.graphics.drawscope.Stroke (R8 short name s2.g_2). The function is the compiled
// default-argument constructor call: a set mask bit i leaves argument i at its default; cap and join are the
// Int codes of StrokeCap and StrokeJoin.
package s2

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

typealias g_2 = Stroke

private val caps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)
private val joins = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)

fun g_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return Stroke(
        width = if (given(0)) width else 0.0f,
        miter = if (given(1)) miter else Stroke.DefaultMiter,
        cap = if (given(2)) caps.getOrElse(cap) { Stroke.DefaultCap } else Stroke.DefaultCap,
        join = if (given(3)) joins.getOrElse(join) { Stroke.DefaultJoin } else Stroke.DefaultJoin,
        pathEffect = if (given(4)) pathEffect else null,
    )
}
