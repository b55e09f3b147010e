// Stands for androidx.compose.ui.layout.OnGloballyPositionedModifierKt (R8 name c_2): a is
// Modifier.onGloballyPositioned, handing on to the real one.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { (onGloballyPositioned as (LayoutCoordinates) -> Any?)(it) }
}
