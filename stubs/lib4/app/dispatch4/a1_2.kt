package app.dispatch4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dispatch4.CompiledCalls.color

/**
 * The draw lambda of a horizontal divider (R8 name app.dispatch4.a1_2, after HorizontalDivider's canvas
 * block): a line of the given thickness (dp) and packed color across the middle of the canvas.
 */
class a1_2(private val thickness: Float, private val lineColor: Long) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) = with(scope) {
        val px = thickness * density
        drawLine(color(lineColor), Offset(0f, px / 2), Offset(size.width, px / 2), px)
    }
}
