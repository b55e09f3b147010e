// Stands for androidx.compose.material3.ButtonDefaults (R8 name s1.b0_2): a is buttonColors(containerColor,
// contentColor, disabledContainerColor, disabledContentColor) in compiled form (colours packed as longs; a set
// mask bit leaves that colour at its default). It hands on to the real composable, after the composer layer's
// pattern (x1/o_2.kt).
package s1

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object b0_2 {
    private fun color(packed: Long?) = packed?.let { Color(it.toULong()) } ?: Color.Unspecified

    private val colors: @Composable (Long, Long?, Long?) -> ButtonColors = { container, content, disabledContainer ->
        val defaults = ButtonDefaults.buttonColors()
        ButtonColors(
            Color(container.toULong()), color(content).takeOrElse(defaults.contentColor),
            color(disabledContainer).takeOrElse(defaults.disabledContainerColor), defaults.disabledContentColor,
        )
    }

    private fun Color.takeOrElse(other: Color) = if (this == Color.Unspecified) other else this

    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, mask: Int): ButtonColors =
        x1.cast<Function5<Any?, Any?, Any?, Composer, Int, ButtonColors>>(colors)(
            containerColor, if (mask and 2 != 0) null else contentColor, if (mask and 4 != 0) null else disabledContainerColor,
            composer, 0,
        )
}
