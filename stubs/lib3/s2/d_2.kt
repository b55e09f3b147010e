// Stands for androidx.compose.ui.graphics.drawscope.DrawScope (R8 short name s2.d_2) and the R8 names of its
// members: f() = size and e0() = drawContext (e() is DrawContext.size), as packed Longs; the compiled $default draw
// calls are static on d_2 (reached here on DrawScope.Companion): x = drawCircle, b0 = drawRect with a colour,
// g0 = drawRect with a brush, v0 = drawRoundRect. A set mask bit leaves that argument at its default, in the
// order of the real parameter list; arguments R8 dropped are always at their default.
package s2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias d_2 = DrawScope

fun DrawScope.f(): Long = size.packedValue

fun DrawScope.e0(): DrawContext = drawContext

fun DrawContext.e(): Long = size.packedValue

private fun Int.given(bit: Int) = this and (1 shl bit) == 0

private fun DrawScope.sizeFrom(topLeft: Offset) = Size(size.width - topLeft.x, size.height - topLeft.y)

private val blendModes = with(BlendMode) {
    listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate,
        Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply,
        Hue, Saturation, Color, Luminosity)
}

/** drawCircle(color, radius, center, alpha, style, colorFilter, blendMode) */
fun DrawScope.Companion.x(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(
        Color(color.toULong()),
        if (mask.given(1)) radius else scope.size.minDimension / 2.0f,
        if (mask.given(2)) Offset(center) else scope.center,
        style = if (mask.given(4) && style != null) style else Fill,
    )

/** drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode) */
fun DrawScope.Companion.b0(
    scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int
) {
    val origin = if (mask.given(1)) Offset(topLeft) else Offset.Zero
    scope.drawRect(
        Color(color.toULong()), origin,
        if (mask.given(2)) Size(size) else scope.sizeFrom(origin),
        if (mask.given(3)) alpha else 1.0f,
        if (mask.given(4) && style != null) style else Fill,
        blendMode = if (mask.given(6)) blendModes.getOrElse(blendMode) { DrawScope.DefaultBlendMode } else DrawScope.DefaultBlendMode,
    )
}

/** drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode) */
fun DrawScope.Companion.g0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
    val origin = if (mask.given(1)) Offset(topLeft) else Offset.Zero
    scope.drawRect(
        brush, origin,
        if (mask.given(2)) Size(size) else scope.sizeFrom(origin),
        if (mask.given(3)) alpha else 1.0f,
        if (mask.given(4) && style != null) style else Fill,
    )
}

/** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode) */
fun DrawScope.Companion.v0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    val origin = if (mask.given(1)) Offset(topLeft) else Offset.Zero
    scope.drawRoundRect(
        Color(color.toULong()), origin,
        if (mask.given(2)) Size(size) else scope.sizeFrom(origin),
        if (mask.given(3)) CornerRadius(cornerRadius) else CornerRadius.Zero,
        if (mask.given(4) && style != null) style else Fill,
    )
}
