// Stands for androidx.compose.material3.IconKt (R8 name s1.j1_2): a is Icon(painter, contentDescription,
// modifier, tint) in compiled form (tint packed as a long; a set mask bit leaves that argument at its
// default). It hands on to the real composable, after the composer layer's pattern (x1/o_2.kt).
package s1

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object j1_2 {
    private val icon: @Composable (Painter, String?, Modifier, Long) -> Unit = { painter, description, modifier, tint ->
        Icon(painter, description, modifier, if (tint == Long.MIN_VALUE) LocalContentColor.current else Color(tint.toULong()))
    }

    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        x1.cast<Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>>(icon)(
            painter, contentDescription, if (mask and 4 != 0 || modifier == null) Modifier else modifier,
            if (mask and 8 != 0) Long.MIN_VALUE else tint, composer, 0,
        )
    }
}
