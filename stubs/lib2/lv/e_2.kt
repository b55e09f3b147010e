// A merged draw lambda under its R8 name (lv.e_2), its body picked by kind. Kind 3, the bottom tab bar's
// drawBehind: a hairline along the bar's top edge in the palette's border tone (jj.a_2.g), parting the bar from
// the tab above it.
package lv

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class e_2(private val kind: Int) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            3 -> scope.drawLine(Color(jj.a_2.g.toULong()), Offset.Zero, Offset(scope.size.width, 0f), 1f)
            else -> throw IllegalStateException("e_2 has no body of kind $kind")
        }
    }
}
