/*
 * Implements the three-argument invoke by casting its arguments to r1_2, o_2 and a number, then
 * either emits the text "0" through r5_2.b or calls composer.L(); it always returns Unit.
 */
package app.ui.compose2

import layout.r1_2
import app.fold.n_2
import app.dispatch4.r5_2
import theme.Typography
import transform.BooleanTransform
import x1.o_2

class BadgeContent : BooleanTransform {
    override fun invoke(anchor: Any?, anchor2: Any?, anchor3: Any?): Any {
        val anchor4 = anchor as r1_2
        val composer = anchor2 as o_2
        val i = (anchor3 as Number).toInt()
        // The text is emitted unless the masked value is exactly 16 and composer.y() is true: i =
        // 16 depends on composer.y(), while i = 17 always draws.
        if ((i and 0x11) != 16 || !composer.y()) {
            // Badge label "0" with 3dp horizontal padding
            val modifier = androidx.compose.foundation.layout.a_2.j(n_2.a, 3f, 0f, 2)
            r5_2.b(0.toString(), modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.badgeLabel, composer, 0, 0, 65532)
        } else {
            composer.L()
        }
        return Unit as Unit
    }
}
