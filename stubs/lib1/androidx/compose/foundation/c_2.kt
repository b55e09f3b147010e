// Stands for androidx.compose.foundation.ClickableKt under its R8 name c_2: b is clickable(interactionSource,
// indication, enabled, role, onClick) and c is clickable(enabled, role, onClick), each with the default mask
// of the compiled call (a set bit leaves that argument at its default). Each hands on to the real function.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object c_2 {
    @JvmStatic
    fun b(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Role?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.clickable(interactionSource, indication, mask and 4 != 0 || enabled, null, role) { onClick() }

    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, role: Role?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(mask and 1 != 0 || enabled, null, role) { onClick() }
}
