// Compiled-form icon buttons (called with an explicit composer, see x1.o_2): each reaches material3's Button
// through a composable lambda.
package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.DimensionValue

object IconButtons {
    private val iconButtonImpl: @Composable (Int, Long, Boolean, Modifier, DimensionValue?, ButtonColors?, Function0<*>) -> Unit =
        { iconRes, tint, enabled, modifier, size, colors, onClick ->
            Button(
                onClick = { onClick.invoke() },
                modifier = if (size != null) modifier.size(size.size.dp) else modifier,
                enabled = enabled,
                colors = colors ?: ButtonDefaults.buttonColors(),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(painterResource(iconRes), contentDescription = null, tint = Color(tint.toULong()))
            }
        }

    /**
     * A button showing the drawable [iconRes] tinted [tint] (a packed Compose colour), [size] dp square when a size
     * is given; clickable only while [enabled].
     */
    @JvmStatic
    fun IconActionButton(
        iconRes: Int, tint: Long, enabled: Boolean, modifier: Modifier?, size: DimensionValue?, colors: ButtonColors?,
        onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) {
        x1.cast<Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(iconButtonImpl)(
            iconRes, tint, enabled, modifier ?: Modifier, size, colors, onClick, composer, 0
        )
    }

    /** The same button under the name the camera preview calls. */
    @JvmStatic
    fun iconButton(
        iconRes: Int, tint: Long, enabled: Boolean, modifier: Modifier?, size: DimensionValue?, colors: ButtonColors?,
        onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = IconActionButton(iconRes, tint, enabled, modifier, size, colors, onClick, composer, changed, defaults)
}
