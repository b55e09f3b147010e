// Compiled-form app-bar action icon (called with an explicit composer, see x1.o_2): reaches material3's Icon
// through a composable lambda.
package appbar

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object AppBarActions {
    private val actionIconImpl: @Composable (Int, Long?, Modifier, String?, Function0<*>?) -> Unit =
        { iconRes, tint, modifier, description, onClick ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = description,
                modifier = if (onClick != null) modifier.clickable { onClick.invoke() } else modifier,
                tint = if (tint != null) Color(tint.toULong()) else LocalContentColor.current,
            )
        }

    /**
     * An app-bar action: the drawable [iconRes] tinted [tint] (a packed colour; the content colour when bit 1 of
     * [defaults] marks it as not given), clickable when [onClick] is given.
     */
    @JvmStatic
    fun actionIcon(
        iconRes: Int, tint: Long, enabled: Boolean, modifier: Modifier?, contentDescription: String?, onClick: Function0<*>?,
        extra: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val givenTint = if (defaults and 0x2 != 0) null else tint
        val click = if (enabled || defaults and 0x4 != 0) onClick else null
        x1.cast<Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(actionIconImpl)(
            iconRes, givenTint, modifier ?: Modifier, contentDescription, click, composer, 0
        )
    }
}
